/*
 * Gives typed access to a menu layout with a ConstraintLayout root: an apply button, a guideline,
 * a separator and a RecyclerView. A caller can inflate a fresh tree or bind one that already
 * exists. Both paths end in bind, which checks all four children in a fixed order before building
 * the holder, and throws if any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;

public final class FilterIssuesMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final RecyclerView filterRecyclerMenu;

  private FilterIssuesMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyButton,
      @NonNull Guideline bottomGuideline, @NonNull View bottomSeparator,
      @NonNull RecyclerView filterRecyclerMenu) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.bottomGuideline = bottomGuideline;
    this.bottomSeparator = bottomSeparator;
    this.filterRecyclerMenu = filterRecyclerMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterIssuesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_issues_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterIssuesMenuBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null. For example, if both the separator and the list were
    // absent, the exception would name only the separator's id, because the list is never searched
    // for.
    missingId: {
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.filter_recycler_menu;
      RecyclerView filterRecyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerMenu == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all four child lookups have succeeded.
      return new FilterIssuesMenuBinding((ConstraintLayout) rootView, applyButton, bottomGuideline,
          bottomSeparator, filterRecyclerMenu);
    }
    // getResourceName gives the full package:type/entry name of the failing id, and that name is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
