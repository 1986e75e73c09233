/*
 * Declares the typed handle for the favorite-sound layout: the rvMusic list plus two bindable
 * variables, a ToolFavoriteSoundViewModel and a RingtoneLinkHandler. Callers create it with
 * inflate or wrap an existing view with bind. Both resolve the concrete class through the default
 * DataBindingComponent. The variables are pushed in afterwards through the abstract setters.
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
import com.garrilix.ddsd.ui.fragment.ToolFavoriteSoundFragment;
import com.garrilix.ddsd.viewmodel.ToolFavoriteSoundViewModel;

public abstract class ToolFargmentFavoriteSoundBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rvMusic;

  /**
   * Written by the subclass setters; the getters below return whatever was last set, which is null
   * until a setter runs.
   */
  @Bindable protected ToolFavoriteSoundViewModel mViewModel;
  @Bindable protected ToolFavoriteSoundFragment.RingtoneLinkHandler mClick;

  protected ToolFargmentFavoriteSoundBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMusic = rvMusic;
  }

  public abstract void setViewModel(@Nullable ToolFavoriteSoundViewModel viewModel);

  @Nullable public ToolFavoriteSoundViewModel getViewModel() { return mViewModel; }

  public abstract void setClick(@Nullable ToolFavoriteSoundFragment.RingtoneLinkHandler click);

  @Nullable public ToolFavoriteSoundFragment.RingtoneLinkHandler getClick() { return mClick; }

  @NonNull
  public static ToolFargmentFavoriteSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<ToolFargmentFavoriteSoundBinding>inflateInternal(inflater, R.layout.tool_fargment_favorite_sound, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFargmentFavoriteSoundBinding bind(@NonNull View view) {
    // The layout id passed here picks which binding class is built for the view, so the view must
    // come from this layout for the cast to hold.
    return (ToolFargmentFavoriteSoundBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fargment_favorite_sound);
  }
}
