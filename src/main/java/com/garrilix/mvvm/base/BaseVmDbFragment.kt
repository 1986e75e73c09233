/*
 * Builds a screen's view model by reflection from the first generic argument of its direct
 * BaseVmDbFragment subclass, and inflates its binding from layoutId. Like BaseDbFragment, it then
 * calls initView, createObserver and initData in that order. It also offers a gone check and a
 * popup builder.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lxj.xpopup.XPopup
import java.lang.reflect.ParameterizedType

/** A screen with its layout id; the view model class is the first generic argument. */
abstract class BaseVmDbFragment<VM : ViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun initData() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var cls: Class<*> = javaClass
        // This stops at the direct subclass, which must give concrete type arguments.
        while (cls.superclass != BaseVmDbFragment::class.java) cls = cls.superclass
        // Only the view model class is read, because the binding comes from layoutId instead.
        val vmClass = (cls.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this).get(vmClass)
        // DataBindingUtil picks the binding class for layoutId, and the layout is not attached to
        // its container.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    fun isViewGone() = isGone()

    /**
     * requireContext throws if the fragment is not attached, so this may only be called while it
     * is attached.
     */
    fun createPopupBuilder() = XPopup.Builder(requireContext())
}
