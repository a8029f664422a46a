/*
 * Fills an item_module_card view with a module's name, description, enabled flag, version and
 * author. setModule and invalidateAll set bits in mDirtyFlags under this object's lock and request
 * a rebind; executeBindings later takes and clears those bits and, if any were set, reads the
 * module once and pushes the values into the switch and three text views. Bit 0x1 marks a new
 * module and bit 0x2 a full invalidation, and both lead to the same full refresh.
 */
package com.renbera.mag.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbera.mag.R;

public class ItemModuleCardBindingImpl extends ItemModuleCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have an id but no binding expression, with their slot in the
        // bindings array: icon 5, remove text 6, delete icon 7; slots 0 to 4 hold the root and the
        // expression-bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_module_icon, 5);
        sViewsWithIds.put(R.id.tv_remove, 6);
        sViewsWithIds.put(R.id.iv_delete, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemModuleCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus seven views, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemModuleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, so onFieldChange never has a field to react to; slots map as
        // 7 delete, 5 icon, 3 switch, 4 description, 1 name, 6 remove, 2 version/author.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Tags are cleared on the root and the four expression-bound views only; the three views
        // listed in sViewsWithIds are not touched here.
        this.mboundView0.setTag(null);
        this.switchModule.setTag(null);
        this.tvDescription.setTag(null);
        this.tvModuleName.setTag(null);
        this.tvVersionAuthor.setTag(null);
        // Marks the root so a later bind(view) on the same root can find this binding.
        setRootTag(root);
        // Forces the first executeBindings to fill every view even if setModule is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1; nothing is lost because
                // executeBindings treats 0x1 and 0x2 the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setModule or invalidateAll until the next executeBindings clears the
            // flags.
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
            setModule((com.renbera.mag.performance.ModuleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModule(@Nullable com.renbera.mag.performance.ModuleData Module) {
        // The field is written before the dirty bit is set, so a rebind that sees bit 0x1 reads
        // the new module.
        this.mModule = Module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs property observers of this binding that the module changed, then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setModule that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String moduleVersionString = null;
        boolean moduleEnabled = false;
        java.lang.String versionText = null;
        java.lang.String moduleDescription = null;
        com.renbera.mag.performance.ModuleData module = mModule;
        java.lang.String moduleAuthor = null;
        java.lang.String versionPrefix = null;
        java.lang.String versionAuthorText = null;
        java.lang.String moduleName = null;

        // 0x3 covers both the new-module bit and the full-invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null module every string stays null and enabled stays false; string
                // concatenation then turns the nulls into text, so the version line reads "vnull.
                // 作者 null". With version "1.2" and author "x" it reads "v1.2. 作者 x".
                if (module != null) {
                    // read module.description
                    moduleDescription = module.getDescription();
                    // read module.version
                    moduleVersionString = module.getVersion();
                    // read module.enabled
                    moduleEnabled = module.isEnabled();
                    // read module.author
                    moduleAuthor = module.getAuthor();
                    // read module.name
                    moduleName = module.getName();
                }


                // read "v" + module.version
                versionText = ("v" + moduleVersionString);


                // read ("v" + module.version) + ". 作者 "
                versionPrefix = (versionText) + (". 作者 ");


                // read (("v" + module.version) + ". 作者 ") + module.author
                versionAuthorText = (versionPrefix) + (moduleAuthor);
        }
        // Views are touched only when the bits taken above were non-zero, so a rebind with no
        // changes leaves them alone.
        if ((dirtyFlags & 0x3L) != 0) {

            // The switch shows the module's enabled state; the adapter changes the checked state
            // only when it differs from the current one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchModule, moduleEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, moduleDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModuleName, moduleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionAuthor, versionAuthorText);
        }
    }
}
