/*
 * Base binding for the user wallet fragment. It holds the included tool title bar as a nested
 * ToolTitleBarBinding, eleven other views found by id, and the bindable resultState variable.
 * FragmentUserWalletBindingImpl fills every field from its mapped view array.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.network.ResultState;

public abstract class FragmentUserWalletBinding extends ViewDataBinding {
  /**
   * A binding rather than a view. Its TitleBar is reached through titleBar.titleBar.
   */
  @NonNull public final ToolTitleBarBinding titleBar;
  @NonNull public final View flStatusBar;
  @NonNull public final View ivBack;
  @NonNull public final View tvWithdrawDetail;
  @NonNull public final View tvBtnWithdraw;
  @NonNull public final SwipeRefreshLayout refreshLayout;
  @NonNull public final TextView tvMoney;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvDesc;
  @NonNull public final View flRule;
  @NonNull public final View tvNoData;
  @NonNull public final RecyclerView rvWithdraw;

  /**
   * Set through setResultState or through setVariable with BR.resultState.
   */
  @Bindable protected ResultState<AnswerWithdrawBean.Result> mResultState;

  /**
   * The implementation passes array slots 1 to 12 in exactly this parameter order, so adding or
   * reordering a parameter means changing both places.
   */
  protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolTitleBarBinding titleBar,
      View flStatusBar, View ivBack, View tvWithdrawDetail, View tvBtnWithdraw, SwipeRefreshLayout refreshLayout, TextView tvMoney,
      TextView tvTitle, TextView tvDesc, View flRule, View tvNoData, RecyclerView rvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.flStatusBar = flStatusBar;
    this.ivBack = ivBack;
    this.tvWithdrawDetail = tvWithdrawDetail;
    this.tvBtnWithdraw = tvBtnWithdraw;
    this.refreshLayout = refreshLayout;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.flRule = flRule;
    this.tvNoData = tvNoData;
    this.rvWithdraw = rvWithdraw;
  }

  /**
   * The implementation stores the value and does nothing more.
   */
  public abstract void setResultState(@Nullable ResultState<AnswerWithdrawBean.Result> resultState);

  @Nullable public ResultState<AnswerWithdrawBean.Result> getResultState() { return mResultState; }
}
