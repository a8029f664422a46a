/*
 * Holds direct references to the detail screen's icon, switch and two TextViews.
 * ActivitySuperUserDetailBindingImpl supplies them from its mapped view array, and
 * SuperUserDetailActivity fills them and listens to them from code.
 */
package com.renbera.mag.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for R.layout.activity_super_user_detail.
 */
public abstract class ActivitySuperUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivModuleIcon;

  @NonNull
  public final SwitchMaterial switchModule;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvModulePackage;

  /**
   * The local field count is passed on unchanged; the implementation passes 0 because the layout
   * observes no fields.
   */
  protected ActivitySuperUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
}
