/*
 * Fills a charge map row from its PoiItem. setItem stores the item, marks dirty bit 0x1, notifies
 * listeners of the item property and requests a rebind; executeBindings then copies the name, tag,
 * address, phone and shop hours into the five text views. The constructor maps six views with no
 * id table: the root in slot 0 and the texts in slots 1 to 5.
 */
package com.garrilix.ddsd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garrilix.ddsd.BR;
import unnamed.PoiItem;

public class ItemChargeMapViewBindingImpl extends ItemChargeMapViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;

    public ItemChargeMapViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemChargeMapViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTag.setTag(null);
        this.tvAddress.setTag(null);
        this.tvPhone.setTag(null);
        this.tvShopHours.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 stands for a full rebind, separate from 0x1 for a new item; either one triggers
        // the text update.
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
        // Only BR.item is accepted, and a value that is not a PoiItem fails the cast with a
        // ClassCastException.
        if (BR.item == variableId) setItem((PoiItem) variable);
        else return false;
        return true;
    }

    @Override
    public void setItem(@Nullable PoiItem Item) {
        this.mItem = Item;
        synchronized(this) { mDirtyFlags |= 0x1L; }
        // Observers of the bindable item property hear of the change before the views update on
        // the rebind.
        notifyPropertyChanged(BR.item);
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
            mDirtyFlags = 0;
        }
        PoiItem item = mItem;
        // Mask 0x3 covers both bits, so after invalidateAll (0x2) or setItem (0x1) all five texts
        // are set again.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item passes null to all five texts.
            TextViewBindingAdapter.setText(this.tvName, item != null ? item.getName() : null);
            TextViewBindingAdapter.setText(this.tvTag, item != null ? item.getTag() : null);
            TextViewBindingAdapter.setText(this.tvAddress, item != null ? item.getAddress() : null);
            TextViewBindingAdapter.setText(this.tvPhone, item != null ? item.getPhoneNum() : null);
            TextViewBindingAdapter.setText(this.tvShopHours, item != null ? item.getShopHours() : null);
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
