/*
 * Exposes nine children of a layout rooted in a ConstraintLayout: two buttons, three text views,
 * an image view, two guidelines and a plain separator view. The three-argument inflate inflates
 * the layout and optionally adds it to a parent before handing the root to bind. bind looks up
 * every child in a fixed order and builds the binding only if all nine are found. Otherwise it
 * throws with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;

public final class ReadLatestSubscriptionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackHome;

  @NonNull
  public final Button btnReadIssue;

  @NonNull
  public final TextView issueName;

  /**
   * Both guidelines are required here, so a layout without left_guide fails bind, whereas
   * PurchaseCartBinding treats a guideline with that id as optional.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final View separatorRow;

  @NonNull
  public final TextView subcriptionTitleText;

  @NonNull
  public final ImageView subscriptionCover;

  @NonNull
  public final TextView subscriptionInfoText;

  private ReadLatestSubscriptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBackHome, @NonNull Button btnReadIssue, @NonNull TextView issueName,
      @NonNull Guideline leftGuide, @NonNull Guideline rightGuide, @NonNull View separatorRow,
      @NonNull TextView subcriptionTitleText, @NonNull ImageView subscriptionCover,
      @NonNull TextView subscriptionInfoText) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnReadIssue = btnReadIssue;
    this.issueName = issueName;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.separatorRow = separatorRow;
    this.subcriptionTitleText = subcriptionTitleText;
    this.subscriptionCover = subscriptionCover;
    this.subscriptionInfoText = subscriptionInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadLatestSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root, which bind
    // casts to ConstraintLayout; passing the parent still gives it parent-suited layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_read_latest_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadLatestSubscriptionDialogBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // Guidelines are looked up like any other child; if issue_name and right_guide were both
    // missing, issue_name would be reported because it is checked earlier.
    missingId: {
      id = R.id.btn_back_home;
      Button btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btn_read_issue;
      Button btnReadIssue = ViewBindings.findChildViewById(rootView, id);
      if (btnReadIssue == null) {
        break missingId;
      }

      id = R.id.issue_name;
      TextView issueName = ViewBindings.findChildViewById(rootView, id);
      if (issueName == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.separator_row;
      View separatorRow = ViewBindings.findChildViewById(rootView, id);
      if (separatorRow == null) {
        break missingId;
      }

      id = R.id.subcription_title_text;
      TextView subcriptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subcriptionTitleText == null) {
        break missingId;
      }

      id = R.id.subscription_cover;
      ImageView subscriptionCover = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCover == null) {
        break missingId;
      }

      id = R.id.subscription_info_text;
      TextView subscriptionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoText == null) {
        break missingId;
      }

      // Every constructor argument is non-null at this point, matching the annotations on all nine
      // public fields; only the root cast can still fail here.
      return new ReadLatestSubscriptionDialogBinding((ConstraintLayout) rootView, btnBackHome,
          btnReadIssue, issueName, leftGuide, rightGuide, separatorRow, subcriptionTitleText,
          subscriptionCover, subscriptionInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
