package com.renbera.mag.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_contact.
 */
public abstract class ActivityContactBinding extends ViewDataBinding {
  /**
   * No view fields; callers reach the layout only through getRoot().
   */
  protected ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
