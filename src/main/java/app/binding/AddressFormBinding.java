/*
 * Gives typed access to an address form inside a CardView: street, city and postal-code text
 * fields, each with its TextInputLayout wrapper, plus country and province spinners. Only bind is
 * offered, so the caller must already hold the inflated form. bind looks up all eight children and
 * throws on the first absent one, so every public field of a returned binding is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddressFormBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputEditText addressField;

  @NonNull
  public final TextInputLayout addressTip;

  @NonNull
  public final TextInputEditText cityField;

  @NonNull
  public final TextInputLayout cityTip;

  /**
   * This class sets up no link between the two spinners; it only hands them out.
   */
  @NonNull
  public final AppCompatSpinner spCountry;

  @NonNull
  public final AppCompatSpinner spProvince;

  @NonNull
  public final TextInputEditText zipPostCodeField;

  @NonNull
  public final TextInputLayout zipPostCodeTip;

  private AddressFormBinding(@NonNull final CardView rootView,
                             @NonNull final TextInputEditText addressField,
                             @NonNull final TextInputLayout addressTip,
                             @NonNull final TextInputEditText cityField,
                             @NonNull final TextInputLayout cityTip,
                             @NonNull final AppCompatSpinner spCountry,
                             @NonNull final AppCompatSpinner spProvince,
                             @NonNull final TextInputEditText zipPostCodeField,
                             @NonNull final TextInputLayout zipPostCodeTip) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.addressTip = addressTip;
    this.cityField = cityField;
    this.cityTip = cityTip;
    this.spCountry = spCountry;
    this.spProvince = spProvince;
    this.zipPostCodeField = zipPostCodeField;
    this.zipPostCodeTip = zipPostCodeTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormBinding bind(@NonNull final View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that returned null.
    // Lookups run address, city, country, province, zip, so the earliest absent view in that order
    // is the one reported.
    missingId: {
      id = R.id.address_field;
      // The cast assumes the view under address_field is a TextInputEditText. Another class throws
      // ClassCastException rather than the missing-view error, and the same holds for each cast
      // below.
      final TextInputEditText addressField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.address_tip;
      final TextInputLayout addressTip = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressTip == null) {
        break missingId;
      }

      id = R.id.city_field;
      final TextInputEditText cityField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.city_tip;
      final TextInputLayout cityTip = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (cityTip == null) {
        break missingId;
      }

      id = R.id.sp_country;
      final AppCompatSpinner spCountry = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.sp_province;
      final AppCompatSpinner spProvince = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spProvince == null) {
        break missingId;
      }

      id = R.id.zip_post_code_field;
      final TextInputEditText zipPostCodeField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (zipPostCodeField == null) {
        break missingId;
      }

      id = R.id.zip_post_code_tip;
      final TextInputLayout zipPostCodeTip = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (zipPostCodeTip == null) {
        break missingId;
      }

      // The root is cast to CardView last, so a root of another type fails only after all eight
      // children were found.
      return new AddressFormBinding((CardView) rootView, addressField, addressTip, cityField,
          cityTip, spCountry, spProvince, zipPostCodeField, zipPostCodeTip);
    }
    // Only a break reaches here; the id is turned into its resource name so the
    // NullPointerException names the missing layout entry.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
