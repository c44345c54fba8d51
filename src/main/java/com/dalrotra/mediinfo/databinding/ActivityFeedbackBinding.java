/*
 * Binds the feedback form layout: inflate loads R.layout.activity_feedback and passes the root to
 * bind, which looks up the ad container, the submit button, three EditTexts and the header, then
 * returns them in one holder. The header view is wrapped in a nested DashHeaderBinding. Binding
 * fails with a NullPointerException naming the first required id that is absent.
 */
package com.dalrotra.mediinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalrotra.mediinfo.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final EditText etUSerName;

  /**
   * Nested binding for the header include; its own views are reached through it.
   */
  @NonNull
  public final DashHeaderBinding header;

  /**
   * Only bind calls this, so each field is a view already confirmed present.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull MaterialButton btnSubmit,
      @NonNull EditText etEmail, @NonNull EditText etFeedback, @NonNull EditText etUSerName,
      @NonNull DashHeaderBinding header) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etFeedback = etFeedback;
    this.etUSerName = etUSerName;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, which bind
    // requires; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.adContainerView;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If both btn_submit and et_feedback were absent, the
      // message would name btn_submit.
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.etUSerName;
      EditText etUSerName = ViewBindings.findChildViewById(rootView, id);
      if (etUSerName == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // A header missing any of its own views fails inside DashHeaderBinding.bind, after all the other
      // views here have been found.
      DashHeaderBinding headerBinding = DashHeaderBinding.bind(header);

      // Because the cast comes at the end, a root that is not a RelativeLayout surfaces as
      // ClassCastException only after every view was found.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, adContainerView, btnSubmit,
          etEmail, etFeedback, etUSerName, headerBinding);
    }
    // id still holds the failed lookup, which is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
