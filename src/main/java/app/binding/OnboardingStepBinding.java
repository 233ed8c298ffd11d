/*
 * Holds the icon, subtitle and title of one onboarding step, taken from the
 * fragment_onboarding_step layout. inflate builds the tree, and bind checks the three ids in
 * order, returning an instance only when all of them are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;

public final class OnboardingStepBinding implements ViewBinding {
  /**
   * Typed as plain View, so any root element type is accepted; bind performs no cast.
   */
  private final View root;

  public final ImageView icon;

  public final TextView subtitle;

  public final TextView title;

  private OnboardingStepBinding(View root, ImageView icon, TextView subtitle, TextView title) {
    this.root = root;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static OnboardingStepBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so the returned root is the new view
    // and not parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingStepBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_onboarding;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OnboardingStepBinding(rootView, icon, subtitle, title);
    }
    // Control reaches this line only by break. For example, with iv_onboarding and tv_subtitle
    // present but tv_title absent, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
