package com.renbera.mag.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_set.
 */
public abstract class ActivitySetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvContact;

  /**
   * Both views are TextViews, so passing them in swapped order compiles but puts the about and
   * contact views in each other's fields.
   */
  protected ActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAboutUs,
      TextView tvContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAboutUs = tvAboutUs;
    this.tvContact = tvContact;
  }
}
