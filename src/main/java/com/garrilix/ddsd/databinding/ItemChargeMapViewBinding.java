/*
 * Typed handle to one item_charge_map_view row: five text views and the PoiItem shown in them. The
 * subclass implements setItem and pushes the item's fields into the views on the next binding
 * pass; getItem returns the last item set, or null. inflate creates a new row and bind attaches to
 * one already inflated, both through the default component.
 */
package com.garrilix.ddsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.ddsd.R;
import unnamed.PoiItem;

public abstract class ItemChargeMapViewBinding extends ViewDataBinding {
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvTag;
  @NonNull public final TextView tvAddress;
  @NonNull public final TextView tvPhone;
  @NonNull public final TextView tvShopHours;

  /**
   * The row reads its fields from this item again whenever it rebinds after setItem.
   */
  @Bindable protected PoiItem mItem;

  protected ItemChargeMapViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvTag, TextView tvAddress, TextView tvPhone, TextView tvShopHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvAddress = tvAddress;
    this.tvPhone = tvPhone;
    this.tvShopHours = tvShopHours;
  }

  public abstract void setItem(@Nullable PoiItem item);

  @Nullable public PoiItem getItem() { return mItem; }

  @NonNull
  public static ItemChargeMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemChargeMapViewBinding>inflateInternal(inflater, R.layout.item_charge_map_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChargeMapViewBinding bind(@NonNull View view) {
    return (ItemChargeMapViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_charge_map_view);
  }
}
