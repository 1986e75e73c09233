/*
 * Concrete binding for the favorite-video layout, holding the FrameLayout root and rvVideo. The vm
 * and click setters only store their values. executeBindings clears the pending flags without
 * updating any view, so a rebind here changes nothing on screen. Callers use the binding to reach
 * rvVideo and to read the two variables back through the getters.
 */
package com.garrilix.ddsd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garrilix.ddsd.BR;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolFavoriteVideoFragment;
import com.garrilix.ddsd.viewmodel.ToolFavoriteVideoViewModel;

public class ToolFargmentFavoriteVideoBindingImpl extends ToolFargmentFavoriteVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only rvVideo is looked up by id; it fills slot 1 of the two-slot bindings array.
        sViewsWithIds.put(R.id.rvVideo, 1);
    }
    private final FrameLayout mboundView0;

    public ToolFargmentFavoriteVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ToolFargmentFavoriteVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's own tag is cleared once it has been located, and setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Accepts vm and click and returns false for any other id, so a caller can tell that the
        // variable does not exist in this layout.
        if (BR.vm == variableId) setVm((ToolFavoriteVideoViewModel) variable);
        else if (BR.click == variableId) setClick((ToolFavoriteVideoFragment.ClickProxy) variable);
        else return false;
        return true;
    }

    @Override
    public void setVm(@Nullable ToolFavoriteVideoViewModel Vm) {
        // No dirty bit is set, so assigning a new view model does not schedule a rebind.
        this.mVm = Vm;
    }

    @Override
    public void setClick(@Nullable ToolFavoriteVideoFragment.ClickProxy Click) {
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This pass only takes and zeroes the flags under the lock; it evaluates no binding
        // expressions.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
