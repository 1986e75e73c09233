/*
 * Binds three click targets in the limited-time dialog to one ClickHandler interface. The
 * constructor creates ClickHandler objects with source ids 1 to 3. The first pass, triggered by
 * dirty bit 0x2, attaches them to delayImage, an untagged text view and image. handleClick maps
 * source id 1 to onConfirmClick, 2 to onCloseClick and 3 to onPlayClick. Because setClick only
 * stores the handler, a handler set after the first pass still receives clicks.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog;
import unnamed.ClickHandler;

public class DialogLimitedTimeActivityBindingImpl extends DialogLimitedTimeActivityBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.delayImage, 2);
        sViewsWithIds.put(R.id.flipper, 3);
        // Slots: 0 is the root, 1 is the untagged text view, 2 is delayImage, 3 is flipper and 4
        // is image.
        sViewsWithIds.put(R.id.image, 4);
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public DialogLimitedTimeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogLimitedTimeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the constructor's parameter order (delayImage, image, flipper), so
        // slots 2, 4 and 3 are passed in that order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[4], (ViewFlipper) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Ids 1 to 3 identify delayImage, the text view and image inside handleClick.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x2 is used, and it attaches the listeners.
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
        // Any id other than BR.click, which is 2, is refused.
        if (BR.click != variableId) return false;
        setClick((LimitedActivityDialog.ClickHandler) variable);
        return true;
    }

    @Override
    public void setClick(@Nullable LimitedActivityDialog.ClickHandler Click) {
        // Stores only, and clicks pick up the new handler without a rebind.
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
            // Snapshot and clear under the lock, as in the other bindings.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The pairing of view and callback decides which handler method each view triggers.
            this.delayImage.setOnClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mCallback2);
            this.image.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        LimitedActivityDialog.ClickHandler click = mClick;
        // Clicks before a handler is set are dropped.
        if (click == null) return;
        if (sourceId == 1) click.onConfirmClick();
        else if (sourceId == 2) click.onCloseClick();
        else click.onPlayClick();
    }

    /**
     * Overwritten with 0x2 by the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
