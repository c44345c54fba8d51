/*
 * Binds the medicine list screen: a RelativeLayout root with header views, two RecyclerViews, a
 * SearchView and ad containers. inflate loads R.layout.activity_med and passes the root to bind,
 * which finds each of nine required children and builds one holder, or throws a
 * NullPointerException that names the first absent id. Unlike the about and feedback bindings,
 * this one finds its header views directly under the root rather than through a nested
 * DashHeaderBinding.
 */
package com.dalrotra.mediinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.mediinfo.R;

public final class ActivityMedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final ImageView idIvSearch;

  @NonNull
  public final FrameLayout idLLAds;

  @NonNull
  public final RelativeLayout idRlHeader;

  @NonNull
  public final RecyclerView idRvMed;

  /**
   * A second RecyclerView, separate from idRvMed. bind requires both, so the layout must define
   * both ids.
   */
  @NonNull
  public final RecyclerView idRvMedSearch;

  @NonNull
  public final SearchView idSearchInvoice;

  /**
   * Found directly by id under this root. The same id names a view in DashHeaderBinding, but no
   * nested binding is created here.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final TextView tvCName;

  private ActivityMedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull FrameLayout adContainerView,
      @NonNull ImageView idIvSearch, @NonNull FrameLayout idLLAds,
      @NonNull RelativeLayout idRlHeader, @NonNull RecyclerView idRvMed,
      @NonNull RecyclerView idRvMedSearch, @NonNull SearchView idSearchInvoice,
      @NonNull LinearLayout ivBack, @NonNull TextView tvCName) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.adContainerView = adContainerView;
    this.idIvSearch = idIvSearch;
    this.idLLAds = idLLAds;
    this.idRlHeader = idRlHeader;
    this.idRvMed = idRvMed;
    this.idRvMedSearch = idRvMedSearch;
    this.idSearchInvoice = idSearchInvoice;
    this.ivBack = ivBack;
    this.tvCName = tvCName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value at the layout root for bind. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_med, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException ahead of any missing-view error.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.adContainerView;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.idIvSearch;
      ImageView idIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (idIvSearch == null) {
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

      id = R.id.idRvMed;
      RecyclerView idRvMed = ViewBindings.findChildViewById(rootView, id);
      if (idRvMed == null) {
        break missingId;
      }

      id = R.id.idRvMedSearch;
      RecyclerView idRvMedSearch = ViewBindings.findChildViewById(rootView, id);
      if (idRvMedSearch == null) {
        break missingId;
      }

      id = R.id.idSearchInvoice;
      // The inferred type is the androidx.appcompat SearchView, so a platform SearchView with this
      // id would fail the cast here.
      SearchView idSearchInvoice = ViewBindings.findChildViewById(rootView, id);
      if (idSearchInvoice == null) {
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

      return new ActivityMedBinding((RelativeLayout) rootView, activityMain, adContainerView,
          idIvSearch, idLLAds, idRlHeader, idRvMed, idRvMedSearch, idSearchInvoice, ivBack, tvCName);
    }
    // id holds the first absent id, which is resolved to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
