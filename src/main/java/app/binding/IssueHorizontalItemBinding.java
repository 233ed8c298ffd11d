/*
 * Binds the issue_recycler_item_horizontal layout, a MaterialCardView holding a cover ImageView
 * and two TextViews. inflate builds the card and passes it to bind. bind casts the root into
 * container, then finds the three children in order and throws a NullPointerException naming the
 * first id that is absent. IssueRecyclerItemBinding looks up the same child ids and also binds a
 * checkable layer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;
import com.google.android.material.card.MaterialCardView;

public final class IssueHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvPublicationName;

  private IssueHorizontalItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull ImageView ivCover,
      @NonNull TextView tvIssueName, @NonNull TextView tvPublicationName) {
    this.rootView = rootView;
    this.container = container;
    this.ivCover = ivCover;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The card is inflated detached, with parent only shaping its layout parameters, and is added to
   * parent afterwards when attachToParent is true.
   */
  @NonNull
  public static IssueHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.issue_recycler_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueHorizontalItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      // Casting before any lookup means a wrong root type throws ClassCastException first;
      // container and getRoot refer to the same card.
      MaterialCardView container = (MaterialCardView) rootView;

      // id is updated before every lookup so the error after the block names the first missing
      // view; for example, it names tv_issue_name when only that view is absent.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView tvIssueName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicationName == null) {
        break missingId;
      }

      return new IssueHorizontalItemBinding((MaterialCardView) rootView, container, ivCover,
          tvIssueName, tvPublicationName);
    }
    // Only a break reaches here, and each break follows a failed lookup of the id just assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
