/*
 * Declares the typed handle for the favorite-video layout: the rvVideo list and two bindable
 * variables, a ToolFavoriteVideoViewModel named vm and a ClickProxy. inflate builds the views from
 * tool_fargment_favorite_video, and bind wraps an existing view of that layout. Both go through
 * the default DataBindingComponent; the setters are left to the subclass.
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
import androidx.recyclerview.widget.RecyclerView;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolFavoriteVideoFragment;
import com.garrilix.ddsd.viewmodel.ToolFavoriteVideoViewModel;

public abstract class ToolFargmentFavoriteVideoBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rvVideo;

  /**
   * Named vm here, so setVariable matches it with BR.vm rather than BR.viewModel as in the
   * favorite-sound binding.
   */
  @Bindable protected ToolFavoriteVideoViewModel mVm;
  @Bindable protected ToolFavoriteVideoFragment.ClickProxy mClick;

  protected ToolFargmentFavoriteVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideo = rvVideo;
  }

  public abstract void setVm(@Nullable ToolFavoriteVideoViewModel vm);

  @Nullable public ToolFavoriteVideoViewModel getVm() { return mVm; }

  public abstract void setClick(@Nullable ToolFavoriteVideoFragment.ClickProxy click);

  @Nullable public ToolFavoriteVideoFragment.ClickProxy getClick() { return mClick; }

  @NonNull
  public static ToolFargmentFavoriteVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root right away or only takes its
    // layout parameters from it.
    return ViewDataBinding.<ToolFargmentFavoriteVideoBinding>inflateInternal(inflater, R.layout.tool_fargment_favorite_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFargmentFavoriteVideoBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from this same layout.
    return (ToolFargmentFavoriteVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fargment_favorite_video);
  }
}
