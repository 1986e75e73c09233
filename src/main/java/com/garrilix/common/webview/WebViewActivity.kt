/*
 * Shows one URL in a full-screen WebView; start packs the url, title and title-bar flag as extras
 * and onCreate reads them back by the same keys. The plain WebViewClient keeps followed links
 * inside this view, and back presses walk the page history before closing the screen.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** A web page: extra "Url" shown under the title "Title". */
class WebViewActivity : AppCompatActivity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("Title").orEmpty()
        // ShowTitle defaults to true, so an intent without that extra keeps the action bar.
        if (!intent.getBooleanExtra("ShowTitle", true)) supportActionBar?.hide()
        webView = WebView(this).apply { webViewClient = WebViewClient() }
        setContentView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView.loadUrl(intent.getStringExtra("Url").orEmpty())
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        /** [showTitle] keeps the action bar with the title. */
        fun start(context: Context, url: String, title: String, showTitle: Boolean) {
            val intent = Intent(context, WebViewActivity::class.java).putExtra("Url", url).putExtra("Title", title)
                .putExtra("ShowTitle", showTitle)
            // Starting from a non-Activity context, such as the application, needs its own task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
