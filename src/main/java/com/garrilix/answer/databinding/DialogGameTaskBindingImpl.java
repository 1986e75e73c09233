/*
 * Binds the game task dialog's two tab text views. Dirty bit 0x1 re-applies the selected state
 * from the type, and bit 0x2 attaches the click listeners. invalidateAll sets both bits, so the
 * first pass does both. Clicks go through ClickHandler objects created with source ids 1 and 2,
 * which call back into handleClick. handleClick forwards to whichever TabClickHandler is stored at
 * that moment. Only setType marks a rebind, and the other setters just store their value.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.GameTaskBean;
import com.garrilix.common.network.ResultState;
import unnamed.ClickHandler;

public class DialogGameTaskBindingImpl extends DialogGameTaskBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 and 4 are the views with ids, while slots 0 to 2 are the root and the two tab
        // texts.
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public DialogGameTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, two tab texts, refresh layout and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogGameTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwipeRefreshLayout) bindings[3], (RecyclerView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already used these tags to find each slot, so they are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 tell handleClick which tab was pressed.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x3 sets both bits, the type bit and the listener bit.
        synchronized(this) { mDirtyFlags = 0x3L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (mDirtyFlags != 0) return true; }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BR id. A value of the wrong type throws ClassCastException from the
        // cast, and an unknown id returns false.
        if (BR.type == variableId) setType((Integer) variable);
        else if (BR.viewModel == variableId) setViewModel((AnswerHomeViewModel) variable);
        else if (BR.click == variableId) setClick((GameTaskDialog.TabClickHandler) variable);
        else if (BR.result == variableId) setResult((ResultState<GameTaskBean.Result>) variable);
        else return false;
        return true;
    }

    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        // Marks only the type bit, so the next pass updates the selection but does not reattach
        // listeners.
        synchronized(this) { mDirtyFlags |= 0x1L; }
        // Notifies observers of BR.type before the rebind is requested.
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AnswerHomeViewModel ViewModel) {
        // Stored without a dirty bit or rebind, because no expression reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setClick(@Nullable GameTaskDialog.TabClickHandler Click) {
        // No rebind is needed, because handleClick reads this field on each click.
        this.mClick = Click;
    }

    @Override
    public void setResult(@Nullable ResultState<GameTaskBean.Result> Result) {
        this.mResult = Result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // marks a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // For example, mType 2 gives type 2, which leaves mboundView1 unselected and selects
            // mboundView2. A null mType gives 0, which selects neither.
            int type = mType == null ? 0 : mType;
            this.mboundView1.setSelected(type == 1);
            this.mboundView2.setSelected(type == 2);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only when bit 0x2 is set, which happens through invalidateAll.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Read once into a local, and a null handler makes the click do nothing.
        GameTaskDialog.TabClickHandler click = mClick;
        if (click == null) return;
        // Source 1 goes to the first tab, and every other id, in practice 2, goes to the second.
        if (sourceId == 1) click.onFirstTabClick();
        else click.onSecondTabClick();
    }

    /**
     * Replaced by 0x3 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
