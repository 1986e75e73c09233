/*
 * Binds the music-play screen's views to a ToolMusicPlayViewModel and routes six button clicks to
 * a ToolMusicPlayFragment.ProxyClick. Setting the view model or a LiveData change sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose masks match. Bits 0–4 track the title, singer, current
 * time, total time and progress LiveData, bit 5 the view model and bit 7 a full invalidation;
 * click listeners are attached on the full pass and read the current proxy only when a click
 * arrives.
 */
package com.garrilix.ddsd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import com.garrilix.ddsd.BR;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolMusicPlayFragment;
import com.garrilix.ddsd.viewmodel.ToolMusicPlayViewModel;
import unnamed.ClickHandler;

public class ToolFragmentMusicPlayBindingImpl extends ToolFragmentMusicPlayBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no expressions; their indices 12 and 13 follow the tagged views 0–11
     * in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flTranslucent, 12);
        sViewsWithIds.put(R.id.iconIv, 13);
    }
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;

    public ToolFragmentMusicPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: the root, eleven tagged views and the two id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ToolFragmentMusicPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, one slot per observed LiveData, matching dirty bits 0–4.
        super(bindingComponent, root, 5
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (SeekBar) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[12]
            , (ImageView) bindings[13]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClose.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSinger.setTag(null);
        this.seekBar.setTag(null);
        this.tvCurrentTime.setTag(null);
        this.tvTotalTime.setTag(null);
        this.tvPrevious.setTag(null);
        this.ivPlayPause.setTag(null);
        this.tvNext.setTag(null);
        this.tvSetCharge.setTag(null);
        this.tvRingtone.setTag(null);
        setRootTag(root);
        // Each ClickHandler carries a source id from 1 to 6 that handleClick switches on; they are
        // built once here and reused on every rebind.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback6 = new ClickHandler(this, 6);
        // Runs last so the first executeBindings sees bit 7 and does the full pass, including
        // attaching the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags; every mask in executeBindings includes 0x80, so all
        // views are refreshed.
        synchronized(this) { mDirtyFlags = 0x80L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (mDirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false so the caller can tell this layout has no such variable.
        if (BR.vm == variableId) setVm((ToolMusicPlayViewModel) variable);
        else if (BR.click == variableId) setClick((ToolMusicPlayFragment.ProxyClick) variable);
        else return false;
        return true;
    }

    @Override
    public void setVm(@Nullable ToolMusicPlayViewModel Vm) {
        this.mVm = Vm;
        // Bit 5 marks a new view model; every LiveData mask includes 0x20, so all five are re-read
        // and re-registered against it.
        synchronized(this) { mDirtyFlags |= 0x20L; }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable ToolMusicPlayFragment.ProxyClick Click) {
        // Sets no dirty bit and requests no rebind, because handleClick reads mClick at click
        // time, so a new proxy takes effect on the next click.
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes count; any other field id is ignored and returns false.
        if (fieldId != BR._all) return false;
        // localFieldId is the slot given to updateLiveDataRegistration; for example slot 2
        // (current time) sets 0x4, which only the 0xa4 block tests.
        synchronized(this) { mDirtyFlags |= 1L << localFieldId; }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear together, so a change arriving during the view updates sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolMusicPlayViewModel vm = mVm;
        // 0xa1 is bit 7, bit 5 or bit 0: a full pass, a new view model or a changed title
        // LiveData.
        if ((dirtyFlags & 0xa1L) != 0) {
            LiveData<String> live0 = vm != null ? vm.getTitle() : null;
            // Moves slot 0 onto the current title LiveData, or drops it when the model is null, so
            // later title changes reach onFieldChange.
            updateLiveDataRegistration(0, live0);
            String v0 = live0 != null ? live0.getValue() : null;
            TextViewBindingAdapter.setText(this.tvTitle, v0);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            LiveData<String> live1 = vm != null ? vm.getSinger() : null;
            updateLiveDataRegistration(1, live1);
            String v1 = live1 != null ? live1.getValue() : null;
            TextViewBindingAdapter.setText(this.tvSinger, v1);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            LiveData<String> live2 = vm != null ? vm.getCurrentTime() : null;
            updateLiveDataRegistration(2, live2);
            String v2 = live2 != null ? live2.getValue() : null;
            TextViewBindingAdapter.setText(this.tvCurrentTime, v2);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            LiveData<String> live3 = vm != null ? vm.getTotalTime() : null;
            updateLiveDataRegistration(3, live3);
            String v3 = live3 != null ? live3.getValue() : null;
            TextViewBindingAdapter.setText(this.tvTotalTime, v3);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            LiveData<Integer> live4 = vm != null ? vm.getProgress() : null;
            updateLiveDataRegistration(4, live4);
            Integer v4 = live4 != null ? live4.getValue() : null;
            // safeUnbox turns a null progress value into 0.
            this.seekBar.setProgress(safeUnbox(v4));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on the full pass; setVm alone does not reattach them, since they do
            // not depend on the model.
            this.tvClose.setOnClickListener(mCallback1);
            this.tvPrevious.setOnClickListener(mCallback2);
            this.ivPlayPause.setOnClickListener(mCallback3);
            this.tvNext.setOnClickListener(mCallback4);
            this.tvSetCharge.setOnClickListener(mCallback5);
            this.tvRingtone.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        ToolMusicPlayFragment.ProxyClick click = mClick;
        // Without a proxy the click is dropped.
        if (click == null) return;
        switch (sourceId) {
            case 1: click.onClose(); break;
            case 2: click.onPrevious(); break;
            case 3: click.togglePlay(); break;
            case 4: click.onNext(); break;
            case 5: click.setChargeMusic(); break;
            case 6: click.openRingtoneSetting(); break;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
