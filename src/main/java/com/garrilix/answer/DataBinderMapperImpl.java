/*
 * Maps four layouts to their binding classes through the parallel arrays LAYOUTS and NAMES, which
 * share the same index. getDataBinder finds the index of the layout id, checks the root tag
 * "layout/<name>_0" and switches on that index to pick a constructor. getLayoutId scans NAMES the
 * other way. Reordering either array without the switch breaks the mapping.
 */
package com.garrilix.answer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.databinding.DialogGameTaskBindingImpl;
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBindingImpl;
import com.garrilix.answer.databinding.FragmentUserWalletBindingImpl;
import com.garrilix.answer.databinding.ItemRollingInfoDialogBindingImpl;

/** Resolves this module's four layouts to their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Index i here must line up with NAMES[i] and with case i in getDataBinder.
   */
  private static final int[] LAYOUTS = {R.layout.dialog_game_task, R.layout.dialog_limited_time_activity,
      R.layout.item_rolling_info_dialog, R.layout.fragment_user_wallet};
  private static final String[] NAMES = {"dialog_game_task", "dialog_limited_time_activity", "item_rolling_info_dialog", "fragment_user_wallet"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    for (int i = 0; i < LAYOUTS.length; i++) {
      // Skips to the matching slot. For example, R.layout.item_rolling_info_dialog stops at i = 2.
      if (LAYOUTS[i] != layoutId) continue;
      if (!("layout/" + NAMES[i] + "_0").equals(view.getTag())) {
        // A null or foreign tag fails the check. The message then repeats the tag, possibly as
        // "null".
        throw new IllegalArgumentException("The tag for " + NAMES[i] + " is invalid. Received: " + view.getTag());
      }
      switch (i) {
        case 0: return new DialogGameTaskBindingImpl(bindingComponent, view);
        case 1: return new DialogLimitedTimeActivityBindingImpl(bindingComponent, view);
        case 2: return new ItemRollingInfoDialogBindingImpl(bindingComponent, view);
        // Index 3, fragment_user_wallet, is the only value left for default.
        default: return new FragmentUserWalletBindingImpl(bindingComponent, view);
      }
    }
    // No match means the layout is not this module's, so the result is null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int i = 0; i < NAMES.length; i++) {
      // For example, "layout/fragment_user_wallet_0" returns LAYOUTS[3], and any unmatched or null
      // tag falls through to 0.
      if (("layout/" + NAMES[i] + "_0").equals(tag)) return LAYOUTS[i];
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
