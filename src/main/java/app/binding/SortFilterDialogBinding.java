/*
 * Binds the category sort-and-filter dialog layout: a FrameLayout root holding three SortDialogRow
 * views and a bottom-sheet header, zbshHeader. Only the three-argument inflate exists; it inflates
 * the layout and hands the tree to bind. bind checks the four children in the order alphabetical,
 * most popular, recommended, header, and throws a NullPointerException naming the first one
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dennis.theweek.us.R;
import com.calnovo.app.base.presentation.viewgroup.CalnovoBottomSheetHeader;
import com.calnovo.app.library.presentation.view.custom.SortDialogRow;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for {@code dialog_fragment_category_sort_filter} layout. */
public final class SortFilterDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three sort rows share one type, so they differ only by the id each was found under.
   */
  @NonNull
  public final SortDialogRow alphabeticalSort;

  @NonNull
  public final SortDialogRow mostPopularSort;

  @NonNull
  public final SortDialogRow recommendedSort;

  /**
   * Found by zbsh_header, the last id bind checks.
   */
  @NonNull
  public final CalnovoBottomSheetHeader zbshHeader;

  private SortFilterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull SortDialogRow alphabeticalSort, @NonNull SortDialogRow mostPopularSort,
      @NonNull SortDialogRow recommendedSort, @NonNull CalnovoBottomSheetHeader zbshHeader) {
    this.rootView = rootView;
    this.alphabeticalSort = alphabeticalSort;
    this.mostPopularSort = mostPopularSort;
    this.recommendedSort = recommendedSort;
    this.zbshHeader = zbshHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView, so bind always gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.dialog_fragment_category_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortFilterDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out with id naming that view, and success returns from
    // inside.
    missingId: {
      id = R.id.alphabetical_sort_type;
      SortDialogRow alphabeticalSort = ViewBindings.findChildViewById(rootView, id);
      if (alphabeticalSort == null) {
        break missingId;
      }

      id = R.id.most_popular_sort_type;
      SortDialogRow mostPopularSort = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularSort == null) {
        break missingId;
      }

      id = R.id.recommended_sort_type;
      SortDialogRow recommendedSort = ViewBindings.findChildViewById(rootView, id);
      if (recommendedSort == null) {
        break missingId;
      }

      id = R.id.zbsh_header;
      CalnovoBottomSheetHeader zbshHeader = ViewBindings.findChildViewById(rootView, id);
      if (zbshHeader == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a non-FrameLayout root then throws
      // ClassCastException.
      return new SortFilterDialogBinding((FrameLayout) rootView, alphabeticalSort, mostPopularSort,
          recommendedSort, zbshHeader);
    }
    // For example, if recommended_sort_type is absent, the message ends in
    // id/recommended_sort_type and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
