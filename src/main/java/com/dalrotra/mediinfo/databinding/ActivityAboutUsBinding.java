/*
 * Binds the about-us screen layout: both inflate methods load R.layout.activity_about_us and pass
 * the root to bind, which looks up nine required views under a RelativeLayout root and wraps them
 * in one immutable holder. Callers can also call bind directly on a view they already inflated.
 * The header child is wrapped in its own DashHeaderBinding, so the header's views are reached
 * through the header field rather than as fields here. Any missing id stops binding with a
 * NullPointerException naming that id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.mediinfo.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  /**
   * Holds the nested binding for the included header, not the header View itself; header.getRoot()
   * gives that view.
   */
  @NonNull
  public final DashHeaderBinding header;

  @NonNull
  public final LinearLayout idLLAbout;

  @NonNull
  public final FrameLayout idLLAds;

  @NonNull
  public final RecyclerView idRvAppList;

  @NonNull
  public final AppCompatTextView idTvDesc;

  @NonNull
  public final TextView idTvRating;

  @NonNull
  public final TextView idTvSendFeedback;

  @NonNull
  public final AppCompatTextView idTvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, and no field of
   * such an instance is null.
   */
  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull DashHeaderBinding header,
      @NonNull LinearLayout idLLAbout, @NonNull FrameLayout idLLAds,
      @NonNull RecyclerView idRvAppList, @NonNull AppCompatTextView idTvDesc,
      @NonNull TextView idTvRating, @NonNull TextView idTvSendFeedback,
      @NonNull AppCompatTextView idTvTitle) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.header = header;
    this.idLLAbout = idLLAbout;
    this.idLLAds = idLLAds;
    this.idRvAppList = idRvAppList;
    this.idTvDesc = idTvDesc;
    this.idTvRating = idTvRating;
    this.idTvSendFeedback = idTvSendFeedback;
    this.idTvTitle = idTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout params, and attaching is done
    // by hand below so that bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.adContainerView;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header child is bound as a nested DashHeaderBinding, so its own required views are checked
      // here too and a missing one fails before the later lookups run.
      DashHeaderBinding headerBinding = DashHeaderBinding.bind(header);

      id = R.id.idLLAbout;
      LinearLayout idLLAbout = ViewBindings.findChildViewById(rootView, id);
      if (idLLAbout == null) {
        break missingId;
      }

      id = R.id.idLLAds;
      FrameLayout idLLAds = ViewBindings.findChildViewById(rootView, id);
      if (idLLAds == null) {
        break missingId;
      }

      id = R.id.idRvAppList;
      RecyclerView idRvAppList = ViewBindings.findChildViewById(rootView, id);
      if (idRvAppList == null) {
        break missingId;
      }

      id = R.id.idTvDesc;
      AppCompatTextView idTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (idTvDesc == null) {
        break missingId;
      }

      id = R.id.idTvRating;
      TextView idTvRating = ViewBindings.findChildViewById(rootView, id);
      if (idTvRating == null) {
        break missingId;
      }

      id = R.id.idTvSendFeedback;
      TextView idTvSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (idTvSendFeedback == null) {
        break missingId;
      }

      id = R.id.idTvTitle;
      AppCompatTextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      // The cast runs only now, after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, adContainerView, headerBinding,
          idLLAbout, idLLAds, idRvAppList, idTvDesc, idTvRating, idTvSendFeedback, idTvTitle);
    }
    // Reached only through a break: getResourceName turns the last id tried, which is the first
    // one missing, into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
