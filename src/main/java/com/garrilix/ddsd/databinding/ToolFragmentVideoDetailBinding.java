/*
 * Declares typed handles for the video detail layout: two text actions, a SurfaceView for the
 * picture, a cover image and a title. The generated subclass fills these final fields through the
 * protected constructor and implements setClick. Both entry points resolve the same layout
 * resource with the default binding component and return that subclass: inflate builds the view
 * tree, while bind wraps one that already exists. The click proxy lives in mClick, and the
 * subclass reads it there whenever a tap arrives.
 */
package com.garrilix.ddsd.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolVideoDetailFragment;

public abstract class ToolFragmentVideoDetailBinding extends ViewDataBinding {
  @NonNull public final TextView tvSetCharge;
  @NonNull public final TextView tvFavorite;
  @NonNull public final SurfaceView videoView;
  @NonNull public final ImageView ivCover;
  @NonNull public final TextView tvTitle;

  @Bindable protected ToolVideoDetailFragment.ClickProxy mClick;

  protected ToolFragmentVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSetCharge, TextView tvFavorite, SurfaceView videoView, ImageView ivCover, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSetCharge = tvSetCharge;
    this.tvFavorite = tvFavorite;
    this.videoView = videoView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which only stores the value; that is enough because the proxy is
   * looked up at tap time.
   */
  public abstract void setClick(@Nullable ToolVideoDetailFragment.ClickProxy click);

  @Nullable public ToolVideoDetailFragment.ClickProxy getClick() { return mClick; }

  @NonNull
  public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ToolFragmentVideoDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_video_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Throws ClassCastException if the view was inflated from a different layout that maps to
   * another binding class.
   */
  public static ToolFragmentVideoDetailBinding bind(@NonNull View view) {
    return (ToolFragmentVideoDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_video_detail);
  }
}
