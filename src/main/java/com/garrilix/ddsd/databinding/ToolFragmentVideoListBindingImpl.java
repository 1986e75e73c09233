/*
 * Concrete binding for the video list layout, in which only the back text view gets behaviour.
 * Construction maps the tree, clears the binding tags on the root and the back view, registers on
 * the root and invalidates with bit 0x4. The scheduled executeBindings then sets a ClickHandler
 * with source id 1 on the back view. handleClick turns id 1 into onBackClick on the handler that
 * setClick stored last. The setters for the view model and the handler only store their values.
 */
package com.garrilix.ddsd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.garrilix.ddsd.BR;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolVideoListFragment;
import com.garrilix.ddsd.viewmodel.ToolVideoDetailViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import unnamed.ClickHandler;

public class ToolFragmentVideoListBindingImpl extends ToolFragmentVideoListBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the tagged back view and slot 0 the root; these two id-only views take slots 2
        // and 3, giving the array length of 4 below.
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    private final FrameLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public ToolFragmentVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolFragmentVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            , (ViewPager2) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBack.setTag(null);
        // Lets DataBindingUtil.getBinding recover this binding from the root view later.
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 is the bit executeBindings tests, so each full invalidate reattaches the back
        // listener.
        synchronized(this) { mDirtyFlags = 0x4L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (mDirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than vm and click return false; a value of the wrong type throws
        // ClassCastException.
        if (BR.vm == variableId) setVm((ToolVideoDetailViewModel) variable);
        else if (BR.click == variableId) setClick((ToolVideoListFragment.BackClickHandler) variable);
        else return false;
        return true;
    }

    @Override
    public void setVm(@Nullable ToolVideoDetailViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setClick(@Nullable ToolVideoListFragment.BackClickHandler Click) {
        // No rebind is requested: the handler is read from mClick on each tap, so replacing it
        // works immediately.
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing observable whose change could require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Swapping the flags out under the lock keeps a concurrent invalidateAll from being
            // lost; its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvBack.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        ToolVideoListFragment.BackClickHandler click = mClick;
        // Without a stored handler a tap on the back view is ignored.
        if (click == null) return;
        switch (sourceId) {
            case 1: click.onBackClick(); break;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
