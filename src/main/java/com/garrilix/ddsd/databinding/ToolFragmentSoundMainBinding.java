/*
 * Declares the binding for the tool_fragment_sound_main layout: it exposes the translucent
 * overlay, the MagicIndicator and the ViewPager2, and holds the view model and click proxy as
 * bindable variables. The setters are left to the subclass, while the static inflate and bind
 * methods produce the concrete binding through the default DataBindingComponent.
 */
package com.garrilix.ddsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolSoundMainFragment;
import com.garrilix.ddsd.viewmodel.ToolSoundMainViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolFragmentSoundMainBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor from the mapped bindings array.
   */
  @NonNull public final FrameLayout flTranslucent;
  @NonNull public final MagicIndicator magicIndicator;
  @NonNull public final ViewPager2 vpNews;

  /**
   * Read through the getters; the subclass setters decide whether a change triggers a rebind.
   */
  @Bindable protected ToolSoundMainViewModel mViewModel;
  @Bindable protected ToolSoundMainFragment.ClickProxy mFragmentProxy;

  /**
   * _localFieldCount sizes the table of observed fields the base class keeps.
   */
  protected ToolFragmentSoundMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flTranslucent, MagicIndicator magicIndicator, ViewPager2 vpNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.magicIndicator = magicIndicator;
    this.vpNews = vpNews;
  }

  public abstract void setViewModel(@Nullable ToolSoundMainViewModel viewModel);

  @Nullable public ToolSoundMainViewModel getViewModel() { return mViewModel; }

  public abstract void setFragmentProxy(@Nullable ToolSoundMainFragment.ClickProxy fragmentProxy);

  @Nullable public ToolSoundMainFragment.ClickProxy getFragmentProxy() { return mFragmentProxy; }

  @NonNull
  public static ToolFragmentSoundMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout; with a non-null root and attachToRoot false, the root only supplies
    // layout parameters.
    return ViewDataBinding.<ToolFragmentSoundMainBinding>inflateInternal(inflater, R.layout.tool_fragment_sound_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentSoundMainBinding bind(@NonNull View view) {
    // Returns the binding for an already inflated view of this layout.
    return (ToolFragmentSoundMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_sound_main);
  }
}
