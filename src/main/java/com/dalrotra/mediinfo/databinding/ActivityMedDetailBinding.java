/*
 * Binds the medicine detail screen: a RelativeLayout root holding a CardView, several TextViews,
 * header views and ad containers. inflate loads R.layout.activity_med_detail and hands the root to
 * bind. bind requires eight children plus the root itself and returns them in one holder, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.dalrotra.mediinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.mediinfo.R;

public final class ActivityMedDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final CardView idCvMedicalTest;

  /**
   * A FrameLayout here, while the main screen's view with this id is a LinearLayout; each binding
   * casts to the type in its own layout.
   */
  @NonNull
  public final FrameLayout idLLAds;

  @NonNull
  public final RelativeLayout idRlHeader;

  @NonNull
  public final TextView idTvMed;

  @NonNull
  public final TextView idTvMedDesc;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final TextView tvCName;

  /**
   * Private: only bind constructs it, once the root and all eight children are in hand.
   */
  private ActivityMedDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull FrameLayout adContainerView,
      @NonNull CardView idCvMedicalTest, @NonNull FrameLayout idLLAds,
      @NonNull RelativeLayout idRlHeader, @NonNull TextView idTvMed,
      @NonNull TextView idTvMedDesc, @NonNull LinearLayout ivBack, @NonNull TextView tvCName) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.adContainerView = adContainerView;
    this.idCvMedicalTest = idCvMedicalTest;
    this.idLLAds = idLLAds;
    this.idRlHeader = idRlHeader;
    this.idTvMed = idTvMed;
    this.idTvMedDesc = idTvMedDesc;
    this.ivBack = ivBack;
    this.tvCName = tvCName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root comes back for bind. An attach request is
    // handled below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_med_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Taking the root by cast first means a wrong root type throws ClassCastException before any
      // id is checked.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.adContainerView;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.idCvMedicalTest;
      CardView idCvMedicalTest = ViewBindings.findChildViewById(rootView, id);
      if (idCvMedicalTest == null) {
        break missingId;
      }

      id = R.id.idLLAds;
      FrameLayout idLLAds = ViewBindings.findChildViewById(rootView, id);
      if (idLLAds == null) {
        break missingId;
      }

      id = R.id.idRlHeader;
      RelativeLayout idRlHeader = ViewBindings.findChildViewById(rootView, id);
      if (idRlHeader == null) {
        break missingId;
      }

      id = R.id.idTvMed;
      TextView idTvMed = ViewBindings.findChildViewById(rootView, id);
      if (idTvMed == null) {
        break missingId;
      }

      id = R.id.idTvMedDesc;
      TextView idTvMedDesc = ViewBindings.findChildViewById(rootView, id);
      if (idTvMedDesc == null) {
        break missingId;
      }

      id = R.id.ivBack;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvCName;
      TextView tvCName = ViewBindings.findChildViewById(rootView, id);
      if (tvCName == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as activityMain.
      return new ActivityMedDetailBinding((RelativeLayout) rootView, activityMain, adContainerView,
          idCvMedicalTest, idLLAds, idRlHeader, idTvMed, idTvMedDesc, ivBack, tvCName);
    }
    // Only a break reaches this. For example, with adContainerView present and idCvMedicalTest
    // absent, the second check breaks and the message names idCvMedicalTest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
