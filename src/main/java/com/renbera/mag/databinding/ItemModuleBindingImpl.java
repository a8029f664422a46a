/*
 * Binds one module row to a ModuleItem. setModule stores the item, marks bit 0x1 and schedules a
 * rebind; invalidateAll marks bit 0x2. Either bit makes executeBindings read enabled, name and
 * packageName and push them through the library binding adapters into the switch and the two
 * TextViews.
 */
package com.renbera.mag.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbera.mag.R;

public class ItemModuleBindingImpl extends ItemModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is listed by id, in slot 4. The name, package and switch views fill slots
        // 1 to 3 during mapping, which is why the constructor clears their tags.
        sViewsWithIds.put(R.id.iv_module_icon, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three views receive the values in executeBindings; their tags are cleared now that
        // mapping has found them.
        this.switchModule.setTag(null);
        this.tvModuleName.setTag(null);
        this.tvModulePackage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, so a pending 0x1 is dropped.
                // executeBindings still runs the full update because it tests both bits (0x3).
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 2 is the binding id of the module variable
        if (2 == variableId) {
            setModule((com.renbera.mag.performance.ModuleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModule(@Nullable com.renbera.mag.performance.ModuleItem Module) {
        this.mModule = Module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Copies and resets the flags inside the lock, so a setModule that arrives while the
            // views update sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean moduleEnabled = false;
        java.lang.String moduleName = null;
        java.lang.String modulePackageName = null;
        com.renbera.mag.performance.ModuleItem module = mModule;

        // If module is null, the defaults stay, so the switch gets false and both texts get null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (module != null) {
                    // read module.enabled
                    moduleEnabled = module.isEnabled();
                    // read module.name
                    moduleName = module.getName();
                    // read module.packageName
                    modulePackageName = module.getPackageName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchModule, moduleEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModuleName, moduleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModulePackage, modulePackageName);
        }
    }
}
