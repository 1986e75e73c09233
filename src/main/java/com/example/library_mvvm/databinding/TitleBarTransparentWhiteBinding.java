/*
 * Base binding for the transparent white title bar layout. It exposes the layout's TitleBar as a
 * final field. Its static inflate and bind methods all delegate to ViewDataBinding with the
 * default binding component, and the mapper above then builds TitleBarTransparentWhiteBindingImpl.
 */
package com.example.library_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.R;
import com.hjq.bar.TitleBar;

/** Binding for R.layout.title_bar_transparent_white, a bar holding one TitleBar. */
public abstract class TitleBarTransparentWhiteBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped view array, so it is never reassigned.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Subclasses pass the TitleBar they found in their view array, along with the count of observed
   * fields.
   */
  protected TitleBarTransparentWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static TitleBarTransparentWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so the result matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarTransparentWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarTransparentWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and then asks the mapper for its binding, which
    // succeeds only if the root carries the "layout/title_bar_transparent_white_0" tag.
    return ViewDataBinding.<TitleBarTransparentWhiteBinding>inflateInternal(inflater, R.layout.title_bar_transparent_white, root, attachToRoot, component);
  }

  public static TitleBarTransparentWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarTransparentWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper only returns TitleBarTransparentWhiteBindingImpl for this
    // layout id. A view with the wrong tag makes the mapper throw instead.
    return (TitleBarTransparentWhiteBinding)bind(component, view, R.layout.title_bar_transparent_white);
  }
}
