/*
 * Declares the typed handle for the main tool screen: the llCity row, tvAddress, the flTranslucent
 * overlay, the rvMap list, and two bindable variables. These are a ToolMainViewModel named vm and
 * a CityPickerHelper. The concrete subclass fills tvAddress from the view model and sends llCity
 * clicks to the helper. inflate and bind create or wrap the tool_fragment_main layout through the
 * default DataBindingComponent.
 */
package com.garrilix.ddsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolMainFragment;
import com.garrilix.ddsd.viewmodel.ToolMainViewModel;

public abstract class ToolFragmentMainBinding extends ViewDataBinding {
  @NonNull public final LinearLayout llCity;
  @NonNull public final TextView tvAddress;
  @NonNull public final FrameLayout flTranslucent;
  @NonNull public final RecyclerView rvMap;

  @Bindable protected ToolMainViewModel mVm;
  /**
   * The concrete binding reads the helper only when llCity is clicked, so it can be set or
   * replaced at any time.
   */
  @Bindable protected ToolMainFragment.CityPickerHelper mClick;

  /**
   * Arguments are taken by position; the subclass passes binding slots 1 to 4 in this order.
   */
  protected ToolFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCity, TextView tvAddress, FrameLayout flTranslucent, RecyclerView rvMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCity = llCity;
    this.tvAddress = tvAddress;
    this.flTranslucent = flTranslucent;
    this.rvMap = rvMap;
  }

  public abstract void setVm(@Nullable ToolMainViewModel vm);

  @Nullable public ToolMainViewModel getVm() { return mVm; }

  public abstract void setClick(@Nullable ToolMainFragment.CityPickerHelper click);

  @Nullable public ToolMainFragment.CityPickerHelper getClick() { return mClick; }

  @NonNull
  public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ToolFragmentMainBinding>inflateInternal(inflater, R.layout.tool_fragment_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentMainBinding bind(@NonNull View view) {
    // The cast depends on the view having come from tool_fragment_main.
    return (ToolFragmentMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_main);
  }
}
