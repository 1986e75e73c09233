/*
 * Declares the typed view handle for the tool_fragment_my_favorite layout: an included
 * ToolTitleBarBinding, a MagicIndicator tab strip and a ViewPager2 for pages. It also holds two
 * bindable variables, a ToolMyFavoriteViewModel and a ToolMyFavoriteFragment.ClickProxy. The
 * static inflate and bind methods build an instance from the layout resource or attach one to an
 * inflated view. The two abstract setters are left to a subclass.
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

import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolMyFavoriteFragment;
import com.garrilix.ddsd.viewmodel.ToolMyFavoriteViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolFragmentMyFavoriteBinding extends ViewDataBinding {
  /**
   * This is the binding of the included title bar layout, not a View.
   */
  @NonNull
  public final ToolTitleBarBinding titleBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vpNews;

  @Bindable
  protected ToolMyFavoriteViewModel mViewModel;

  /**
   * The field is named FragmentProxy, so its accessors are setFragmentProxy and getFragmentProxy
   * rather than setProxy.
   */
  @Bindable
  protected ToolMyFavoriteFragment.ClickProxy mFragmentProxy;

  /**
   * flIndicatorBg is accepted but not kept as a field, so this class holds no handle to the
   * indicator background.
   */
  protected ToolFragmentMyFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeFrameLayout flIndicatorBg, ToolTitleBarBinding titleBar,
      MagicIndicator magicIndicator, ViewPager2 vpNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.magicIndicator = magicIndicator;
    this.vpNews = vpNews;
  }

  public abstract void setViewModel(@Nullable ToolMyFavoriteViewModel t);

  public abstract void setFragmentProxy(@Nullable ToolMyFavoriteFragment.ClickProxy FragmentProxy);

  @Nullable
  public ToolMyFavoriteViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ToolMyFavoriteFragment.ClickProxy getFragmentProxy() {
    return mFragmentProxy;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil.
   */
  @NonNull
  public static ToolFragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates tool_fragment_my_favorite. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  @Deprecated
  public static ToolFragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMyFavoriteBinding>inflateInternal(inflater, R.layout.tool_fragment_my_favorite, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params.
   */
  @NonNull
  @Deprecated
  public static ToolFragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMyFavoriteBinding>inflateInternal(inflater, R.layout.tool_fragment_my_favorite, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from this layout, using the default component.
   */
  public static ToolFragmentMyFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMyFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentMyFavoriteBinding)bind(component, view, R.layout.tool_fragment_my_favorite);
  }
}
