/*
 * Binds a CVV text input, its TextInputLayout and two AppCompatSpinners, one for month and one for
 * year, under a root kept as a plain View. bind finds the four views in order, throws a
 * NullPointerException naming the first missing id, and otherwise constructs the binding. There is
 * no inflate, so the caller supplies an existing tree.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardExpiryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText cardCvvField;

  @NonNull
  public final TextInputLayout cardCvvTip;

  @NonNull
  public final AppCompatSpinner spinnerExpiresOnMonth;

  @NonNull
  public final AppCompatSpinner spinnerExpiresOnYear;

  /**
   * Keeps the root without casting, so a root of any View type is accepted.
   */
  private CardExpiryBinding(@NonNull View rootView, @NonNull TextInputEditText cardCvvField,
      @NonNull TextInputLayout cardCvvTip, @NonNull AppCompatSpinner spinnerExpiresOnMonth,
      @NonNull AppCompatSpinner spinnerExpiresOnYear) {
    this.rootView = rootView;
    this.cardCvvField = cardCvvField;
    this.cardCvvTip = cardCvvTip;
    this.spinnerExpiresOnMonth = spinnerExpiresOnMonth;
    this.spinnerExpiresOnYear = spinnerExpiresOnYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because the root is never cast, a missing id is the only failure here. Lookups search the
   * root's children, so a root that is not a ViewGroup makes the first lookup return null, and the
   * error then names card_cvv_field.
   */
  @NonNull
  public static CardExpiryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.card_cvv_field;
      TextInputEditText cardCvvField = ViewBindings.findChildViewById(rootView, id);
      if (cardCvvField == null) {
        break missingId;
      }

      id = R.id.card_cvv_tip;
      TextInputLayout cardCvvTip = ViewBindings.findChildViewById(rootView, id);
      if (cardCvvTip == null) {
        break missingId;
      }

      id = R.id.spinner_expires_on_month;
      AppCompatSpinner spinnerExpiresOnMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExpiresOnMonth == null) {
        break missingId;
      }

      id = R.id.spinner_expires_on_year;
      AppCompatSpinner spinnerExpiresOnYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExpiresOnYear == null) {
        break missingId;
      }

      // Passes rootView as given, so getRoot returns this same object.
      return new CardExpiryBinding(rootView, cardCvvField, cardCvvTip, spinnerExpiresOnMonth,
          spinnerExpiresOnYear);
    }
    // Reached only through a break, so id holds the id of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
