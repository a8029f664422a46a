/*
 * Binds the home page layout. mapBindings walks the view tree once and fills an eleven-slot array
 * with the LinearLayout root and the ten views listed in sViewsWithIds. The private constructor
 * casts them into the FragmentHomepageBinding fields. There are no layout expressions, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear the single dirty
 * bit.
 */
package com.renbera.mag.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbera.mag.R;

public class FragmentHomepageBindingImpl extends FragmentHomepageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run in layout order from 1 (iv_set) to 10 (feed_container). Slot 0 is the root,
        // which is why 11 is passed to mapBindings.
        sViewsWithIds.put(R.id.iv_set, 1);
        sViewsWithIds.put(R.id.btn_install, 2);
        sViewsWithIds.put(R.id.ll_download_progress, 3);
        sViewsWithIds.put(R.id.tv_download_status, 4);
        sViewsWithIds.put(R.id.btn_manage, 5);
        sViewsWithIds.put(R.id.ll_app_download_progress, 6);
        sViewsWithIds.put(R.id.tv_app_download_status, 7);
        sViewsWithIds.put(R.id.btn_patreon, 8);
        sViewsWithIds.put(R.id.btn_paypal, 9);
        sViewsWithIds.put(R.id.feed_container, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked out of order to match the parent's field order. For example,
        // llAppDownloadProgress takes slot 6 and llDownloadProgress takes slot 3; mixing them up
        // would send each status update to the other row.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has used it; setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
