/*
 * Base binding for the limited-time activity dialog. It exposes two images and a ViewFlipper, plus
 * a bindable click handler. The setter is abstract and the getter returns the stored handler.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog;

/**
 * DialogLimitedTimeActivityBindingImpl implements setClick and wires the views.
 */
public abstract class DialogLimitedTimeActivityBinding extends ViewDataBinding {
  @NonNull public final ImageView delayImage;
  @NonNull public final ImageView image;
  @NonNull public final ViewFlipper flipper;

  /**
   * The implementation reads this field when a click happens, so it can change after binding.
   */
  @Bindable protected LimitedActivityDialog.ClickHandler mClick;

  protected DialogLimitedTimeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView delayImage, ImageView image, ViewFlipper flipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delayImage = delayImage;
    this.image = image;
    this.flipper = flipper;
  }

  public abstract void setClick(@Nullable LimitedActivityDialog.ClickHandler click);

  @Nullable public LimitedActivityDialog.ClickHandler getClick() { return mClick; }

  /**
   * The mapper throws unless the view carries the "layout/dialog_limited_time_activity_0" tag.
   */
  public static DialogLimitedTimeActivityBinding bind(@NonNull View view) {
    return (DialogLimitedTimeActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_limited_time_activity);
  }
}
