/*
 * Shows the selected address and opens the city picker on the main tool screen. executeBindings
 * copies the selectedAddress LiveData from vm into tvAddress and keeps that LiveData observed in
 * local slot 0, so a new address marks the binding dirty through onFieldChange. A full rebind also
 * puts the click listener on llCity. Setting vm raises a flag and schedules a rebind, whereas the
 * helper from setClick is stored and only read in handleClick.
 */
package com.garrilix.ddsd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.garrilix.ddsd.BR;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolMainFragment;
import com.garrilix.ddsd.viewmodel.ToolMainViewModel;
import unnamed.ClickHandler;

public class ToolFragmentMainBindingImpl extends ToolFragmentMainBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // flTranslucent and rvMap are located by id into slots 3 and 4; llCity and tvAddress fill
        // slots 1 and 2 from their binding tags.
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.rvMap, 4);
    }
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public ToolFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llCity.setTag(null);
        this.tvAddress.setTag(null);
        setRootTag(root);
        // Id 1 is the value handleClick switches on to open the city picker.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Full-rebind bit. It is inside the 0xb mask as well, so a full pass both re-reads the
        // address and reattaches the listener.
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
        if (BR.vm == variableId) setVm((ToolMainViewModel) variable);
        else if (BR.click == variableId) setClick((ToolMainFragment.CityPickerHelper) variable);
        else return false;
        return true;
    }

    @Override
    public void setVm(@Nullable ToolMainViewModel Vm) {
        this.mVm = Vm;
        // 0x2 marks a new vm. notifyPropertyChanged tells listeners on this binding that the vm
        // property changed before the rebind is scheduled.
        synchronized(this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable ToolMainFragment.CityPickerHelper Click) {
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) return false;
        // Slot 0 is the address LiveData, so a change there sets 1L << 0 = 0x1.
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
        ToolMainViewModel vm = mVm;
        // 0xb combines the LiveData bit 0x1, the vm bit 0x2 and the full-rebind bit 0x8. A new
        // address alone leaves the flags at 0x1, which runs this block but not the listener block.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData<String> live0 = vm != null ? vm.getSelectedAddress() : null;
            // Observes the current LiveData in slot 0 and drops the previous one. With vm null the
            // slot is cleared and tvAddress receives null.
            updateLiveDataRegistration(0, live0);
            String v0 = live0 != null ? live0.getValue() : null;
            // A null value is passed through to setText, which leaves tvAddress empty.
            TextViewBindingAdapter.setText(this.tvAddress, v0);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.llCity.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        ToolMainFragment.CityPickerHelper click = mClick;
        // Clicks do nothing before a helper is set.
        if (click == null) return;
        switch (sourceId) {
            case 1: click.showCityPicker(); break;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
