/*
 * Implements the sound main binding by locating the layout's views and storing its two variables.
 * No expression reads the variables, so the setters trigger no rebind, and executeBindings only
 * clears the dirty flags. The constructor maps the views, clears their binding tags and schedules
 * one initial pass through invalidateAll.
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
import com.garrilix.ddsd.ui.fragment.ToolSoundMainFragment;
import com.garrilix.ddsd.viewmodel.ToolSoundMainViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ToolFragmentSoundMainBindingImpl extends ToolFragmentSoundMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views get indices 1–3 after the root at 0.
        sViewsWithIds.put(R.id.flTranslucent, 1);
        sViewsWithIds.put(R.id.magicIndicator, 2);
        sViewsWithIds.put(R.id.vpNews, 3);
    }
    private final LinearLayout mboundView0;

    public ToolFragmentSoundMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root plus the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolFragmentSoundMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is bound.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (MagicIndicator) bindings[2]
            , (ViewPager2) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending so the first pass runs and clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 2 is the full-invalidation marker; the setters set no bits, so only invalidateAll
        // makes this binding pending.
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
        if (BR.viewModel == variableId) setViewModel((ToolSoundMainViewModel) variable);
        else if (BR.fragmentProxy == variableId) setFragmentProxy((ToolSoundMainFragment.ClickProxy) variable);
        else return false;
        return true;
    }

    @Override
    public void setViewModel(@Nullable ToolSoundMainViewModel ViewModel) {
        // Stored without a dirty bit, since no expression reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setFragmentProxy(@Nullable ToolSoundMainFragment.ClickProxy FragmentProxy) {
        this.mFragmentProxy = FragmentProxy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here can become dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing the flags is the whole pass, which lets hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
