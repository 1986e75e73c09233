/*
 * Maps the two title bar layouts to their binding classes, in both directions. getDataBinder first
 * filters by layout id, then requires the root view's tag to be that layout's "_0" tag before
 * building a binding. getLayoutId does the reverse lookup from a tag to a layout id.
 */
package com.example.library_mvvm;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBindingImpl;
import com.example.library_mvvm.databinding.ToolTitleBarBindingImpl;

/** Resolves this module's two title bar layouts to their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Null tells the caller that this mapper does not know the layout, so any other layout id ends
    // here before the tag is read.
    if (layoutId != R.layout.title_bar_transparent_white && layoutId != R.layout.tool_title_bar) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      // A known layout whose root carries no tag cannot be matched, so this fails loudly instead
      // of returning null.
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.title_bar_transparent_white && "layout/title_bar_transparent_white_0".equals(tag)) {
      return new TitleBarTransparentWhiteBindingImpl(bindingComponent, view);
    }
    if (layoutId == R.layout.tool_title_bar && "layout/tool_title_bar_0".equals(tag)) {
      return new ToolTitleBarBindingImpl(bindingComponent, view);
    }
    // Reached when the id is known but the tag belongs elsewhere, e.g. R.layout.tool_title_bar
    // with tag "layout/title_bar_transparent_white_0".
    throw new IllegalArgumentException("The tag for the title bar layout is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/title_bar_transparent_white_0".equals(tag)) {
      return R.layout.title_bar_transparent_white;
    }
    // Any other tag, including null, gives 0, because equals is called on the constant.
    return "layout/tool_title_bar_0".equals(tag) ? R.layout.tool_title_bar : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
