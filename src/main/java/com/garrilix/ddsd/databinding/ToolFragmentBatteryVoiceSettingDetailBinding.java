/*
 * Declares the typed handle for the battery voice detail list: tvEmpty, tvReset, the
 * rvBatteryVoice list, and two bindable variables. These are a
 * ToolBatteryVoiceSettingDetailViewModel named vm and a ClickHandler nested in the detail
 * fragment. The concrete subclass drives the visibility of tvEmpty and tvReset from the view model
 * and routes tvReset clicks to the handler. inflate and bind create or wrap the layout through the
 * default DataBindingComponent.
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
import androidx.recyclerview.widget.RecyclerView;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolBatteryVoiceSettingDetailFragment;
import com.garrilix.ddsd.viewmodel.ToolBatteryVoiceSettingDetailViewModel;

public abstract class ToolFragmentBatteryVoiceSettingDetailBinding extends ViewDataBinding {
  @NonNull public final TextView tvEmpty;
  @NonNull public final TextView tvReset;
  @NonNull public final RecyclerView rvBatteryVoice;

  @Bindable protected ToolBatteryVoiceSettingDetailViewModel mVm;
  /**
   * This ClickHandler is the fragment's nested type, not the ClickHandler class the concrete
   * binding uses to build its click listener.
   */
  @Bindable protected ToolBatteryVoiceSettingDetailFragment.ClickHandler mClick;

  /**
   * Views are passed in by position from the subclass, so reordering these parameters changes
   * which view each field receives.
   */
  protected ToolFragmentBatteryVoiceSettingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvEmpty, TextView tvReset, RecyclerView rvBatteryVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmpty = tvEmpty;
    this.tvReset = tvReset;
    this.rvBatteryVoice = rvBatteryVoice;
  }

  public abstract void setVm(@Nullable ToolBatteryVoiceSettingDetailViewModel vm);

  @Nullable public ToolBatteryVoiceSettingDetailViewModel getVm() { return mVm; }

  public abstract void setClick(@Nullable ToolBatteryVoiceSettingDetailFragment.ClickHandler click);

  @Nullable public ToolBatteryVoiceSettingDetailFragment.ClickHandler getClick() { return mClick; }

  @NonNull
  public static ToolFragmentBatteryVoiceSettingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id fixes which layout is inflated; attachToRoot follows the usual LayoutInflater
    // meaning.
    return ViewDataBinding.<ToolFragmentBatteryVoiceSettingDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_battery_voice_setting_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentBatteryVoiceSettingDetailBinding bind(@NonNull View view) {
    return (ToolFragmentBatteryVoiceSettingDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_battery_voice_setting_detail);
  }
}
