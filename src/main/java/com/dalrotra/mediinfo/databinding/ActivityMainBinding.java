/*
 * Binds the main screen layout, whose RelativeLayout root holds an ad FrameLayout, a
 * MorphBottomNavigationView, a content FrameLayout and an ad LinearLayout. inflate loads
 * R.layout.activity_main and delegates to bind. bind checks each required child and returns them
 * in one holder, or throws a NullPointerException naming the first absent id.
 */
package com.dalrotra.mediinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.mediinfo.R;
import com.tbuonomo.morphbottomnavigation.MorphBottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root itself rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final MorphBottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout idLLAds;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull FrameLayout adContainerView,
      @NonNull MorphBottomNavigationView bottomNav, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout idLLAds) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.adContainerView = adContainerView;
    this.bottomNav = bottomNav;
    this.frameLayout = frameLayout;
    this.idLLAds = idLLAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the layout root bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing-view check. findChildViewById searches only below the root, so the root
      // could not be found by lookup.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.adContainerView;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      MorphBottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.idLLAds;
      LinearLayout idLLAds = ViewBindings.findChildViewById(rootView, id);
      if (idLLAds == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, activityMain, adContainerView,
          bottomNav, frameLayout, idLLAds);
    }
    // Only reached by a break; id names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
