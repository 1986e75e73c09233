/*
 * Declares the binding for the tool_fragment_sound_type_list layout, exposing a SmartRefreshLayout
 * and the sound RecyclerView and holding one bindable SoundTypeListViewModel. The subclass
 * implements setVm; inflate and bind create the concrete binding through the default component.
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
import com.garrilix.ddsd.viewmodel.SoundTypeListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ToolFragmentSoundTypeListBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped bindings array.
   */
  @NonNull public final SmartRefreshLayout refreshLayout;
  @NonNull public final RecyclerView rvSound;

  @Bindable protected SoundTypeListViewModel mVm;

  protected ToolFragmentSoundTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvSound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvSound = rvSound;
  }

  public abstract void setVm(@Nullable SoundTypeListViewModel vm);

  @Nullable public SoundTypeListViewModel getVm() { return mVm; }

  @NonNull
  public static ToolFragmentSoundTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<ToolFragmentSoundTypeListBinding>inflateInternal(inflater, R.layout.tool_fragment_sound_type_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentSoundTypeListBinding bind(@NonNull View view) {
    // Returns the binding for an already inflated view of this layout.
    return (ToolFragmentSoundTypeListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_sound_type_list);
  }
}
