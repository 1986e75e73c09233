/*
 * Binds the user wallet layout and drives an included tool title bar binding as a child.
 * mapBindings builds the child from the include entry and places it in slot 1. The constructor
 * registers it with setContainedBinding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the child, so the child rebinds and observes together with this
 * binding. No expressions of its own are bound.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.network.ResultState;

public class FragmentUserWalletBindingImpl extends FragmentUserWalletBinding {

    /**
     * Include info for a 14-slot binding array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include under the root (slot 0) becomes slot 1, built from library_mvvm's
        // tool_title_bar layout.
        sIncludes.setIncludes(0, new String[] {"tool_title_bar"}, new int[] {1}, new int[] {com.example.library_mvvm.R.layout.tool_title_bar});
        sViewsWithIds.put(R.id.flStatusBar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvWithdrawDetail, 4);
        sViewsWithIds.put(R.id.tvBtnWithdraw, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.tvMoney, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.tvDesc, 9);
        sViewsWithIds.put(R.id.flRule, 10);
        sViewsWithIds.put(R.id.tvNoData, 11);
        sViewsWithIds.put(R.id.rvWithdraw, 12);
    }
    private final LinearLayout mboundView0;

    public FragmentUserWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentUserWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the child binding, and slots 2 to 12 follow the id table above in order.
        super(bindingComponent, root, 0, (ToolTitleBarBinding) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4],
            (View) bindings[5], (SwipeRefreshLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9],
            (View) bindings[10], (View) bindings[11], (RecyclerView) bindings[12]);
        // Registers the child so it is treated as part of this binding.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x1L; }
        // Invalidates the child too, so its first pass runs with this one.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (mDirtyFlags != 0) return true; }
        // Reports pending work while either this binding or the child still has bindings to run.
        return titleBar.hasPendingBindings();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.resultState, which is 18, is accepted.
        if (BR.resultState != variableId) return false;
        setResultState((ResultState<AnswerWithdrawBean.Result>) variable);
        return true;
    }

    @Override
    public void setResultState(@Nullable ResultState<AnswerWithdrawBean.Result> ResultState) {
        // Stored without any dirty bit, so nothing is rebound.
        this.mResultState = ResultState;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the child.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No own expressions exist, so the flags are just cleared.
        synchronized(this) { mDirtyFlags = 0; }
        // Runs any pending bindings in the child.
        executeBindingsOn(titleBar);
    }

    /**
     * The constructor's invalidateAll resets this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
