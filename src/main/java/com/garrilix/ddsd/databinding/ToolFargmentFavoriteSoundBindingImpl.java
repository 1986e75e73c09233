/*
 * Concrete binding for the favorite-sound layout, with a FrameLayout root and rvMusic found by id.
 * Both variables are stored by their setters without raising a dirty flag. executeBindings only
 * clears the pending flags, so no view in this layout is updated from the view model or the
 * handler.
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
import com.garrilix.ddsd.ui.fragment.ToolFavoriteSoundFragment;
import com.garrilix.ddsd.viewmodel.ToolFavoriteSoundViewModel;

public class ToolFargmentFavoriteSoundBindingImpl extends ToolFargmentFavoriteSoundBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // rvMusic carries an id, so it is found by id into slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.rvMusic, 1);
    }
    private final FrameLayout mboundView0;

    public ToolFargmentFavoriteSoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ToolFargmentFavoriteSoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 is the full-rebind bit; nothing in executeBindings tests it, but it keeps
        // hasPendingBindings true until the next pass clears it.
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
        if (BR.viewModel == variableId) setViewModel((ToolFavoriteSoundViewModel) variable);
        else if (BR.click == variableId) setClick((ToolFavoriteSoundFragment.RingtoneLinkHandler) variable);
        else return false;
        return true;
    }

    @Override
    public void setViewModel(@Nullable ToolFavoriteSoundViewModel ViewModel) {
        // Stored only, with no flag or notification, so changing the view model does not schedule
        // a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setClick(@Nullable ToolFavoriteSoundFragment.RingtoneLinkHandler Click) {
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass reads and zeroes the flags under the lock and binds nothing else. Zeroing the
        // flags is what makes hasPendingBindings return false again.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at creation; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
