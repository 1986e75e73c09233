/*
 * Typed handle to the views of the fragment_log_out layout: the log-out and notice text views, the
 * nested title bar binding, and the click proxy variable. inflate and bind go through the default
 * binding component, while the subclass fills the fields and supplies setClick. getClick returns
 * the last proxy set, or null.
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
import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.LogOutFragment;

public abstract class FragmentLogOutBinding extends ViewDataBinding {
  @NonNull public final TextView tvLogOut;
  @NonNull public final TextView tvNotice;
  @NonNull public final ToolTitleBarBinding titleBar;

  /**
   * The implementation reads this at click time, so a new proxy takes effect on the next tap
   * without a rebind.
   */
  @Bindable protected LogOutFragment.ClickProxy mClick;

  protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLogOut, TextView tvNotice, ToolTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLogOut = tvLogOut;
    this.tvNotice = tvNotice;
    this.titleBar = titleBar;
  }

  public abstract void setClick(@Nullable LogOutFragment.ClickProxy click);

  @Nullable public LogOutFragment.ClickProxy getClick() { return mClick; }

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLogOutBinding bind(@NonNull View view) {
    return (FragmentLogOutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_log_out);
  }
}
