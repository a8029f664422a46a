package com.renbera.mag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renbera.mag.R;

/**
 * Binding for R.layout.activity_module_detail.
 */
public abstract class ActivityModuleDetailBinding extends ViewDataBinding {
  /**
   * Every view field is non-null and set once in the constructor; the Impl supplies each one from
   * its slot.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivModuleIcon;

  @NonNull
  public final LinearLayout llNormalActions;

  @NonNull
  public final LinearLayout llRemovedActions;

  @NonNull
  public final SwitchMaterial switchModule;

  @NonNull
  public final TextView tvModuleAuthor;

  @NonNull
  public final TextView tvModuleDescription;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvModuleTimestamp;

  @NonNull
  public final TextView tvModuleVersion;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical order of field names. Several share a type, so passing two
   * TextViews or ImageViews in the wrong order compiles but binds the wrong views.
   */
  protected ActivityModuleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivDelete,
      ImageView ivDownload,
      ImageView ivModuleIcon,
      LinearLayout llNormalActions,
      LinearLayout llRemovedActions,
      SwitchMaterial switchModule,
      TextView tvModuleAuthor,
      TextView tvModuleDescription,
      TextView tvModuleName,
      TextView tvModuleTimestamp,
      TextView tvModuleVersion,
      TextView tvRemove,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivModuleIcon = ivModuleIcon;
    this.llNormalActions = llNormalActions;
    this.llRemovedActions = llRemovedActions;
    this.switchModule = switchModule;
    this.tvModuleAuthor = tvModuleAuthor;
    this.tvModuleDescription = tvModuleDescription;
    this.tvModuleName = tvModuleName;
    this.tvModuleTimestamp = tvModuleTimestamp;
    this.tvModuleVersion = tvModuleVersion;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with no parent and no attach, using the default binding component, so the caller adds
   * the root to a view tree.
   */
  @NonNull
  public static ActivityModuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityModuleDetailBinding>inflateInternal(inflater, R.layout.activity_module_detail, null, false, DataBindingUtil.getDefaultComponent());
  }
}
