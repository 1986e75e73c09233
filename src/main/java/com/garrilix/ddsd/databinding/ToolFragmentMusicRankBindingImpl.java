/*
 * Concrete binding for the music rank layout that maps the inflated view tree into fields and
 * routes taps on the four tiles to the fragment's ClickProxy. The constructor gathers views into a
 * 12-slot array through mapBindings, hands them to the base constructor, builds four ClickHandler
 * listeners with ids 1 to 4, and calls invalidateAll. The rebind that follows runs
 * executeBindings, which installs the listeners when flag 0x4 is set. Later taps arrive in
 * handleClick, which looks up mProxy at that moment and calls the matching open method. The
 * setters and executeBindings change mDirtyFlags only under the instance lock.
 */
package com.garrilix.ddsd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ddsd.R;
import com.garrilix.ddsd.BR;

import unnamed.ClickHandler;

public class ToolFragmentMusicRankBindingImpl extends ToolFragmentMusicRankBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an android:id but no binding expression to their slots in the
        // bindings array. Slots 0 to 4 go to the root and the four tagged frames.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shapeConstraintLayout7, 5);
        sViewsWithIds.put(R.id.rvMusic3, 6);
        sViewsWithIds.put(R.id.shapeConstraintLayout6, 7);
        sViewsWithIds.put(R.id.rvMusic2, 8);
        sViewsWithIds.put(R.id.shapeConstraintLayout5, 9);
        sViewsWithIds.put(R.id.rvMusic1, 10);
        sViewsWithIds.put(R.id.rvMusic4, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ToolFragmentMusicRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each index from 0 to 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMusicRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // always returns false. Slot order differs from field order: frameFirst is slot 3 and
        // frameThird is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[9]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            );
        // Clears the binding tags that were left on the frames and the root during mapping.
        this.frameFirst.setTag(null);
        this.frameSecond.setTag(null);
        this.frameThird.setTag(null);
        this.frameFourth.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 4);
        mCallback3 = new ClickHandler(this, 2);
        // Replaces the all-ones starting flags with 0x4, so the first executeBindings installs the
        // tile listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value. This stays true until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.ddsd.viewmodel.ToolMusicRankViewModel) variable);
        }
        else if (BR.proxy == variableId) {
            setProxy((com.garrilix.ddsd.ui.fragment.ToolMusicRankFragment.ClickProxy) variable);
        }
        else {
            // Returning false for an unknown id tells a generic caller that this layout does not
            // declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.ddsd.viewmodel.ToolMusicRankViewModel ViewModel) {
        // Only stores the value. No flag is set, no rebind is requested, and nothing in
        // executeBindings reads the view model.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setProxy(@Nullable com.garrilix.ddsd.ui.fragment.ToolMusicRankFragment.ClickProxy Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Flag 0x2 marks the proxy, but executeBindings acts only on 0x4. The rebind therefore
            // just clears the flag, and the new proxy takes effect through handleClick's lookup at
            // tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so any change made while the bindings
            // run is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so the listeners are installed once per invalidation and
        // not again on each proxy change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.frameFirst.setOnClickListener(mCallback1);
            this.frameSecond.setOnClickListener(mCallback3);
            this.frameThird.setOnClickListener(mCallback4);
            this.frameFourth.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int rootId, android.view.View callbackArg_0) {

        com.garrilix.ddsd.ui.fragment.ToolMusicRankFragment.ClickProxy proxy = null;
        boolean hasProxy = false;

        // Example: a tap on frameThird fires the listener with id 1, which calls openNewRank if a
        // proxy is set. With no proxy the tap is ignored.
        switch(rootId) {

            case 1: {
                proxy = mProxy;
                hasProxy = proxy != null;

                if (hasProxy) {

                    proxy.openNewRank();
                }

                break;
            }

            case 2: {
                proxy = mProxy;
                hasProxy = proxy != null;

                if (hasProxy) {

                    proxy.openRiseRank();
                }

                break;
            }

            case 3: {
                proxy = mProxy;
                hasProxy = proxy != null;

                if (hasProxy) {

                    proxy.openHotRank();
                }

                break;
            }

            case 4: {
                proxy = mProxy;
                hasProxy = proxy != null;

                if (hasProxy) {

                    proxy.openPopularRank();
                }

            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): proxy
        flag 2 (0x4L): null
    flag mapping end*/
}
