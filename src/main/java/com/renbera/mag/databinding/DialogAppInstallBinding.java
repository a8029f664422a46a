/*
 * Exposes the install dialog's three buttons as fields. inflate builds the dialog_app_install
 * layout together with its binding so the caller can wire the buttons.
 */
package com.renbera.mag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.mag.R;

/**
 * Binding for R.layout.dialog_app_install.
 */
public abstract class DialogAppInstallBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final Button btnLog;

  protected DialogAppInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnInstall,
      Button btnLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnInstall = btnInstall;
    this.btnLog = btnLog;
  }

  @NonNull
  public static DialogAppInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogAppInstallBinding>inflateInternal(inflater, R.layout.dialog_app_install, null, false, DataBindingUtil.getDefaultComponent());
  }
}
