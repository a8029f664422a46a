/*
 * Gives typed access to the rv_modules RecyclerView of the fragment_mine layout, filled by
 * FragmentMineBindingImpl from its mapped views.
 */
package com.renbera.mag.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_mine.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvModules;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvModules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvModules = rvModules;
  }
}
