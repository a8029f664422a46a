package com.renbera.mag.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_install.
 */
public abstract class ActivityInstallBinding extends ViewDataBinding {
  /**
   * Non-null field filled from slot 1, the view with id btn_start_install.
   */
  @NonNull
  public final Button btnStartInstall;

  protected ActivityInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStartInstall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartInstall = btnStartInstall;
  }
}
