/*
 * Holds typed references to the home layout's header and its eight cards. inflate creates the view
 * tree and hands it to bind. bind finds each required view by id in a fixed order and either
 * builds the binding or throws naming the first missing id.
 */
package com.dalrotra.mediinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.mediinfo.R;

/**
 * Binding for the fragment_home layout: the header and the eight category cards.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DashHeaderBinding header;

  @NonNull
  public final CardView idCvAyurveda;

  @NonNull
  public final CardView idCvDrugInfo;

  @NonNull
  public final CardView idCvHerbalMedicine;

  @NonNull
  public final CardView idCvHomeo;

  @NonNull
  public final CardView idCvMedicalTerms;

  @NonNull
  public final CardView idCvMedicalTest;

  @NonNull
  public final CardView idCvNihLab;

  @NonNull
  public final CardView idCvPharamacy;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull DashHeaderBinding header, @NonNull CardView idCvAyurveda, @NonNull CardView idCvDrugInfo, @NonNull CardView idCvHerbalMedicine, @NonNull CardView idCvHomeo, @NonNull CardView idCvMedicalTerms, @NonNull CardView idCvMedicalTest, @NonNull CardView idCvNihLab, @NonNull CardView idCvPharamacy) {
    this.rootView = rootView;
    this.header = header;
    this.idCvAyurveda = idCvAyurveda;
    this.idCvDrugInfo = idCvDrugInfo;
    this.idCvHerbalMedicine = idCvHerbalMedicine;
    this.idCvHomeo = idCvHomeo;
    this.idCvMedicalTerms = idCvMedicalTerms;
    this.idCvMedicalTest = idCvMedicalTest;
    this.idCvNihLab = idCvNihLab;
    this.idCvPharamacy = idCvPharamacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the manual addView below does the attaching, so
    // the binding still wraps the layout's own root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.header;
      // findChildViewById searches the whole subtree under rootView, not just direct children.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's view is wrapped in its own binding before the cards are looked up.
      DashHeaderBinding headerBinding = DashHeaderBinding.bind(header);

      // Lookups run in this order, so when several views are missing the first one checked is
      // reported.
      id = R.id.idCvAyurveda;
      CardView idCvAyurveda = ViewBindings.findChildViewById(rootView, id);
      if (idCvAyurveda == null) {
        break missingId;
      }

      id = R.id.idCvDrugInfo;
      CardView idCvDrugInfo = ViewBindings.findChildViewById(rootView, id);
      if (idCvDrugInfo == null) {
        break missingId;
      }

      id = R.id.idCvHerbalMedicine;
      CardView idCvHerbalMedicine = ViewBindings.findChildViewById(rootView, id);
      if (idCvHerbalMedicine == null) {
        break missingId;
      }

      id = R.id.idCvHomeo;
      CardView idCvHomeo = ViewBindings.findChildViewById(rootView, id);
      if (idCvHomeo == null) {
        break missingId;
      }

      id = R.id.idCvMedicalTerms;
      CardView idCvMedicalTerms = ViewBindings.findChildViewById(rootView, id);
      if (idCvMedicalTerms == null) {
        break missingId;
      }

      id = R.id.idCvMedicalTest;
      CardView idCvMedicalTest = ViewBindings.findChildViewById(rootView, id);
      if (idCvMedicalTest == null) {
        break missingId;
      }

      id = R.id.idCvNihLab;
      CardView idCvNihLab = ViewBindings.findChildViewById(rootView, id);
      if (idCvNihLab == null) {
        break missingId;
      }

      id = R.id.idCvPharamacy;
      CardView idCvPharamacy = ViewBindings.findChildViewById(rootView, id);
      if (idCvPharamacy == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root itself must be a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, headerBinding, idCvAyurveda, idCvDrugInfo, idCvHerbalMedicine, idCvHomeo, idCvMedicalTerms, idCvMedicalTest, idCvNihLab, idCvPharamacy);
    }
    // id still holds the id that failed: a missing idCvHomeo leaves R.id.idCvHomeo here, and the
    // message ends with id/idCvHomeo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
