/*
 * Binds an existing view tree whose root is a ConstraintLayout and exposes four looked-up children
 * plus the root itself as typed fields. The static bind method finds each child by id, throws
 * naming the first absent one, and otherwise builds the instance. There is no inflate method, so
 * the caller must already have inflated or included the layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;

public final class EmptyStateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button emptyStateViewCtaB;

  @NonNull
  public final ImageView emptyStateViewImage;

  @NonNull
  public final TextView emptyStateViewMessage;

  @NonNull
  public final TextView emptyStateViewTitle;

  /**
   * container is the same object as the root; it is public under this name while rootView stays
   * private.
   */
  @NonNull
  public final ConstraintLayout container;

  private EmptyStateViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button emptyStateViewCtaB,
      @NonNull ImageView emptyStateViewImage, @NonNull TextView emptyStateViewMessage, @NonNull TextView emptyStateViewTitle,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.emptyStateViewCtaB = emptyStateViewCtaB;
    this.emptyStateViewImage = emptyStateViewImage;
    this.emptyStateViewMessage = emptyStateViewMessage;
    this.emptyStateViewTitle = emptyStateViewTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateViewBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so if both the button and the title view were missing, the
      // exception would name empty_state_view_cta_b.
      id = R.id.empty_state_view_cta_b;
      Button emptyStateViewCtaB = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewCtaB == null) {
        break missingId;
      }

      id = R.id.empty_state_view_image_iv;
      ImageView emptyStateViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewImage == null) {
        break missingId;
      }

      id = R.id.empty_state_view_message_tv;
      TextView emptyStateViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewMessage == null) {
        break missingId;
      }

      id = R.id.empty_state_view_title_tv;
      TextView emptyStateViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewTitle == null) {
        break missingId;
      }

      // No lookup is needed for container because the root itself is cast and reused, so a root
      // that is not a ConstraintLayout throws ClassCastException here, after the four child
      // lookups have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new EmptyStateViewBinding((ConstraintLayout) rootView, emptyStateViewCtaB, emptyStateViewImage, emptyStateViewMessage,
          emptyStateViewTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
