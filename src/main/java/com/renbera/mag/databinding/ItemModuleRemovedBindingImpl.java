/*
 * Fills an item_module_removed view with a module's name, description, timestamp, version and
 * author. setModule and invalidateAll set bits in mDirtyFlags under this object's lock and request
 * a rebind; executeBindings takes and clears the bits and, if any were set, reads the module and
 * writes four text views. The download icon and progress bar are located by id but never written
 * here. Bit 0x1 marks a new module and 0x2 a full invalidation; both cause the same full refresh.
 */
package com.renbera.mag.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbera.mag.R;

public class ItemModuleRemovedBindingImpl extends ItemModuleRemovedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The download icon takes slot 5 and the progress bar slot 6; slots 0 to 4 hold the root
        // and the four expression-bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_download, 5);
        sViewsWithIds.put(R.id.progress_download, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Every bit set at first, so the binding is dirty before the constructor narrows the flags to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemModuleRemovedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six views, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemModuleRemovedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields; slots map as 5 download, 6 progress, 3 description, 1 name,
        // 4 timestamp, 2 version/author.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Tags are cleared on the root and the four text views bound by expressions; the icon and
        // progress bar keep theirs.
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvModuleName.setTag(null);
        this.tvTimestamp.setTag(null);
        this.tvVersionAuthor.setTag(null);
        // Marks the root so a later bind(view) on it finds this binding.
        setRootTag(root);
        // Guarantees the first pass fills every text view even without a setModule call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1; executeBindings handles 0x1 and 0x2 identically, so no
                // update is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setModule or invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id; a value with id 2 that is not a ModuleData throws
        // ClassCastException.
        boolean variableSet = true;
        // 2 is the binding id of the module variable
        if (2 == variableId) {
            setModule((com.renbera.mag.performance.ModuleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModule(@Nullable com.renbera.mag.performance.ModuleData Module) {
        // The field is set before the dirty bit, so a pass that sees bit 0x1 reads the new module.
        this.mModule = Module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs property observers of the change, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock makes a concurrent setModule set new
            // bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String versionText = null;
        java.lang.String moduleName = null;
        java.lang.String versionAuthorText = null;
        java.lang.String versionPrefix = null;
        java.lang.String moduleAuthor = null;
        java.lang.String moduleTimestamp = null;
        java.lang.String moduleVersion = null;
        java.lang.String moduleDescription = null;
        com.renbera.mag.performance.ModuleData module = mModule;

        // 0x3 covers the new-module and full-invalidation bits.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null module leaves every string null, so the version line becomes "版本: null |
                // 作者: null"; with version "2.0" and author "x" it is "版本: 2.0 | 作者: x".
                if (module != null) {
                    // read module.description
                    moduleDescription = module.getDescription();
                    // read module.version
                    moduleVersion = module.getVersion();
                    // read module.timestamp
                    moduleTimestamp = module.getTimestamp();
                    // read module.author
                    moduleAuthor = module.getAuthor();
                    // read module.name
                    moduleName = module.getName();
                }


                // read "版本: " + module.version
                versionText = ("版本: " + moduleVersion);


                // read ("版本: " + module.version) + " | 作者: "
                versionPrefix = (versionText + " | 作者: ");


                // read (("版本: " + module.version) + " | 作者: ") + module.author
                versionAuthorText = (versionPrefix + moduleAuthor);
        }
        // Text views are written only when some dirty bit was taken above.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, moduleDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModuleName, moduleName);
            // The timestamp is shown exactly as the module returns it, with no formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimestamp, moduleTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionAuthor, versionAuthorText);
        }
    }
}
