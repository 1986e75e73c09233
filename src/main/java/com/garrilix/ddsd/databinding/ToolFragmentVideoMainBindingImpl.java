/*
 * Concrete binding for the main video layout. It exposes three views by id and stores a view model
 * and a click proxy, but pushes nothing into the views. Construction maps the tree, clears the
 * root's binding tag, registers on the root and invalidates, and the resulting executeBindings
 * pass only resets the dirty flags. Neither setter marks anything dirty, so setting the variables
 * schedules no work.
 */
package com.garrilix.ddsd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.garrilix.ddsd.BR;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolVideoMainFragment;
import com.garrilix.ddsd.viewmodel.ToolVideoMainViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ToolFragmentVideoMainBindingImpl extends ToolFragmentVideoMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All three exposed views are found by id into slots 1 to 3, with slot 0 the LinearLayout
        // root; hence the array length of 4.
        sViewsWithIds.put(R.id.flTranslucent, 1);
        sViewsWithIds.put(R.id.magicIndicator, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    private final LinearLayout mboundView0;

    public ToolFragmentVideoMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolFragmentVideoMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (MagicIndicator) bindings[2]
            , (ViewPager2) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores the binding in the root's tag so DataBindingUtil.getBinding can return it from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // After this, hasPendingBindings reports true until the scheduled pass clears the flags.
        synchronized(this) { mDirtyFlags = 0x4L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (mDirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false; a value of the wrong type throws ClassCastException in the cast.
        if (BR.vm == variableId) setVm((ToolVideoMainViewModel) variable);
        else if (BR.click == variableId) setClick((ToolVideoMainFragment.ClickProxy) variable);
        else return false;
        return true;
    }

    @Override
    public void setVm(@Nullable ToolVideoMainViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setClick(@Nullable ToolVideoMainFragment.ClickProxy Click) {
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // No view is updated here; clearing the flags under the lock is what makes
            // hasPendingBindings turn false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
