/*
 * Gives the More screen typed access to its three clickable rows and the version text. bind looks
 * up each by id, and any missing one stops construction with an error naming it.
 */
package com.dalrotra.mediinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.mediinfo.R;

/**
 * Binding for the fragment_more layout: the disclaimer, feedback and about rows and the version line.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llDisclaimer;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAbout, @NonNull LinearLayout llDisclaimer, @NonNull LinearLayout llFeedback, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llDisclaimer = llDisclaimer;
    this.llFeedback = llFeedback;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // A break jumps past the return to the throw, with id left at the view that was not found.
    missingId: {
      id = R.id.llAbout;
      // Searches all descendants of the root; the root itself is not checked.
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llDisclaimer;
      LinearLayout llDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (llDisclaimer == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      // If the three rows exist but tvVersion is missing, id is R.id.tvVersion when the block is
      // left, and that name goes into the message.
      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentMoreBinding((LinearLayout) rootView, llAbout, llDisclaimer, llFeedback, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that lacks a view fails when the binding is made
    // instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
