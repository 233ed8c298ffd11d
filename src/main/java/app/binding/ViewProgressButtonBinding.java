/*
 * Binds a progress-button layout: a LinearLayout holding a ProgressBar and a text label. inflate
 * creates the layout and passes its root to bind, which finds both children by id and throws a
 * NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;

public final class ViewProgressButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id progressbar_progress_button, a name that differs from the field.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textProgressButton;

  private ViewProgressButtonBinding(@NonNull final LinearLayout rootView,
                                    @NonNull final ProgressBar progressBar,
                                    @NonNull final TextView textProgressButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textProgressButton = textProgressButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressButtonBinding bind(@NonNull final View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // progressbar_progress_button is looked up before text_progress_button, so with both absent
    // the error names the progress bar.
    missingId: {
      id = R.id.progressbar_progress_button;
      final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_progress_button;
      final TextView textProgressButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textProgressButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException here, after both
      // children were found.
      return new ViewProgressButtonBinding((LinearLayout) rootView, progressBar, textProgressButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false makes inflate return the button root for bind. parent may be null unless
    // attachToParent is true, since addView is then called on it.
    final View view = inflater.inflate(R.layout.view_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return ViewProgressButtonBinding.bind(view);
  }
}
