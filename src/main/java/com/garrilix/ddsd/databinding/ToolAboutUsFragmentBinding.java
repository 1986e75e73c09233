/*
 * Typed handle to the tool_about_us_fragment layout: the name and version text views and the
 * included title bar's own binding, with no variables. inflate builds the views and bind attaches
 * to views already inflated, both through the default component, while the subclass assigns the
 * three fields.
 */
package com.garrilix.ddsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.ddsd.R;

public abstract class ToolAboutUsFragmentBinding extends ViewDataBinding {
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvVersion;
  /**
   * This is a nested binding, so the implementation forwards rebinds and the lifecycle owner to
   * it.
   */
  @NonNull public final ToolTitleBarBinding titleBar;

  protected ToolAboutUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvVersion, ToolTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvVersion = tvVersion;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ToolAboutUsFragmentBinding>inflateInternal(inflater, R.layout.tool_about_us_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolAboutUsFragmentBinding bind(@NonNull View view) {
    return (ToolAboutUsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_about_us_fragment);
  }
}
