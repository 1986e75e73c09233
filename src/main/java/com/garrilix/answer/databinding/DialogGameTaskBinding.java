/*
 * Base binding for the game task dialog. It exposes the refresh layout and the list, and declares
 * four bindable variables: type, viewModel, click and result. Each setter is abstract and each
 * getter returns the protected field. DialogGameTaskBindingImpl decides which setters trigger a
 * rebind.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.GameTaskBean;
import com.garrilix.common.network.ResultState;

/**
 * DialogGameTaskBindingImpl supplies the views and implements the setters.
 */
public abstract class DialogGameTaskBinding extends ViewDataBinding {
  @NonNull public final SwipeRefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;

  /**
   * The implementation treats null as 0. A value of 1 selects the first tab text, 2 selects the
   * second, and anything else selects neither.
   */
  @Bindable protected Integer mType;
  @Bindable protected AnswerHomeViewModel mViewModel;
  /**
   * Read when a tab is clicked rather than at bind time, so replacing it takes effect on the next
   * click.
   */
  @Bindable protected GameTaskDialog.TabClickHandler mClick;
  @Bindable protected ResultState<GameTaskBean.Result> mResult;

  protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the value and, for this variable only, mark a rebind.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable public Integer getType() { return mType; }

  public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

  @Nullable public AnswerHomeViewModel getViewModel() { return mViewModel; }

  public abstract void setClick(@Nullable GameTaskDialog.TabClickHandler click);

  @Nullable public GameTaskDialog.TabClickHandler getClick() { return mClick; }

  public abstract void setResult(@Nullable ResultState<GameTaskBean.Result> result);

  @Nullable public ResultState<GameTaskBean.Result> getResult() { return mResult; }

  /**
   * Uses the default component, and the mapper throws if the view's tag is not
   * "layout/dialog_game_task_0".
   */
  public static DialogGameTaskBinding bind(@NonNull View view) {
    return (DialogGameTaskBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_game_task);
  }
}
