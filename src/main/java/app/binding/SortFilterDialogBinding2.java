/*
 * Provides typed access to a layout rooted in a LinearLayout that contains three SortDialogRow
 * views and one zbshHeader view of a custom bottom-sheet header class. inflate creates the layout,
 * optionally attaches it to the given parent, and calls bind. bind finds the four children by id,
 * throws naming the first one missing, and otherwise returns the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;
import com.calnovo.app.base.presentation.viewgroup.CalnovoBottomSheetHeader;
import com.calnovo.app.library.presentation.view.custom.SortDialogRow;

public final class SortFilterDialogBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three sort rows share one class, so a row placed under the wrong id still binds without
   * error; only the id tells them apart.
   */
  @NonNull
  public final SortDialogRow alphabeticalSortType;

  @NonNull
  public final SortDialogRow dateAddedSortType;

  @NonNull
  public final SortDialogRow publishDateSortType;

  @NonNull
  public final CalnovoBottomSheetHeader zbshHeader;

  private SortFilterDialogBinding2(@NonNull LinearLayout rootView,
      @NonNull SortDialogRow alphabeticalSortType, @NonNull SortDialogRow dateAddedSortType,
      @NonNull SortDialogRow publishDateSortType, @NonNull CalnovoBottomSheetHeader zbshHeader) {
    this.rootView = rootView;
    this.alphabeticalSortType = alphabeticalSortType;
    this.dateAddedSortType = dateAddedSortType;
    this.publishDateSortType = publishDateSortType;
    this.zbshHeader = zbshHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFilterDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs for its
    // LinearLayout cast, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_library_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortFilterDialogBinding2 bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked in this order, so with all three rows absent the message names
      // alphabetical_sort_type.
      id = R.id.alphabetical_sort_type;
      SortDialogRow alphabeticalSortType = ViewBindings.findChildViewById(rootView, id);
      if (alphabeticalSortType == null) {
        break missingId;
      }

      id = R.id.date_added_sort_type;
      SortDialogRow dateAddedSortType = ViewBindings.findChildViewById(rootView, id);
      if (dateAddedSortType == null) {
        break missingId;
      }

      id = R.id.publish_date_sort_type;
      SortDialogRow publishDateSortType = ViewBindings.findChildViewById(rootView, id);
      if (publishDateSortType == null) {
        break missingId;
      }

      id = R.id.zbsh_header;
      CalnovoBottomSheetHeader zbshHeader = ViewBindings.findChildViewById(rootView, id);
      if (zbshHeader == null) {
        break missingId;
      }

      // Both custom classes must be the actual classes of the views with these ids, or the typed
      // assignment at lookup fails with ClassCastException before this root cast is reached.
      return new SortFilterDialogBinding2((LinearLayout) rootView, alphabeticalSortType,
          dateAddedSortType, publishDateSortType, zbshHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
