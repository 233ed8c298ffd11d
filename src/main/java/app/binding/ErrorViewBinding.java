/*
 * Gives typed access to the error view's message and retry button, found by id when the root is
 * bound; inflate creates the layout and binds it. The root itself serves as emptyViewLayout, so
 * only two children are looked up and a missing one throws naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;

/**
 * Binding for the error_view layout: a message and a retry button, shown where a screen's content failed to load.
 */
public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind passes the root for both, so a change to either, such
   * as visibility, affects the whole error view.
   */
  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button retryButton;

  private ErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyViewLayout,
      @NonNull TextView errorMessage,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.emptyViewLayout = emptyViewLayout;
    this.errorMessage = errorMessage;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the addView below, which needs
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // Looked up only after errorMessage is found, so when both are absent the exception names
      // error_message.
      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ErrorViewBinding((LinearLayout) rootView,
          (LinearLayout) rootView,
          errorMessage,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
