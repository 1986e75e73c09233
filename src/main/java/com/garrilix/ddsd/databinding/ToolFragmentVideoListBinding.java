/*
 * Declares typed handles for the video list layout: a back text view, a SmartRefreshLayout and a
 * ViewPager2, filled by the generated subclass through the protected constructor. Two bindable
 * variables are held: a ToolVideoDetailViewModel in mVm and a back-click handler in mClick. Each
 * has an abstract setter that the subclass implements and a plain getter. inflate builds the view
 * tree from the layout resource, while bind wraps a tree that already exists; both use the default
 * binding component.
 */
package com.garrilix.ddsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolVideoListFragment;
import com.garrilix.ddsd.viewmodel.ToolVideoDetailViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ToolFragmentVideoListBinding extends ViewDataBinding {
  @NonNull public final TextView tvBack;
  @NonNull public final SmartRefreshLayout refreshLayout;
  @NonNull public final ViewPager2 viewPager;

  @Bindable protected ToolVideoDetailViewModel mVm;
  @Bindable protected ToolVideoListFragment.BackClickHandler mClick;

  protected ToolFragmentVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBack, SmartRefreshLayout refreshLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable ToolVideoDetailViewModel vm);

  @Nullable public ToolVideoDetailViewModel getVm() { return mVm; }

  public abstract void setClick(@Nullable ToolVideoListFragment.BackClickHandler click);

  @Nullable public ToolVideoListFragment.BackClickHandler getClick() { return mClick; }

  @NonNull
  public static ToolFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root at once; with false, root only supplies
    // layout parameters and the caller adds the view later.
    return ViewDataBinding.<ToolFragmentVideoListBinding>inflateInternal(inflater, R.layout.tool_fragment_video_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentVideoListBinding bind(@NonNull View view) {
    // The cast fails if the view came from a layout that maps to a different binding class.
    return (ToolFragmentVideoListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_video_list);
  }
}
