/*
 * Binds the issue_recycler_item card: a MaterialCardView root with a cover ImageView, two
 * TextViews and a nested checkable layer bound through IssueCheckboxBinding. inflate builds the
 * card and calls bind. bind casts the root into container, finds the layer view by
 * issue_checkable_layer_id and binds it as its own IssueCheckboxBinding, then finds the remaining
 * children. It throws a NullPointerException naming the first missing id.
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

public final class IssueRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView container;

  /**
   * A whole nested binding rather than a view; its getRoot is the RelativeLayout found under
   * issue_checkable_layer_id.
   */
  @NonNull
  public final IssueCheckboxBinding issueCheckableLayer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvPublicationName;

  private IssueRecyclerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull IssueCheckboxBinding issueCheckableLayer,
      @NonNull ImageView ivCover, @NonNull TextView tvIssueName,
      @NonNull TextView tvPublicationName) {
    this.rootView = rootView;
    this.container = container;
    this.issueCheckableLayer = issueCheckableLayer;
    this.ivCover = ivCover;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only shapes layout parameters; it is added to parent afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.issue_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueRecyclerItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      MaterialCardView container = (MaterialCardView) rootView;

      // The layer is looked up by this outer id and then handed to IssueCheckboxBinding.bind,
      // which needs that view to be a RelativeLayout containing issue_checkbox.
      id = R.id.issue_checkable_layer_id;
      View issueCheckableLayer = ViewBindings.findChildViewById(rootView, id);
      if (issueCheckableLayer == null) {
        break missingId;
      }
      // Failures inside the nested bind throw from there, with a message naming issue_checkbox, or
      // with ClassCastException if the layer is not a RelativeLayout; this method's id is not used
      // for them.
      IssueCheckboxBinding binding_issueCheckableLayer = IssueCheckboxBinding.bind(issueCheckableLayer);

      // These lookups run on the outer root, so the cover and texts must sit under the card; for
      // example, a missing iv_cover reports iv_cover even after the nested bind succeeded.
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

      return new IssueRecyclerItemBinding((MaterialCardView) rootView, container,
          binding_issueCheckableLayer, ivCover, tvIssueName, tvPublicationName);
    }
    // Reached only by a break from this method's own lookups, never from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
