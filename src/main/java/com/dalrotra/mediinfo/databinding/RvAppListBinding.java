/*
 * Gives an app-list row typed access to its icon, title and description, the tappable app row and
 * the view-all row. inflate builds the tree, and bind checks all five ids under the root, throwing
 * with the first one missing.
 */
package com.dalrotra.mediinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.mediinfo.R;

/**
 * Binding for the rv_app_list layout: an app row and the "view all apps" row.
 */
public final class RvAppListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvAppDesc;

  @NonNull
  public final TextView idTvAppTitle;

  @NonNull
  public final LinearLayout idllViewAllApps;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llApp;

  /**
   * Private: a binding exists only once bind has found all five views.
   */
  private RvAppListBinding(@NonNull LinearLayout rootView, @NonNull TextView idTvAppDesc, @NonNull TextView idTvAppTitle, @NonNull LinearLayout idllViewAllApps, @NonNull ImageView ivAppIcon, @NonNull LinearLayout llApp) {
    this.rootView = rootView;
    this.idTvAppDesc = idTvAppDesc;
    this.idTvAppTitle = idTvAppTitle;
    this.idllViewAllApps = idllViewAllApps;
    this.ivAppIcon = ivAppIcon;
    this.llApp = llApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root its layout params; addView then
    // attaches when asked.
    View root = inflater.inflate(R.layout.rv_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAppListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each failed lookup breaks here with id naming it; success returns from inside the block.
    missingId: {
      id = R.id.idTvAppDesc;
      // Looked up among descendants; the root is not searched.
      TextView idTvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (idTvAppDesc == null) {
        break missingId;
      }

      id = R.id.idTvAppTitle;
      TextView idTvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvAppTitle == null) {
        break missingId;
      }

      id = R.id.idllViewAllApps;
      LinearLayout idllViewAllApps = ViewBindings.findChildViewById(rootView, id);
      if (idllViewAllApps == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // Last lookup: if only llApp is missing, the four before it succeed and the error names
      // llApp.
      id = R.id.llApp;
      LinearLayout llApp = ViewBindings.findChildViewById(rootView, id);
      if (llApp == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new RvAppListBinding((LinearLayout) rootView, idTvAppDesc, idTvAppTitle, idllViewAllApps, ivAppIcon, llApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so every public field is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
