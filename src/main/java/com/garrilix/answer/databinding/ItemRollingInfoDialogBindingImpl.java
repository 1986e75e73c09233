/*
 * Binds one rolling-withdrawal Broadcast to a TextView that is the layout's root. A broadcast can
 * arrive through setBroadcast or through setVariable with the broadcast id. Either way, bit 0x1 of
 * mDirtyFlags is marked and a rebind is requested. executeBindings later reads and clears the
 * flags under the lock, then formats the answer_rolling_item string from the name and money. The
 * lock on this guards mDirtyFlags between the thread that sets a value and the thread that runs
 * the bindings.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.common.bean.qcjb.AnswerRollingBean;

public class ItemRollingInfoDialogBindingImpl extends ItemRollingInfoDialogBinding {

    private final TextView mboundView0;

    public ItemRollingInfoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects one bound view, the root at index 0, which the private constructor casts to
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemRollingInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument is the count of observable fields this binding listens to; there are
        // none, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass so a broadcast set before the first frame is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (mDirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, which tells the caller this layout does not use
        // that variable.
        if (BR.broadcast != variableId) return false;
        setBroadcast((AnswerRollingBean.Broadcast) variable);
        return true;
    }

    @Override
    public void setBroadcast(@Nullable AnswerRollingBean.Broadcast Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized(this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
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
            // Flags are cleared inside the lock, so a setBroadcast that arrives while the text is
            // being set marks the bit again and causes another pass rather than being lost.
            mDirtyFlags = 0;
        }
        AnswerRollingBean.Broadcast broadcast = mBroadcast;
        // A null broadcast leaves the previous text in place. For example, name "A" and money "5"
        // become getString(answer_rolling_item, "A", "5").
        if ((dirtyFlags & 0x1L) != 0 && broadcast != null) {
            this.mboundView0.setText(getRoot().getContext().getString(R.string.answer_rolling_item, broadcast.getName(), broadcast.getMoney()));
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
