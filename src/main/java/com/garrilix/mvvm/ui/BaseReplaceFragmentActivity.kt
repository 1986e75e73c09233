/*
 * Passes a live fragment instance to a new activity: start stores it in a static map under a fresh
 * integer key and puts only that key in the intent, and onCreate removes it from the map and puts
 * it in the content view.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Shows one handed-over fragment instance full screen. */
class BaseReplaceFragmentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        // A missing key reads as -1, and a key already removed finds nothing; either way the
        // activity finishes with nothing shown.
        val fragment = pending.remove(intent.getIntExtra(KEY, -1)) ?: return finish()
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    companion object {
        private const val KEY = "fragment_key"
        private val pending = HashMap<Int, Fragment>()
        private var nextKey = 0

        fun start(fragment: Fragment, activity: Activity?) {
            activity ?: return
            val key = nextKey++
            pending[key] = fragment
            activity.startActivity(Intent(activity, BaseReplaceFragmentActivity::class.java).putExtra(KEY, key))
        }
    }
}
