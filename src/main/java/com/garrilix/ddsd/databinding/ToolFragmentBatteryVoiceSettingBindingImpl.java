/*
 * Concrete binding for the battery voice setting layout, which contains an included tool_title_bar
 * layout. Each lifecycle call is passed on to that nested binding: invalidateAll invalidates it,
 * hasPendingBindings asks it, setLifecycleOwner forwards the owner and executeBindings runs its
 * bindings. The title bar therefore refreshes together with this screen. The layout has no
 * variables, and setVariable rejects every id.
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
import com.garrilix.ddsd.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ToolFragmentBatteryVoiceSettingBindingImpl extends ToolFragmentBatteryVoiceSettingBinding {

    /**
     * Four slots in total: 0 is the root, 1 the included title bar, 2 magicIndicator and 3 vpNews.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include sits under slot 0, the root, is named tool_title_bar and takes binding slot
        // 1. It is built from the library's tool_title_bar layout.
        sIncludes.setIncludes(0, new String[] {"tool_title_bar"},
            new int[] {1}, new int[] {com.example.library_mvvm.R.layout.tool_title_bar});
        sViewsWithIds.put(R.id.magicIndicator, 2);
        sViewsWithIds.put(R.id.vpNews, 3);
    }
    private final LinearLayout mboundView0;

    public ToolFragmentBatteryVoiceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolFragmentBatteryVoiceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MagicIndicator) bindings[2]
            , (ViewPager2) bindings[3]
            , (ToolTitleBarBinding) bindings[1]);
        // Marks titleBar as contained in this binding, so a rebind the title bar requests is
        // routed through this binding.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single full-rebind bit and invalidates the title bar too, so both are bound
        // again on the next pass.
        synchronized(this) { mDirtyFlags = 0x1L; }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (mDirtyFlags != 0) return true; }
        // This binding having nothing pending still counts as pending when the title bar has work
        // left.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it binds is observed with this
        // screen's lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this pass. This binding has no expressions
        // of its own, so its flags are only cleared.
        executeBindingsOn(titleBar);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
