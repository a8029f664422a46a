/*
 * Holds typed references to the views of the item_module_removed layout, including a download icon
 * and progress bar, and the one bindable ModuleData shown in it. Static inflate and bind overloads
 * without a component fill in DataBindingUtil's default component and delegate to ViewDataBinding,
 * which builds the concrete subclass for the layout id. setModule is abstract; the subclass stores
 * the value in mModule and schedules a rebind that writes the module's text fields, timestamp
 * included, into the views.
 */
package com.renbera.mag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.mag.R;
import com.renbera.mag.performance.ModuleData;

public abstract class ItemModuleRemovedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvVersionAuthor;

  /**
   * The single bindable variable; getModule returns it and the subclass setModule writes it, null
   * being allowed.
   */
  @Bindable
  protected ModuleData mModule;

  /**
   * The views are held in final fields, fixed for the life of the binding; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ItemModuleRemovedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDownload, ProgressBar progressDownload, TextView tvDescription,
      TextView tvModuleName, TextView tvTimestamp, TextView tvVersionAuthor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDownload = ivDownload;
    this.progressDownload = progressDownload;
    this.tvDescription = tvDescription;
    this.tvModuleName = tvModuleName;
    this.tvTimestamp = tvTimestamp;
    this.tvVersionAuthor = tvVersionAuthor;
  }

  public abstract void setModule(@Nullable ModuleData module);

  @Nullable
  public ModuleData getModule() {
    return mModule;
  }

  @NonNull
  public static ItemModuleRemovedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModuleRemovedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<ItemModuleRemovedBinding>inflateInternal(inflater, R.layout.item_module_removed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModuleRemovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModuleRemovedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the card gets no container layout params until it is added
    // somewhere.
    return ViewDataBinding.<ItemModuleRemovedBinding>inflateInternal(inflater, R.layout.item_module_removed, null, false, component);
  }

  @NonNull
  public static ItemModuleRemovedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModuleRemovedBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view; the cast holds only if that view came from
    // item_module_removed.
    return (ItemModuleRemovedBinding)bind(component, view, R.layout.item_module_removed);
  }
}
