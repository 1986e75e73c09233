/*
 * Typed handle to the fragment_tool_charge_anim layout, exposing only its SurfaceView and
 * declaring no variables. inflate creates the views and bind attaches to views already inflated
 * from that layout, both through the default binding component, while the subclass assigns the
 * field.
 */
package com.garrilix.ddsd.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.ddsd.R;

public abstract class FragmentToolChargeAnimBinding extends ViewDataBinding {
  @NonNull public final SurfaceView videoView;

  protected FragmentToolChargeAnimBinding(Object _bindingComponent, View _root, int _localFieldCount, SurfaceView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentToolChargeAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentToolChargeAnimBinding>inflateInternal(inflater, R.layout.fragment_tool_charge_anim, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentToolChargeAnimBinding bind(@NonNull View view) {
    return (FragmentToolChargeAnimBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tool_charge_anim);
  }
}
