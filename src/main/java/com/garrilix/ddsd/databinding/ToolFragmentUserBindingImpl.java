/*
 * Implements the user screen binding, whose only work is routing a tap on the log-out text to the
 * stored LogOutHandler. The constructor maps the views and builds one ClickHandler, then
 * invalidateAll makes the first executeBindings attach it. A click reads mClick at that moment, so
 * replacing the handler needs no rebind, and the view model is stored but feeds no expression.
 */
package com.garrilix.ddsd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garrilix.ddsd.BR;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolUserFragment;
import com.garrilix.ddsd.viewmodel.ToolUserViewModel;
import unnamed.ClickHandler;

public class ToolFragmentUserBindingImpl extends ToolFragmentUserBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views take indices 2–5; index 1 is the tagged log-out text.
        sViewsWithIds.put(R.id.flTranslucent, 2);
        sViewsWithIds.put(R.id.ivHead, 3);
        sViewsWithIds.put(R.id.rvMore, 4);
        sViewsWithIds.put(R.id.rvUser, 5);
    }
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public ToolFragmentUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, log-out text and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolFragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Cleared because this view is found by its binding tag rather than an id.
        this.tvLogOut.setTag(null);
        setRootTag(root);
        // Source id 1 is the case handleClick dispatches to logOut.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 2 is the full-invalidation marker and the only bit executeBindings tests.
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
        if (BR.vm == variableId) setVm((ToolUserViewModel) variable);
        else if (BR.click == variableId) setClick((ToolUserFragment.LogOutHandler) variable);
        else return false;
        return true;
    }

    @Override
    public void setVm(@Nullable ToolUserViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setClick(@Nullable ToolUserFragment.LogOutHandler Click) {
        // Stored without a dirty bit, since handleClick reads it at click time.
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full pass, which the constructor's invalidateAll
        // guarantees for the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvLogOut.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        ToolUserFragment.LogOutHandler click = mClick;
        // Without a handler, the tap is dropped.
        if (click == null) return;
        switch (sourceId) {
            // Any other source id falls through and does nothing.
            case 1: click.logOut(); break;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
