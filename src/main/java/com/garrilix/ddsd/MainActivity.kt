/*
 * Holds one instance of each of four tab fragments, created with the activity, and switches among
 * them with show and hide rather than replacing them. Child i of the bottom bar selects tab i, so
 * the bar needs at least four children in tab order. selectTab adds a tab on first use only and
 * caps hidden tabs at STARTED, so only the visible one is resumed.
 */
package com.garrilix.ddsd

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.garrilix.ddsd.ui.fragment.ToolMainFragment
import com.garrilix.ddsd.ui.fragment.ToolSoundMainFragment
import com.garrilix.ddsd.ui.fragment.ToolUserFragment
import com.garrilix.ddsd.ui.fragment.ToolVideoMainFragment

/** The start: the four home tabs over a plain bottom bar. */
class MainActivity : AppCompatActivity() {
    private val tabs = listOf(ToolMainFragment(), ToolSoundMainFragment(), ToolVideoMainFragment(), ToolUserFragment())
    private val bottomBar by lazy { findViewById<ViewGroup>(R.id.bottomBar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        for (i in tabs.indices) bottomBar.getChildAt(i).setOnClickListener { selectTab(i) }
        selectTab(0)
    }

    fun selectTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, tab ->
            if (i == index) {
                if (!tab.isAdded) transaction.add(R.id.container, tab)
                transaction.show(tab).setMaxLifecycle(tab, Lifecycle.State.RESUMED)
            } else if (tab.isAdded) {
                transaction.hide(tab).setMaxLifecycle(tab, Lifecycle.State.STARTED)
            }
            bottomBar.getChildAt(i).isSelected = i == index
        }
        // commitNow applies the change at once, so isAdded is current on the next call.
        transaction.commitNow()
    }
}
