/*
 * Concrete binding for the rank detail layout that embeds the title bar binding, observes it, and
 * passes lifecycle, invalidation and execution down to it. The constructor maps an 8-slot bindings
 * array, registers titleBar with setContainedBinding, creates one ClickHandler and calls
 * invalidateAll. Each executeBindings pass takes and clears the flags under the instance lock,
 * sets the click listener when flag 0x8 is set, then runs the title bar's pending bindings. Taps
 * land in handleClick, which reads mProxy at that moment.
 */
package com.garrilix.ddsd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ddsd.R;
import com.garrilix.ddsd.BR;

import unnamed.ClickHandler;

/**
 * Has a single click target, ivShowDialog. Handler id 1 routes its clicks to toRuler.
 */
public class ToolFragmentMusicRankDetailBindingImpl extends ToolFragmentMusicRankDetailBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has eight slots. The root in slot 0 includes title_bar_transparent_white, and
        // that layout's binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_transparent_white"},
            new int[] {2},
            new int[] {com.example.library_mvvm.R.layout.title_bar_transparent_white});
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is left for ivShowDialog, the only tagged view besides the root.
        sViewsWithIds.put(R.id.ivRankBg, 3);
        sViewsWithIds.put(R.id.flTranslucent, 4);
        sViewsWithIds.put(R.id.view2, 5);
        sViewsWithIds.put(R.id.shapeConstraintLayout3, 6);
        sViewsWithIds.put(R.id.rvMusic, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ToolFragmentMusicRankDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMusicRankDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the title bar binding field 0, which onFieldChange
        // observes.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Registers the included binding as a child, so its changes reach onFieldChange and it
        // follows this binding's rebinds.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivShowDialog.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 guards listener setup and replaces the all-ones starting value. The
                // title bar is invalidated too, so it rebinds along with this binding.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so callers see the state of the whole
        // tree.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.ddsd.viewmodel.ToolMainBannerDetailViewModel) variable);
        }
        else if (BR.proxy == variableId) {
            setProxy((com.garrilix.ddsd.ui.fragment.ToolMusicRankDetailFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.ddsd.viewmodel.ToolMainBannerDetailViewModel ViewModel) {
        // Only stores the value. No flag is raised and no binding reads it.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setProxy(@Nullable com.garrilix.ddsd.ui.fragment.ToolMusicRankDetailFragment.ProxyClick Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Flag 0x4 marks the proxy, but no binding reacts to it, because taps fetch mProxy
            // when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the title bar binding observes LiveData with the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the title bar binding, the only local field.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding TitleBar, int fieldId) {
        // Only a change of the whole child binding (BR._all) sets flag 0x1. A change to a single
        // property returns false and requests no rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x8, so the listener is set once per invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivShowDialog.setOnClickListener(mCallback5);
        }
        // Runs the child's bindings on every pass, after this binding's own, whether or not flag
        // 0x1 is set.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void handleClick(int rootId, android.view.View callbackArg_0) {

        com.garrilix.ddsd.ui.fragment.ToolMusicRankDetailFragment.ProxyClick proxy = null;
        boolean hasProxy = false;

        // A null proxy drops the tap. The constructor creates a handler only with id 1.
        switch(rootId) {

            case 1: {
                proxy = mProxy;
                hasProxy = proxy != null;

                if (hasProxy) {

                    proxy.toRuler();
                }

            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 2 (0x4L): proxy
        flag 3 (0x8L): null
    flag mapping end*/
}
