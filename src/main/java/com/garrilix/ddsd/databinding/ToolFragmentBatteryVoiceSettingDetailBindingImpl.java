/*
 * Keeps the detail screen's empty state in step with the view model. executeBindings reads the
 * soundEmpty LiveData from vm, shows tvEmpty when it is true and tvReset otherwise, and watches
 * that LiveData in local slot 0. Later changes then mark the binding dirty through onFieldChange.
 * Setting vm raises its own flag and schedules a rebind. The click handler is only stored, and it
 * is read when tvReset is clicked.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.garrilix.ddsd.BR;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolBatteryVoiceSettingDetailFragment;
import com.garrilix.ddsd.viewmodel.ToolBatteryVoiceSettingDetailViewModel;
import unnamed.ClickHandler;

public class ToolFragmentBatteryVoiceSettingDetailBindingImpl extends ToolFragmentBatteryVoiceSettingDetailBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the list is found by id; tvEmpty and tvReset fill slots 1 and 2 through their
        // binding tags.
        sViewsWithIds.put(R.id.rvBatteryVoice, 3);
    }
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public ToolFragmentBatteryVoiceSettingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolFragmentBatteryVoiceSettingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed soundEmpty LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmpty.setTag(null);
        this.tvReset.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x8 is the full-rebind bit. It makes the next pass set the click listener, and it also
        // falls within the 0xb mask, so the empty state is read again too.
        synchronized(this) { mDirtyFlags = 0x8L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (mDirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) setVm((ToolBatteryVoiceSettingDetailViewModel) variable);
        else if (BR.click == variableId) setClick((ToolBatteryVoiceSettingDetailFragment.ClickHandler) variable);
        else return false;
        return true;
    }

    @Override
    public void setVm(@Nullable ToolBatteryVoiceSettingDetailViewModel Vm) {
        this.mVm = Vm;
        // 0x2 means vm changed. It lies in the 0xb mask, so the next pass re-reads soundEmpty but
        // leaves the click listener as it was.
        synchronized(this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable ToolBatteryVoiceSettingDetailFragment.ClickHandler Click) {
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only notifications carrying BR._all mark the slot, and any other field id is ignored.
        // For slot 0 the shift gives 1L << 0 = 0x1, the LiveData bit of the 0xb mask.
        if (fieldId != BR._all) return false;
        synchronized(this) { mDirtyFlags |= 1L << localFieldId; }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolBatteryVoiceSettingDetailViewModel vm = mVm;
        // 0xb is 0x8 | 0x2 | 0x1, meaning a full rebind, a new vm or a new soundEmpty value. For
        // example, flags of 0x2 after setVm pass this test but fail the 0x8 test below.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData<Boolean> live0 = vm != null ? vm.getSoundEmpty() : null;
            // Moves the observation in slot 0 to the current LiveData, so the old view model's
            // value no longer triggers updates. LiveData is only observed once a LifecycleOwner is
            // set on the binding.
            updateLiveDataRegistration(0, live0);
            Boolean v0 = live0 != null ? live0.getValue() : null;
            // safeUnbox turns a null Boolean into false, so with no vm or no value yet, tvEmpty is
            // GONE and tvReset is VISIBLE. The two views are always set to opposite states.
            this.tvEmpty.setVisibility(safeUnbox(v0) ? View.VISIBLE : View.GONE);
            this.tvReset.setVisibility(!safeUnbox(v0) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvReset.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        ToolBatteryVoiceSettingDetailFragment.ClickHandler click = mClick;
        // A click is dropped when no handler has been set.
        if (click == null) return;
        switch (sourceId) {
            case 1: click.resetSounds(); break;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
