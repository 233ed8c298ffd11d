/*
 * Gives typed access to the payment-information block's ten child views plus its root: the method
 * title, two label and value rows, the second row's container and four billing address fields.
 * inflate builds the layout and passes it to bind, which looks up the ten children by id in
 * declaration order and constructs the binding only when all are found. The first missing id
 * becomes its resource name in the NullPointerException, so a layout lacking both city_value and
 * country_value reports city_value.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;

/**
 * Binding for the payment_information layout: the payment method's title, its two labelled rows and its billing address.
 */
public final class PaymentInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final TextView firstRowLabel;

  @NonNull
  public final TextView firstRowValue;

  /**
   * A LinearLayout reference to the second row as a whole, found by its own id apart from its
   * label and value.
   */
  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView secondRowLabel;

  @NonNull
  public final TextView secondRowValue;

  @NonNull
  public final TextView addressValue;

  @NonNull
  public final TextView cityValue;

  @NonNull
  public final TextView provinceValue;

  @NonNull
  public final TextView countryValue;

  /**
   * Private, so a binding is made only through bind after every lookup has succeeded; the argument
   * order matches the field order.
   */
  private PaymentInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentMethodTitle,
      @NonNull TextView firstRowLabel,
      @NonNull TextView firstRowValue,
      @NonNull LinearLayout secondRow,
      @NonNull TextView secondRowLabel,
      @NonNull TextView secondRowValue,
      @NonNull TextView addressValue,
      @NonNull TextView cityValue,
      @NonNull TextView provinceValue,
      @NonNull TextView countryValue) {
    this.rootView = rootView;
    this.paymentMethodTitle = paymentMethodTitle;
    this.firstRowLabel = firstRowLabel;
    this.firstRowValue = firstRowValue;
    this.secondRow = secondRow;
    this.secondRowLabel = secondRowLabel;
    this.secondRowValue = secondRowValue;
    this.addressValue = addressValue;
    this.cityValue = cityValue;
    this.provinceValue = provinceValue;
    this.countryValue = countryValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout params from the resource are
    // dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attach stays false so the addView below is the
    // single place the view is attached.
    View root = inflater.inflate(R.layout.payment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.payment_method_title;
      TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.first_row_label;
      TextView firstRowLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLabel == null) {
        break missingId;
      }

      id = R.id.first_row_value;
      TextView firstRowValue = ViewBindings.findChildViewById(rootView, id);
      if (firstRowValue == null) {
        break missingId;
      }

      id = R.id.second_row;
      // The typed lookup casts to LinearLayout, so if second_row were another view type the result
      // is a ClassCastException, not the missing-view error.
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.second_row_label;
      TextView secondRowLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLabel == null) {
        break missingId;
      }

      id = R.id.second_row_value;
      TextView secondRowValue = ViewBindings.findChildViewById(rootView, id);
      if (secondRowValue == null) {
        break missingId;
      }

      id = R.id.address_value;
      TextView addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.city_value;
      TextView cityValue = ViewBindings.findChildViewById(rootView, id);
      if (cityValue == null) {
        break missingId;
      }

      id = R.id.province_value;
      TextView provinceValue = ViewBindings.findChildViewById(rootView, id);
      if (provinceValue == null) {
        break missingId;
      }

      id = R.id.country_value;
      TextView countryValue = ViewBindings.findChildViewById(rootView, id);
      if (countryValue == null) {
        break missingId;
      }

      return new PaymentInformationBinding((LinearLayout) rootView,
          paymentMethodTitle,
          firstRowLabel,
          firstRowValue,
          secondRow,
          secondRowLabel,
          secondRowValue,
          addressValue,
          cityValue,
          provinceValue,
          countryValue);
    }
    // getResourceName turns the int id into a package:type/name string, such as one ending in
    // id/address_value, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
