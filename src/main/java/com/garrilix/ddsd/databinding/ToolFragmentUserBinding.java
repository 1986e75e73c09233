/*
 * Declares the binding for the tool_fragment_user layout, exposing the log-out text, the overlay,
 * the head image and two RecyclerViews. It holds a ToolUserViewModel and a LogOutHandler as
 * bindable variables. The subclass implements the setters and the log-out click wiring, and
 * inflate and bind create it through the default component.
 */
package com.garrilix.ddsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolUserFragment;
import com.garrilix.ddsd.viewmodel.ToolUserViewModel;

public abstract class ToolFragmentUserBinding extends ViewDataBinding {
  /**
   * The only view the subclass wires to a click; the others are id-only.
   */
  @NonNull public final TextView tvLogOut;
  @NonNull public final FrameLayout flTranslucent;
  @NonNull public final ImageView ivHead;
  @NonNull public final RecyclerView rvMore;
  @NonNull public final RecyclerView rvUser;

  @Bindable protected ToolUserViewModel mVm;
  /**
   * The handler the log-out click is routed to.
   */
  @Bindable protected ToolUserFragment.LogOutHandler mClick;

  /**
   * Views are assigned once here from the mapped bindings array.
   */
  protected ToolFragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLogOut, FrameLayout flTranslucent, ImageView ivHead, RecyclerView rvMore, RecyclerView rvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLogOut = tvLogOut;
    this.flTranslucent = flTranslucent;
    this.ivHead = ivHead;
    this.rvMore = rvMore;
    this.rvUser = rvUser;
  }

  public abstract void setVm(@Nullable ToolUserViewModel vm);

  @Nullable public ToolUserViewModel getVm() { return mVm; }

  public abstract void setClick(@Nullable ToolUserFragment.LogOutHandler click);

  @Nullable public ToolUserFragment.LogOutHandler getClick() { return mClick; }

  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<ToolFragmentUserBinding>inflateInternal(inflater, R.layout.tool_fragment_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentUserBinding bind(@NonNull View view) {
    // Returns the binding for an already inflated view of this layout.
    return (ToolFragmentUserBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_user);
  }
}
