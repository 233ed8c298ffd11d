/*
 * Binds the filter_option_view_holder layout, whose CardView root holds one required RadioButton.
 * inflate builds the tree and delegates to bind, which either returns the binding or throws naming
 * the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dennis.theweek.us.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterOptionViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton filterOption;

  @NonNull
  public final CardView cardView;

  private FilterOptionViewHolderBinding(@NonNull CardView rootView,
      @NonNull RadioButton filterOption, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.filterOption = filterOption;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOptionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.filter_option_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterOptionViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing required view.
    int id;
    missingId: {
      id = R.id.filter_option;
      RadioButton filterOption = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (filterOption == null) {
        break missingId;
      }

      // The root itself is the card, so rootView and cardView end up as the same object. The cast
      // throws ClassCastException if the root is any other type.
      CardView cardView = (CardView) rootView;

      return new FilterOptionViewHolderBinding(cardView, filterOption, cardView);
    }
    // Reached only via break, when no filter_option view is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
