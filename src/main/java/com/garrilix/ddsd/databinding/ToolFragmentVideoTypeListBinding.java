/*
 * Declares the one typed handle of the video type list layout, a RecyclerView, with no bindable
 * variables. The generated subclass fills the final field through the protected constructor.
 * inflate creates the view tree from the layout resource and bind wraps a tree that already
 * exists; both use the default binding component.
 */
package com.garrilix.ddsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garrilix.ddsd.R;

public abstract class ToolFragmentVideoTypeListBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rvVideo;

  protected ToolFragmentVideoTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideo = rvVideo;
  }

  @NonNull
  public static ToolFragmentVideoTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ToolFragmentVideoTypeListBinding>inflateInternal(inflater, R.layout.tool_fragment_video_type_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentVideoTypeListBinding bind(@NonNull View view) {
    // The cast fails with ClassCastException if the view came from a layout mapped to another
    // binding class.
    return (ToolFragmentVideoTypeListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_video_type_list);
  }
}
