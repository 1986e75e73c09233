/*
 * Declares the binding for the tool_fragment_sound_type layout, exposing its MagicIndicator and
 * ViewPager2 and holding a SoundTypeViewModel and click proxy as bindable variables. The subclass
 * implements the setters; inflate and bind create the concrete binding through the default
 * component.
 */
package com.garrilix.ddsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolSoundTypeFragment;
import com.garrilix.ddsd.viewmodel.SoundTypeViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolFragmentSoundTypeBinding extends ViewDataBinding {
  @NonNull public final MagicIndicator magicIndicator;
  @NonNull public final ViewPager2 vpNews;

  /**
   * Read through getVm and getClick; whether setting them rebinds is up to the subclass.
   */
  @Bindable protected SoundTypeViewModel mVm;
  @Bindable protected ToolSoundTypeFragment.ClickProxy mClick;

  /**
   * Views are assigned once here from the mapped bindings array.
   */
  protected ToolFragmentSoundTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator magicIndicator, ViewPager2 vpNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.vpNews = vpNews;
  }

  public abstract void setVm(@Nullable SoundTypeViewModel vm);

  @Nullable public SoundTypeViewModel getVm() { return mVm; }

  public abstract void setClick(@Nullable ToolSoundTypeFragment.ClickProxy click);

  @Nullable public ToolSoundTypeFragment.ClickProxy getClick() { return mClick; }

  @NonNull
  public static ToolFragmentSoundTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<ToolFragmentSoundTypeBinding>inflateInternal(inflater, R.layout.tool_fragment_sound_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentSoundTypeBinding bind(@NonNull View view) {
    // Returns the binding for an already inflated view of this layout.
    return (ToolFragmentSoundTypeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_sound_type);
  }
}
