/*
 * Base binding for the rolling info dialog item. It has no view fields and one bindable broadcast
 * variable. Its inflate method creates the binding with the default component, and the mapper
 * builds ItemRollingInfoDialogBindingImpl.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.answer.R;
import com.garrilix.common.bean.qcjb.AnswerRollingBean;

public abstract class ItemRollingInfoDialogBinding extends ViewDataBinding {
  /**
   * Set through setBroadcast, or through setVariable with BR.broadcast, which is 19.
   */
  @Bindable protected AnswerRollingBean.Broadcast mBroadcast;

  protected ItemRollingInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBroadcast(@Nullable AnswerRollingBean.Broadcast broadcast);

  @Nullable public AnswerRollingBean.Broadcast getBroadcast() { return mBroadcast; }

  @NonNull
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view. The mapper
    // then requires the "layout/item_rolling_info_dialog_0" tag.
    return ViewDataBinding.<ItemRollingInfoDialogBinding>inflateInternal(inflater, R.layout.item_rolling_info_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }
}
