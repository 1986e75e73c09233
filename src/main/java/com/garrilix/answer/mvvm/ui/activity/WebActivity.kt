/*
 * Shows one URL in a WebView that is itself the whole content view, and hides the action bar when
 * asked.
 */
package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** A web page: extra "web_url"; "web_titlebar_bg_is_alpha" asks for no title bar. */
class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("web_titlebar_bg_is_alpha", false)) supportActionBar?.hide()
        setContentView(WebView(this).apply {
            webViewClient = WebViewClient()
            // A missing extra becomes an empty URL rather than null; the WebViewClient keeps
            // followed links inside this WebView.
            loadUrl(intent.getStringExtra("web_url").orEmpty())
        })
    }
}
