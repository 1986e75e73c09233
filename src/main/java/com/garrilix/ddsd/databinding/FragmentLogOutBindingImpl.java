/*
 * Wires the log-out layout: the constructor maps the root's views into a four-slot array,
 * registers the included title bar and installs one click listener that forwards taps to the
 * current proxy. Dirty bit 0x2 marks a full rebind; executeBindings sets the listener only when
 * that bit is set and then lets the title bar bind itself. Invalidation, pending checks and the
 * lifecycle owner pass through to the title bar as well.
 */
package com.garrilix.ddsd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.ddsd.BR;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.LogOutFragment;
import unnamed.ClickHandler;

public class FragmentLogOutBindingImpl extends FragmentLogOutBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, 1 the log-out text, 2 the included title bar and 3 the notice view
        // found by id.
        sIncludes.setIncludes(0, new String[] {"tool_title_bar"},
            new int[] {2}, new int[] {com.example.library_mvvm.R.layout.tool_title_bar});
        sViewsWithIds.put(R.id.tvNotice, 3);
    }
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public FragmentLogOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentLogOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (ToolTitleBarBinding) bindings[2]);
        setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogOut.setTag(null);
        setRootTag(root);
        // Source id 1 comes back through handleClick, which matches it to logOut.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2L; }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (mDirtyFlags != 0) return true; }
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the click variable is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (BR.click == variableId) setClick((LogOutFragment.ClickProxy) variable);
        else return false;
        return true;
    }

    @Override
    public void setClick(@Nullable LogOutFragment.ClickProxy Click) {
        // Sets no dirty bit: the listener itself never changes, and handleClick reads mClick on
        // each tap.
        this.mClick = Click;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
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
            // Flags are copied and cleared under the lock, so bits set while binding runs schedule
            // another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvLogOut.setOnClickListener(mCallback1);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        LogOutFragment.ClickProxy click = mClick;
        // A tap before any proxy is set, or after it is cleared, does nothing.
        if (click == null) return;
        switch (sourceId) {
            case 1: click.logOut(); break;
        }
    }

    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
