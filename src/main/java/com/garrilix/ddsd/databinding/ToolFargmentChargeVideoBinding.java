/*
 * Typed handle to the tool_fargment_charge_video layout: the preview and state text views, the
 * loop switch and the click proxy variable. The subclass fills the view fields and implements
 * setClick; getClick returns the last proxy set, or null. inflate creates the layout and bind
 * attaches to one already inflated, both with the default component.
 */
package com.garrilix.ddsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolChargeVideoFragment;

public abstract class ToolFargmentChargeVideoBinding extends ViewDataBinding {
  @NonNull public final TextView tvPreview;
  @NonNull public final TextView tvState;
  @NonNull public final SwitchCompat switchLoop;

  /**
   * Holds the proxy of the owning ToolChargeVideoFragment and stays null until a proxy is set.
   */
  @Bindable protected ToolChargeVideoFragment.ClickProxy mClick;

  protected ToolFargmentChargeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPreview, TextView tvState, SwitchCompat switchLoop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPreview = tvPreview;
    this.tvState = tvState;
    this.switchLoop = switchLoop;
  }

  public abstract void setClick(@Nullable ToolChargeVideoFragment.ClickProxy click);

  @Nullable public ToolChargeVideoFragment.ClickProxy getClick() { return mClick; }

  @NonNull
  public static ToolFargmentChargeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ToolFargmentChargeVideoBinding>inflateInternal(inflater, R.layout.tool_fargment_charge_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFargmentChargeVideoBinding bind(@NonNull View view) {
    return (ToolFargmentChargeVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fargment_charge_video);
  }
}
