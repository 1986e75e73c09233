/*
 * Concrete binding for the video detail layout; it wires the two text actions to a click proxy.
 * The constructor maps the inflated tree into an array, clears the binding tags and registers
 * itself on the root. It then calls invalidateAll, which marks bit 0x2 and schedules
 * executeBindings, and that pass attaches the two ClickHandler listeners. handleClick is the
 * ClickHandler.Listener callback: it maps source ids 1 and 2, the ids given to the two handlers,
 * onto whichever proxy setClick stored last.
 */
package com.garrilix.ddsd.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garrilix.ddsd.BR;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolVideoDetailFragment;
import unnamed.ClickHandler;

public class ToolFragmentVideoDetailBindingImpl extends ToolFragmentVideoDetailBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression, mapped to array slots: videoView to 3, ivCover
     * to 4, tvTitle to 5. Slot 0 is the root and slots 1 and 2 hold the tagged text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.ivCover, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }
    private final FrameLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ToolFragmentVideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array length, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolFragmentVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (SurfaceView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSetCharge.setTag(null);
        this.tvFavorite.setTag(null);
        // Stores this binding in the root's tag, which is how DataBindingUtil.getBinding finds it
        // again from the view.
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // The field initializer has already set every bit; invalidateAll narrows the flags to the
        // single bit executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 is the only bit executeBindings checks, so a full invalidate always re-attaches
        // both listeners.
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
        // Returns false for any other id so the caller knows this layout has no such variable; a
        // value of the wrong type throws ClassCastException in the cast.
        if (BR.click == variableId) setClick((ToolVideoDetailFragment.ClickProxy) variable);
        else return false;
        return true;
    }

    @Override
    public void setClick(@Nullable ToolVideoDetailFragment.ClickProxy Click) {
        // Sets no dirty bit and requests no rebind: handleClick reads mClick at tap time, so a new
        // proxy takes effect on the next tap.
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked (the local field count passed up is 0), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock means an invalidateAll that arrives while views
            // are being updated sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvSetCharge.setOnClickListener(mCallback1);
            this.tvFavorite.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        ToolVideoDetailFragment.ClickProxy click = mClick;
        // With no proxy stored, taps on either text view do nothing.
        if (click == null) return;
        switch (sourceId) {
            case 1: click.setChargeAnim(); break;
            case 2: click.toggleFavorite(); break;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
