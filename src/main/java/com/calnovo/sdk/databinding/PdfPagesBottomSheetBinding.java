/*
 * Binds the pdf_pages_bottom_sheet layout, a ConstraintLayout root holding a RecyclerView and an
 * ImageView. inflate builds the tree and bind fills the fields, throwing when either child is
 * absent.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

public final class PdfPagesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView navigationRecyclerView;

  @NonNull
  public final ImageView pdfNavigationHandle;

  /**
   * The root itself, stored by bind without a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout pdfPagesBottomSheetId;

  private PdfPagesBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView navigationRecyclerView, @NonNull ImageView pdfNavigationHandle,
      @NonNull ConstraintLayout pdfPagesBottomSheetId) {
    this.rootView = rootView;
    this.navigationRecyclerView = navigationRecyclerView;
    this.pdfNavigationHandle = pdfNavigationHandle;
    this.pdfPagesBottomSheetId = pdfPagesBottomSheetId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfPagesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static PdfPagesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_pages_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfPagesBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.navigation_recycler_view;
      RecyclerView navigationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (navigationRecyclerView == null) {
        break missingId;
      }

      id = R.id.pdf_navigation_handle;
      ImageView pdfNavigationHandle = ViewBindings.findChildViewById(rootView, id);
      if (pdfNavigationHandle == null) {
        break missingId;
      }

      // id keeps the last looked-up ID; a failure can only come from the two lookups above.
      ConstraintLayout pdfPagesBottomSheetId = (ConstraintLayout) rootView;

      // Reached only after both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at these casts.
      return new PdfPagesBottomSheetBinding((ConstraintLayout) rootView, navigationRecyclerView,
          pdfNavigationHandle, pdfPagesBottomSheetId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
