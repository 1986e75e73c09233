/*
 * Declares the typed view handle for the tool_fragment_music_rank_detail layout: a translucent
 * overlay frame, an included white title bar kept as its own binding, a rank background image, a
 * music list, a dialog trigger image and a plain view. It also holds two bindable variables, a
 * ToolMusicRankDetailFragment.ProxyClick and a ToolMainBannerDetailViewModel. Instances come from
 * the static inflate and bind methods. The concrete subclass provides the setters and sends the
 * dialog image's taps to the proxy.
 */
package com.garrilix.ddsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolMusicRankDetailFragment;
import com.garrilix.ddsd.viewmodel.ToolMainBannerDetailViewModel;

public abstract class ToolFragmentMusicRankDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  /**
   * This is the binding of the included title bar layout, not a View; reach its views through that
   * binding's own fields.
   */
  @NonNull
  public final TitleBarTransparentWhiteBinding titleBar;

  @NonNull
  public final AppCompatImageView ivRankBg;

  @NonNull
  public final RecyclerView rvMusic;

  /**
   * The only view in this layout that gets a click listener; the subclass wires it to the proxy.
   */
  @NonNull
  public final AppCompatImageView ivShowDialog;

  @NonNull
  public final View view2;

  /**
   * The subclass reads this field when the dialog image is tapped, so a null value makes those
   * taps do nothing.
   */
  @Bindable
  protected ToolMusicRankDetailFragment.ProxyClick mProxy;

  /**
   * Only setViewModel assigns this field, so getViewModel returns null until a view model is
   * supplied.
   */
  @Bindable
  protected ToolMainBannerDetailViewModel mViewModel;

  /**
   * shapeConstraintLayout3 is accepted to keep the slot order but is not stored as a field. In the
   * subclass, _localFieldCount covers the observed title bar binding.
   */
  protected ToolFragmentMusicRankDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTranslucent,
      TitleBarTransparentWhiteBinding titleBar, AppCompatImageView ivRankBg, RecyclerView rvMusic,
      ShapeConstraintLayout shapeConstraintLayout3, AppCompatImageView ivShowDialog, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.titleBar = titleBar;
    this.ivRankBg = ivRankBg;
    this.rvMusic = rvMusic;
    this.ivShowDialog = ivShowDialog;
    this.view2 = view2;
  }

  public abstract void setViewModel(@Nullable ToolMainBannerDetailViewModel t);

  public abstract void setProxy(@Nullable ToolMusicRankDetailFragment.ProxyClick Proxy);

  @Nullable
  public ToolMainBannerDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ToolMusicRankDetailFragment.ProxyClick getProxy() {
    return mProxy;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has
   * set one.
   */
  @NonNull
  public static ToolFragmentMusicRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentMusicRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the detail layout. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  @Deprecated
  public static ToolFragmentMusicRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMusicRankDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_music_rank_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMusicRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMusicRankDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_music_rank_detail, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from the detail layout.
   */
  public static ToolFragmentMusicRankDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMusicRankDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ToolFragmentMusicRankDetailBinding)bind(component, view, R.layout.tool_fragment_music_rank_detail);
  }
}
