/*
 * Binds the six text input views of a card-details layout whose root is a CardView, giving callers
 * typed fields for the name and number inputs and their wrapping TextInputLayouts. Only bind is
 * offered, so the caller inflates or already owns the view tree and passes its root in. bind
 * resolves each id in order, throws a NullPointerException naming the first one missing, and
 * otherwise builds the binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputEditText cardFirstNameField;

  @NonNull
  public final TextInputLayout cardFirstNameTip;

  @NonNull
  public final TextInputEditText cardLastNameField;

  @NonNull
  public final TextInputEditText cardNumberField;

  @NonNull
  public final TextInputLayout cardNumberTip;

  @NonNull
  public final TextInputLayout lastNameTip;

  /**
   * Stores the views found by bind unchanged; no argument reaches it as null.
   */
  private CardDetailsBinding(@NonNull CardView rootView,
      @NonNull TextInputEditText cardFirstNameField, @NonNull TextInputLayout cardFirstNameTip,
      @NonNull TextInputEditText cardLastNameField, @NonNull TextInputEditText cardNumberField,
      @NonNull TextInputLayout cardNumberTip, @NonNull TextInputLayout lastNameTip) {
    this.rootView = rootView;
    this.cardFirstNameField = cardFirstNameField;
    this.cardFirstNameTip = cardFirstNameTip;
    this.cardLastNameField = cardLastNameField;
    this.cardNumberField = cardNumberField;
    this.cardNumberTip = cardNumberTip;
    this.lastNameTip = lastNameTip;
  }

  /**
   * Returns the CardView passed to bind, typed as such so no cast is needed.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the view that was
    // missing.
    missingId: {
      id = R.id.card_first_name_field;
      TextInputEditText cardFirstNameField = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstNameField == null) {
        break missingId;
      }

      id = R.id.card_first_name_tip;
      TextInputLayout cardFirstNameTip = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstNameTip == null) {
        break missingId;
      }

      id = R.id.card_last_name_field;
      TextInputEditText cardLastNameField = ViewBindings.findChildViewById(rootView, id);
      if (cardLastNameField == null) {
        break missingId;
      }

      id = R.id.card_number_field;
      TextInputEditText cardNumberField = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberField == null) {
        break missingId;
      }

      id = R.id.card_number_tip;
      TextInputLayout cardNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTip == null) {
        break missingId;
      }

      // last_name_tip is looked up last; if it alone is absent, all five earlier lookups succeed
      // and the error names last_name_tip.
      id = R.id.last_name_tip;
      TextInputLayout lastNameTip = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTip == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; another root type throws ClassCastException
      // instead of the missing-view error.
      return new CardDetailsBinding((CardView) rootView, cardFirstNameField, cardFirstNameTip,
          cardLastNameField, cardNumberField, cardNumberTip, lastNameTip);
    }
    // Runs only after a break and turns the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
