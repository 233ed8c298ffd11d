/*
 * Holds a screen with a RelativeLayout root made of an image view and an included toolbar, and
 * exposes the toolbar as a nested binding rather than a raw view. bind looks up the image first,
 * then the toolbar, wraps the toolbar with the toolbar binding's own bind, and finally builds the
 * holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.toolbar.ToolbarBinding;

import com.dennis.theweek.us.R;

public final class IssueCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final ToolbarBinding toolbarCover;

  private IssueCoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverImageView,
      @NonNull ToolbarBinding toolbarCover) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.toolbarCover = toolbarCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_issue_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the image is missing, the toolbar is never looked up, and the exception names the
      // image's id.
      id = R.id.cover_imageview;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_cover;
      // The toolbar is fetched as a plain View because only its root is needed at this point. The
      // typed wrapper comes from the nested bind call below.
      View toolbarCover = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCover == null) {
        break missingId;
      }
      ToolbarBinding toolbarCoverBinding = ToolbarBinding.bind(toolbarCover);

      return new IssueCoverBinding((RelativeLayout) rootView, coverImageView, toolbarCoverBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
