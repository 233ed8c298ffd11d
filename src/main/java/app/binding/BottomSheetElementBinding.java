/*
 * Wraps one bottom-sheet row layout, a LinearLayout holding an icon and a title, as typed fields.
 * inflate builds the row and passes its root to bind, which finds both children by id and throws
 * if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;

public final class BottomSheetElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Constructor parameter names differ from the fields they fill: iconImage goes to ivIcon and
   * titleText to tvTitle.
   */
  private BottomSheetElementBinding(@NonNull final LinearLayout rootView,
                                    @NonNull final ImageView iconImage,
                                    @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.ivIcon = iconImage;
    this.tvTitle = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetElementBinding bind(@NonNull final View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // With both children absent the error names iv_icon, since it is looked up first and the block
    // exits on the first null.
    missingId: {
      id = R.id.iv_icon;
      final ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetElementBinding((LinearLayout) rootView, ivIcon, tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSheetElementBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so the call returns the row itself for bind. When attachToParent is
    // true, parent must be non-null, because the row is added to it through addView.
    final View view = inflater.inflate(R.layout.bottom_sheet_element, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return BottomSheetElementBinding.bind(view);
  }
}
