/*
 * Exposes the views of a bottom-sheet header layout: close and image icons plus reset, subtitle
 * and title texts, rooted in a LinearLayout. inflate builds the header and hands its root to bind,
 * while bind alone serves an already built header. bind searches the five children in order and
 * stops at the first absent one with a NullPointerException naming it.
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

public final class BottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are mapped onto differently named fields: closeIcon to ivClose, image to ivImage,
   * resetText to tvReset, subTitleText to tvSubTitle, titleText to tvTitle.
   */
  private BottomSheetHeaderBinding(@NonNull final LinearLayout rootView,
                                   @NonNull final ImageView closeIcon,
                                   @NonNull final ImageView image, @NonNull final TextView resetText,
                                   @NonNull final TextView subTitleText,
                                   @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.ivClose = closeIcon;
    this.ivImage = image;
    this.tvReset = resetText;
    this.tvSubTitle = subTitleText;
    this.tvTitle = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHeaderBinding bind(@NonNull final View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // The current id is set before each search so the exception after the block can name the view
    // that was not found. For example, a header without tv_reset fails there even if tv_title is
    // also absent.
    missingId: {
      id = R.id.iv_close;
      final ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      final ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      final TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      final TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only once all five children are found; a root that is not a
      // LinearLayout then throws ClassCastException.
      return new BottomSheetHeaderBinding((LinearLayout) rootView, ivClose, ivImage, tvReset,
          tvSubTitle, tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSheetHeaderBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the returned view is the header root, then added by hand when
    // attachToParent is true, which requires a non-null parent.
    final View view = inflater.inflate(R.layout.bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return BottomSheetHeaderBinding.bind(view);
  }
}
