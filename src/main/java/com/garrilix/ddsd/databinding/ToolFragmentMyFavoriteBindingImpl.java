/*
 * Binds the favorites screen, which holds an included title bar, an indicator background, a
 * MagicIndicator and a ViewPager2. No view here is driven by an expression: the view model and
 * click proxy are only stored, and executeBindings only runs the title bar's own bindings. The
 * included ToolTitleBarBinding is kept in step through invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings, so callers drive only this outer binding.
 */
package com.garrilix.ddsd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;
import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.ddsd.BR;
import com.garrilix.ddsd.R;
import com.garrilix.ddsd.ui.fragment.ToolMyFavoriteFragment;
import com.garrilix.ddsd.viewmodel.ToolMyFavoriteViewModel;
import com.hjq.shape.layout.ShapeFrameLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ToolFragmentMyFavoriteBindingImpl extends ToolFragmentMyFavoriteBinding {

    /**
     * Sized 5 to match the bindings array, so an include can be recorded against any index.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title bar is included inside the root (index 0), and its binding lands in bindings
        // slot 1.
        sIncludes.setIncludes(0, new String[] {"tool_title_bar"},
            new int[] {1}, new int[] {com.example.library_mvvm.R.layout.tool_title_bar});
        sViewsWithIds.put(R.id.flIndicatorBg, 2);
        sViewsWithIds.put(R.id.magicIndicator, 3);
        sViewsWithIds.put(R.id.vpNews, 4);
    }
    private final LinearLayout mboundView0;

    public ToolFragmentMyFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, included title bar and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolFragmentMyFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is bound here.
        super(bindingComponent, root, 0
            , (ShapeFrameLayout) bindings[2]
            , (ToolTitleBarBinding) bindings[1]
            , (MagicIndicator) bindings[3]
            , (ViewPager2) bindings[4]);
        // Registers the title bar as a child so its rebinds are tied to this binding.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 2 is the full-invalidation marker; the title bar is invalidated as well so both
        // rebind together.
        synchronized(this) { mDirtyFlags = 0x4L; }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (mDirtyFlags != 0) return true; }
        // Pending if either this binding or the included title bar still has work.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) setViewModel((ToolMyFavoriteViewModel) variable);
        else if (BR.fragmentProxy == variableId) setFragmentProxy((ToolMyFavoriteFragment.ClickProxy) variable);
        else return false;
        return true;
    }

    @Override
    public void setViewModel(@Nullable ToolMyFavoriteViewModel ViewModel) {
        // Stored without a dirty bit or rebind, since no expression reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setFragmentProxy(@Nullable ToolMyFavoriteFragment.ClickProxy FragmentProxy) {
        this.mFragmentProxy = FragmentProxy;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar's LiveData observers follow the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here can become dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared but unused; the only work is running the included title bar's
        // pending bindings.
        executeBindingsOn(titleBar);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
