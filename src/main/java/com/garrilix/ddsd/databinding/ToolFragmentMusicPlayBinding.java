/*
 * Declares the typed handle for the music play screen: thirteen views, mostly TextViews plus a
 * SeekBar, two ImageViews and a FrameLayout. It also holds two bindable variables, a
 * ToolMusicPlayViewModel named vm and a ProxyClick. Callers inflate the tool_fragment_music_play
 * layout or wrap an existing view of it through the default DataBindingComponent. The variables
 * are then passed in through the abstract setters.
 */
package com.garrilix.ddsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolMusicPlayFragment;
import com.garrilix.ddsd.viewmodel.ToolMusicPlayViewModel;

public abstract class ToolFragmentMusicPlayBinding extends ViewDataBinding {
  @NonNull public final TextView tvClose;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvSinger;
  @NonNull public final SeekBar seekBar;
  @NonNull public final TextView tvCurrentTime;
  @NonNull public final TextView tvTotalTime;
  @NonNull public final TextView tvPrevious;
  @NonNull public final ImageView ivPlayPause;
  @NonNull public final TextView tvNext;
  @NonNull public final TextView tvSetCharge;
  @NonNull public final TextView tvRingtone;
  @NonNull public final FrameLayout flTranslucent;
  @NonNull public final ImageView iconIv;

  /**
   * Read back through getVm and getClick; each stays null until its setter has run.
   */
  @Bindable protected ToolMusicPlayViewModel mVm;
  @Bindable protected ToolMusicPlayFragment.ProxyClick mClick;

  /**
   * Every view arrives by position. Two TextView arguments swapped here or at the call site would
   * still compile but put each view into the other's field.
   */
  protected ToolFragmentMusicPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvClose, TextView tvTitle, TextView tvSinger, SeekBar seekBar, TextView tvCurrentTime, TextView tvTotalTime, TextView tvPrevious, ImageView ivPlayPause, TextView tvNext, TextView tvSetCharge, TextView tvRingtone, FrameLayout flTranslucent, ImageView iconIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.tvSinger = tvSinger;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.tvPrevious = tvPrevious;
    this.ivPlayPause = ivPlayPause;
    this.tvNext = tvNext;
    this.tvSetCharge = tvSetCharge;
    this.tvRingtone = tvRingtone;
    this.flTranslucent = flTranslucent;
    this.iconIv = iconIv;
  }

  public abstract void setVm(@Nullable ToolMusicPlayViewModel vm);

  @Nullable public ToolMusicPlayViewModel getVm() { return mVm; }

  public abstract void setClick(@Nullable ToolMusicPlayFragment.ProxyClick click);

  @Nullable public ToolMusicPlayFragment.ProxyClick getClick() { return mClick; }

  @NonNull
  public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates tool_fragment_music_play; when attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ToolFragmentMusicPlayBinding>inflateInternal(inflater, R.layout.tool_fragment_music_play, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentMusicPlayBinding bind(@NonNull View view) {
    // The layout id selects the binding class, so the view must come from this layout for the cast
    // to succeed.
    return (ToolFragmentMusicPlayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_music_play);
  }
}
