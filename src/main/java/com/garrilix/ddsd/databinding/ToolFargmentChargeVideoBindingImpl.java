/*
 * Binds the charge-video layout: it locates the root LinearLayout, tvPreview, tvState and
 * switchLoop, and wires one click listener onto tvPreview. Setting the click variable only stores
 * the proxy. The first rebind after invalidateAll attaches the listener. handleClick reads the
 * stored proxy at click time, so a proxy set after that rebind still takes effect.
 */
package com.garrilix.ddsd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garrilix.ddsd.BR;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolChargeVideoFragment;
import unnamed.ClickHandler;

public class ToolFargmentChargeVideoBindingImpl extends ToolFargmentChargeVideoBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, mapped to their slot in the bindings array:
     * tvState goes to slot 2 and switchLoop to slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvState, 2);
        sViewsWithIds.put(R.id.switchLoop, 3);
    }
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public ToolFargmentChargeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is tvPreview, 2 is tvState and 3 is switchLoop.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolFargmentChargeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (SwitchCompat) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPreview.setTag(null);
        setRootTag(root);
        // Source id 1 is the only case handleClick dispatches, so this id and the switch in
        // handleClick must change together.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is the only bit executeBindings tests; it stands for a full rebind and makes the
        // next pass attach the click listener.
        synchronized(this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (mDirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.click == variableId) setClick((ToolChargeVideoFragment.ClickProxy) variable);
        else return false;
        return true;
    }

    @Override
    public void setClick(@Nullable ToolChargeVideoFragment.ClickProxy Click) {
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
            // Flags are copied and zeroed under the lock, so a flag raised while this pass runs
            // stays set for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvPreview.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        ToolChargeVideoFragment.ClickProxy click = mClick;
        // Clicks that arrive before setClick, or after it is given null, are ignored.
        if (click == null) return;
        switch (sourceId) {
            case 1: click.preview(); break;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2 before the
     * scheduled rebind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
