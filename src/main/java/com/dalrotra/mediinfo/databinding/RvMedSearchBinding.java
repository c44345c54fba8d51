/*
 * Wraps one search-result row: the root serves as idRlChildItem, and the name text is the only
 * view looked up, so it is the one that can be reported missing.
 */
package com.dalrotra.mediinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.mediinfo.R;

/**
 * Binding for the rv_med_search layout, a search result row; the root is idRlChildItem.
 */
public final class RvMedSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout idRlChildItem;

  @NonNull
  public final TextView idTvMedName;

  private RvMedSearchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout idRlChildItem, @NonNull TextView idTvMedName) {
    this.rootView = rootView;
    this.idRlChildItem = idRlChildItem;
    this.idTvMedName = idTvMedName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no layout params from one and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_med_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMedSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root's own id can't be found by findChildViewById, which looks only below the root, so
      // the cast root is used.
      RelativeLayout idRlChildItem = (RelativeLayout) rootView;

      id = R.id.idTvMedName;
      // Null when the layout has no idTvMedName under its root.
      TextView idTvMedName = ViewBindings.findChildViewById(rootView, id);
      if (idTvMedName == null) {
        break missingId;
      }

      // The root goes in twice, as root and as idRlChildItem.
      return new RvMedSearchBinding((RelativeLayout) rootView, idRlChildItem, idTvMedName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name of idTvMedName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
