/*
 * Declares the typed handle for the battery voice setting screen: a MagicIndicator, a ViewPager2
 * named vpNews, and titleBar, the binding of an included title bar layout from the library_mvvm
 * module. It has no bindable variables, so the class only exposes these views. inflate and bind
 * create or wrap the layout through the default DataBindingComponent.
 */
package com.garrilix.ddsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.ddsd.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolFragmentBatteryVoiceSettingBinding extends ViewDataBinding {
  @NonNull public final MagicIndicator magicIndicator;
  @NonNull public final ViewPager2 vpNews;
  /**
   * A nested binding rather than a View; its own views are reached through it.
   */
  @NonNull public final ToolTitleBarBinding titleBar;

  protected ToolFragmentBatteryVoiceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator magicIndicator, ViewPager2 vpNews, ToolTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.vpNews = vpNews;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ToolFragmentBatteryVoiceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root at once; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ToolFragmentBatteryVoiceSettingBinding>inflateInternal(inflater, R.layout.tool_fragment_battery_voice_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentBatteryVoiceSettingBinding bind(@NonNull View view) {
    return (ToolFragmentBatteryVoiceSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_battery_voice_setting);
  }
}
