/*
 * Declares typed handles for the video type layout: a translucent FrameLayout, a MagicIndicator
 * and a ViewPager2, filled by the generated subclass through the protected constructor. Two
 * bindable variables are kept, a VideoTypeViewModel in mVm and a click proxy in mClick. Each has
 * an abstract setter that the subclass implements and a getter that returns the stored value or
 * null. inflate creates the views from the layout resource, and bind wraps an existing tree; both
 * go through the default binding component.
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
import com.garrilix.ddsd.ui.fragment.ToolVideoTypeFragment;
import com.garrilix.ddsd.viewmodel.VideoTypeViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolFragmentVideoTypeBinding extends ViewDataBinding {
  @NonNull public final FrameLayout flTranslucent;
  @NonNull public final MagicIndicator magicIndicator;
  @NonNull public final ViewPager2 viewPager;

  @Bindable protected VideoTypeViewModel mVm;
  @Bindable protected ToolVideoTypeFragment.ClickProxy mClick;

  protected ToolFragmentVideoTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flTranslucent, MagicIndicator magicIndicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable VideoTypeViewModel vm);

  @Nullable public VideoTypeViewModel getVm() { return mVm; }

  public abstract void setClick(@Nullable ToolVideoTypeFragment.ClickProxy click);

  @Nullable public ToolVideoTypeFragment.ClickProxy getClick() { return mClick; }

  @NonNull
  public static ToolFragmentVideoTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves adding the root to its parent to the caller, with root used only
    // for layout parameters.
    return ViewDataBinding.<ToolFragmentVideoTypeBinding>inflateInternal(inflater, R.layout.tool_fragment_video_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentVideoTypeBinding bind(@NonNull View view) {
    // Throws ClassCastException if the view belongs to a layout mapped to another binding class.
    return (ToolFragmentVideoTypeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_video_type);
  }
}
