/*
 * Exposes ten home page views as typed fields: the install and manage buttons, two further
 * buttons, the feed container, the ivSet image, and two progress rows, each with its own status
 * TextView. FragmentHomepageBindingImpl constructs it from its mapped view array, and the final
 * fields stay fixed for the binding's lifetime.
 */
package com.renbera.mag.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_homepage.
 */
public abstract class FragmentHomepageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInstall;

  @NonNull
  public final Button btnManage;

  @NonNull
  public final Button btnPatreon;

  @NonNull
  public final Button btnPaypal;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout llAppDownloadProgress;

  @NonNull
  public final LinearLayout llDownloadProgress;

  @NonNull
  public final TextView tvAppDownloadStatus;

  @NonNull
  public final TextView tvDownloadStatus;

  /**
   * Parameters come in field-name order, not layout order, which is why the implementation reads
   * its slots out of sequence.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInstall,
      Button btnManage,
      Button btnPatreon,
      Button btnPaypal,
      FrameLayout feedContainer,
      ImageView ivSet,
      LinearLayout llAppDownloadProgress,
      LinearLayout llDownloadProgress,
      TextView tvAppDownloadStatus,
      TextView tvDownloadStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInstall = btnInstall;
    this.btnManage = btnManage;
    this.btnPatreon = btnPatreon;
    this.btnPaypal = btnPaypal;
    this.feedContainer = feedContainer;
    this.ivSet = ivSet;
    this.llAppDownloadProgress = llAppDownloadProgress;
    this.llDownloadProgress = llDownloadProgress;
    this.tvAppDownloadStatus = tvAppDownloadStatus;
    this.tvDownloadStatus = tvDownloadStatus;
  }
}
