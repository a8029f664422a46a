package com.renbera.mag.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_about_us.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  /**
   * Non-null field filled from slot 1 of the mapped views, the view with id version_name.
   */
  @NonNull
  public final TextView versionName;

  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionName = versionName;
  }
}
