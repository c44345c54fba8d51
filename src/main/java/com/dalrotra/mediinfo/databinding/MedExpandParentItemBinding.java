/*
 * Wraps one letter row: the root doubles as idClParent, and the two icons and the letter text are
 * looked up under it. bind fails with the name of the first of these that the layout lacks.
 */
package com.dalrotra.mediinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.mediinfo.R;

/**
 * Binding for the med_expand_parent_item layout, a letter row; the root is idClParent.
 */
public final class MedExpandParentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout idClParent;

  @NonNull
  public final ImageView idIvClose;

  @NonNull
  public final ImageView idIvUp;

  @NonNull
  public final TextView idTvAlpha;

  /**
   * Instances come only from bind, with all four views present.
   */
  private MedExpandParentItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout idClParent, @NonNull ImageView idIvClose, @NonNull ImageView idIvUp, @NonNull TextView idTvAlpha) {
    this.rootView = rootView;
    this.idClParent = idClParent;
    this.idIvClose = idIvClose;
    this.idIvUp = idIvUp;
    this.idTvAlpha = idTvAlpha;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedExpandParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedExpandParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attachToParent decides the addView below.
    View root = inflater.inflate(R.layout.med_expand_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedExpandParentItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Taken from the root without a lookup, since findChildViewById checks only descendants and
      // would not find the root's own id.
      RelativeLayout idClParent = (RelativeLayout) rootView;

      // Checked in the order close icon, up icon, letter; if both icons are missing, the close
      // icon is the one reported.
      id = R.id.idIvClose;
      ImageView idIvClose = ViewBindings.findChildViewById(rootView, id);
      if (idIvClose == null) {
        break missingId;
      }

      id = R.id.idIvUp;
      ImageView idIvUp = ViewBindings.findChildViewById(rootView, id);
      if (idIvUp == null) {
        break missingId;
      }

      id = R.id.idTvAlpha;
      TextView idTvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (idTvAlpha == null) {
        break missingId;
      }

      // The same RelativeLayout fills both the root and idClParent.
      return new MedExpandParentItemBinding((RelativeLayout) rootView, idClParent, idIvClose, idIvUp, idTvAlpha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
