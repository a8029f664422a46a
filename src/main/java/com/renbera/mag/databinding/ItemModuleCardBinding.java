/*
 * Holds typed references to the views of the item_module_card layout and the one bindable
 * ModuleData shown in it, and offers static factories that inflate that layout or attach to an
 * already inflated view. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to ViewDataBinding, which builds the concrete subclass for the layout id.
 * setModule is left abstract; the subclass stores the value in mModule and schedules a rebind that
 * copies the module's fields into the views.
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
import com.renbera.mag.performance.ModuleData;

public abstract class ItemModuleCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivModuleIcon;

  @NonNull
  public final SwitchMaterial switchModule;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvVersionAuthor;

  /**
   * The single bindable variable; getModule returns it and the subclass setModule writes it, and
   * null is allowed, in which case the subclass binds empty text and an unchecked switch.
   */
  @Bindable
  protected ModuleData mModule;

  /**
   * Each view is stored in a final field, so these references stay fixed for the life of the
   * binding; _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected ItemModuleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivModuleIcon, SwitchMaterial switchModule,
      TextView tvDescription, TextView tvModuleName, TextView tvRemove,
      TextView tvVersionAuthor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivModuleIcon = ivModuleIcon;
    this.switchModule = switchModule;
    this.tvDescription = tvDescription;
    this.tvModuleName = tvModuleName;
    this.tvRemove = tvRemove;
    this.tvVersionAuthor = tvVersionAuthor;
  }

  public abstract void setModule(@Nullable ModuleData module);

  @Nullable
  public ModuleData getModule() {
    return mModule;
  }

  @NonNull
  public static ItemModuleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModuleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot false, root only
    // supplies layout params and the card is not added to it.
    return ViewDataBinding.<ItemModuleCardBinding>inflateInternal(inflater, R.layout.item_module_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModuleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModuleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned card has no layout params from a container until
    // something adds it.
    return ViewDataBinding.<ItemModuleCardBinding>inflateInternal(inflater, R.layout.item_module_card, null, false, component);
  }

  @NonNull
  public static ItemModuleCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModuleCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated; the cast holds only if the view came from
    // item_module_card.
    return (ItemModuleCardBinding)bind(component, view, R.layout.item_module_card);
  }
}
