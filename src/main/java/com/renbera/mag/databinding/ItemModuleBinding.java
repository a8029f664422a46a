/*
 * Declares the views of one module row and the ModuleItem variable they display.
 * ItemModuleBindingImpl supplies the views and implements setModule, and getModule returns
 * whatever was last stored. inflate builds the row from R.layout.item_module with the default
 * binding component.
 */
package com.renbera.mag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renbera.mag.R;
import com.renbera.mag.performance.ModuleItem;

/**
 * Binding for R.layout.item_module.
 */
public abstract class ItemModuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivModuleIcon;

  @NonNull
  public final SwitchMaterial switchModule;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvModulePackage;

  /**
   * Written by the implementation's setModule and read in executeBindings; it is null until a
   * module is set.
   */
  @Bindable
  protected ModuleItem mModule;

  protected ItemModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivModuleIcon,
      SwitchMaterial switchModule,
      TextView tvModuleName,
      TextView tvModulePackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivModuleIcon = ivModuleIcon;
    this.switchModule = switchModule;
    this.tvModuleName = tvModuleName;
    this.tvModulePackage = tvModulePackage;
  }

  public abstract void setModule(@Nullable ModuleItem module);

  @Nullable
  public ModuleItem getModule() {
    return mModule;
  }

  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemModuleBinding>inflateInternal(inflater, R.layout.item_module, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
