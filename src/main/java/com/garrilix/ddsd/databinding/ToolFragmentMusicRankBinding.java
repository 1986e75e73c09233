/*
 * Declares the typed view handle for the tool_fragment_music_rank layout: four clickable
 * FrameLayout tiles, four RecyclerView lists, and two bindable variables, a ToolMusicRankViewModel
 * and a ToolMusicRankFragment.ClickProxy. The static inflate methods build an instance from the
 * layout resource, and the bind methods attach one to a view that is already inflated. The
 * concrete subclass implements the two abstract setters and wires the tiles' clicks to the proxy.
 * Callers get an instance from inflate or bind, then supply the proxy and the view model through
 * the setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolMusicRankFragment;
import com.garrilix.ddsd.viewmodel.ToolMusicRankViewModel;

public abstract class ToolFragmentMusicRankBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final FrameLayout frameFourth;

  @NonNull
  public final RecyclerView rvMusic1;

  @NonNull
  public final RecyclerView rvMusic2;

  @NonNull
  public final RecyclerView rvMusic3;

  @NonNull
  public final RecyclerView rvMusic4;

  /**
   * Only setViewModel in the subclass assigns this field, and getViewModel returns it unchanged,
   * so it stays null until a view model is supplied.
   */
  @Bindable
  protected ToolMusicRankViewModel mViewModel;

  /**
   * The subclass reads this field when a tile is tapped, not when the listeners are installed, so
   * a null value makes those taps do nothing.
   */
  @Bindable
  protected ToolMusicRankFragment.ClickProxy mProxy;

  /**
   * Receives views that the subclass has already looked up. Only the frames and the lists are kept
   * as fields; the three ShapeConstraintLayout arguments are not stored. _localFieldCount is the
   * number of observable fields this binding tracks.
   */
  protected ToolFragmentMusicRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameFirst, FrameLayout frameSecond, FrameLayout frameThird,
      FrameLayout frameFourth, RecyclerView rvMusic1, RecyclerView rvMusic2,
      RecyclerView rvMusic3, RecyclerView rvMusic4, ShapeConstraintLayout shapeFirst,
      ShapeConstraintLayout shapeSecond, ShapeConstraintLayout shapeThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.frameFourth = frameFourth;
    this.rvMusic1 = rvMusic1;
    this.rvMusic2 = rvMusic2;
    this.rvMusic3 = rvMusic3;
    this.rvMusic4 = rvMusic4;
  }

  public abstract void setViewModel(@Nullable ToolMusicRankViewModel t);

  public abstract void setProxy(@Nullable ToolMusicRankFragment.ClickProxy Proxy);

  @Nullable
  public ToolMusicRankViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ToolMusicRankFragment.ClickProxy getProxy() {
    return mProxy;
  }

  /**
   * Convenience overload that passes the process-wide default DataBindingComponent from
   * DataBindingUtil, which is null unless the app has set one.
   */
  @NonNull
  public static ToolFragmentMusicRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentMusicRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.tool_fragment_music_rank under root. With attachToRoot false, root only
   * supplies layout params and the view is not added to it.
   */
  @NonNull
  @Deprecated
  public static ToolFragmentMusicRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMusicRankBinding>inflateInternal(inflater, R.layout.tool_fragment_music_rank, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params until it is added to a
   * container.
   */
  @NonNull
  @Deprecated
  public static ToolFragmentMusicRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMusicRankBinding>inflateInternal(inflater, R.layout.tool_fragment_music_rank, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from tool_fragment_music_rank, using the default
   * component.
   */
  public static ToolFragmentMusicRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMusicRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentMusicRankBinding)bind(component, view, R.layout.tool_fragment_music_rank);
  }
}
