/*
 * Gives typed access to one sort-dialog row: bind finds the check box and then the title by id and
 * keeps both with the ConstraintLayout root, and inflate creates the row and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;

/**
 * Typed references to sort_dialog_row: the option's title and its check box, inside a
 * ConstraintLayout.
 */
public final class SortDialogRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView title;

  private SortDialogRowBinding(@NonNull final ConstraintLayout rootView,
                               @NonNull final CheckBox checkbox, @NonNull final TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDialogRowBinding bind(@NonNull final View rootView) {
    // id tracks the lookup in progress; a break leaves it on the missing view, so a row lacking
    // both views reports checkbox.
    int id;
    missingId: {
      id = R.id.checkbox;
      // The explicit cast means a view with this id that is not a CheckBox throws
      // ClassCastException rather than the missing-view error.
      final CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.title;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails only after both
      // children are found.
      return new SortDialogRowBinding((ConstraintLayout) rootView, checkbox, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SortDialogRowBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params only; attachToParent true needs a non-null parent for the
    // addView below.
    final View view = inflater.inflate(R.layout.sort_dialog_row, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return SortDialogRowBinding.bind(view);
  }
}
