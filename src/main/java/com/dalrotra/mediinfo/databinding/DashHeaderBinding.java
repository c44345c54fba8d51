/*
 * Binds the shared header layout, a RelativeLayout with ivBack, ivIcon and tvCName. It can be used
 * on its own through inflate, and the about and feedback bindings also use it nested, calling bind
 * on an included header view. bind requires all three children and throws a NullPointerException
 * naming the first absent one.
 */
package com.dalrotra.mediinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.mediinfo.R;

public final class DashHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCName;

  /**
   * Reached only from bind, once all three children are found.
   */
  private DashHeaderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull ImageView ivIcon, @NonNull TextView tvCName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.tvCName = tvCName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view at the header root. Attaching is done below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.dash_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivBack;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCName;
      TextView tvCName = ViewBindings.findChildViewById(rootView, id);
      if (tvCName == null) {
        break missingId;
      }

      // Casting here, after the lookups, makes a root that is not a RelativeLayout fail with
      // ClassCastException. When nested, that exception comes out of the outer binding's bind.
      return new DashHeaderBinding((RelativeLayout) rootView, ivBack, ivIcon, tvCName);
    }
    // Checks run ivBack, then ivIcon, then tvCName, so with ivIcon and tvCName both absent the
    // message names ivIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
