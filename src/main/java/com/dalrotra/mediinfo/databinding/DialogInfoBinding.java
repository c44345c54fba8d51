/*
 * Binds the info dialog layout, whose root is a CardView holding a text section and four
 * TextViews. inflate loads R.layout.dialog_info and passes the root to bind, which returns a
 * holder of the root and its required children or throws a NullPointerException naming the first
 * absent id.
 */
package com.dalrotra.mediinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.mediinfo.R;

public final class DialogInfoBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a CardView, so getRoot returns CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final CardView cvInfoSettings;

  @NonNull
  public final LinearLayout textSection;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogInfoBinding(@NonNull CardView rootView, @NonNull CardView cvInfoSettings,
      @NonNull LinearLayout textSection, @NonNull TextView tvCancel, @NonNull TextView tvInfo,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvInfoSettings = cvInfoSettings;
    this.textSection = textSection;
    this.tvCancel = tvCancel;
    this.tvInfo = tvInfo;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are generated for the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card root itself for bind; the attach below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root card is taken by cast. This
      // cast also runs first, so a root that is not a CardView throws ClassCastException before
      // any lookup.
      CardView cvInfoSettings = (CardView) rootView;

      id = R.id.text_section;
      LinearLayout textSection = ViewBindings.findChildViewById(rootView, id);
      if (textSection == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogInfoBinding((CardView) rootView, cvInfoSettings, textSection, tvCancel,
          tvInfo, tvMessage, tvTitle);
    }
    // id holds the first failed lookup, and its resource name ends the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
