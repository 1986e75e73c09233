/*
 * Builds a screen's view model and data binding by reflection from the two generic arguments of
 * its direct BaseDbFragment subclass. After the view exists, it calls initView, then
 * createObserver, then initData. It also gives subclasses the host activity and a check for
 * whether their view or host is gone, for use in late callbacks.
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import java.lang.reflect.ParameterizedType

/** A screen whose view model and binding classes are its generic arguments. */
abstract class BaseDbFragment<VM : ViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    lateinit var mActivity: AppCompatActivity

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast throws.
        mActivity = context as AppCompatActivity
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var cls: Class<*> = javaClass
        // Walks up to the direct subclass of BaseDbFragment, so a deeper subclass still finds the
        // type arguments. That direct subclass must name concrete classes for them.
        while (cls.superclass != BaseDbFragment::class.java) cls = cls.superclass
        // The first argument is the view model class and the second is the binding class.
        val (vmClass, dbClass) = (cls.genericSuperclass as ParameterizedType).actualTypeArguments
        // The view model is scoped to this fragment, so it survives configuration changes but is
        // not shared with other fragments.
        mViewModel = ViewModelProvider(this).get(vmClass as Class<VM>)
        // Calls the generated binding's static inflate(LayoutInflater, ViewGroup, boolean) method.
        mDatabind = (dbClass as Class<*>).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as DB
        // Binding to the view's lifecycle stops LiveData in the layout once the view is destroyed.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This order means views and adapters exist before any observer fires, and observers exist
        // before any load starts.
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    fun startFragment(fragment: Fragment) = BaseReplaceFragmentActivity.start(fragment, mActivity)

    /**
     * Subclass callbacks use this to stay away from views or hosts that are gone.
     */
    fun isViewGone() = isGone()
}

/** True once the fragment has no view or no live host activity. */
internal fun Fragment.isGone(): Boolean {
    val host = activity
    // Any one of these conditions is enough. A host that is finishing counts as gone even while it
    // is still on screen.
    return !isAdded || view == null || host == null || host.isFinishing || host.isDestroyed
}
