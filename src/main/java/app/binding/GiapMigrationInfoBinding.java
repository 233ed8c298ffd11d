/*
 * Gives typed access to a layout with a CoordinatorLayout root. It holds a toolbar binding nested
 * from an included view, three text views and a progress bar, and it exposes the root a second
 * time as its own field. A one-argument inflate delegates with a null parent and no attaching.
 * bind resolves each child in order, wraps the app bar view in its own binding before moving on,
 * and throws on the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.toolbar.ToolbarBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calnovo.sdk.R;

public final class GiapMigrationInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialTextView infoText1;

  @NonNull
  public final MaterialTextView infoText2;

  @NonNull
  public final MaterialTextView infoText3;

  @NonNull
  public final ProgressBar progressBar;

  private GiapMigrationInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull MaterialTextView infoText1,
      @NonNull MaterialTextView infoText2, @NonNull MaterialTextView infoText3,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiapMigrationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is only valid when attachToParent is false, because the three-argument
    // overload calls addView on the parent only when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiapMigrationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.dennis.theweek.us.R.layout.activity_giap_migration_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiapMigrationInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The coordinatorLayout field is the root itself, obtained by a cast rather than a lookup.
      // This cast runs before any child is checked, so a root of another type fails with
      // ClassCastException before any missing-view message can be produced.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is found as a plain View and then wrapped. The appBar field holds this nested
      // binding, not the raw view.
      ToolbarBinding appBarBinding = ToolbarBinding.bind(appBar);

      id = com.dennis.theweek.us.R.id.info_text1;
      MaterialTextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = com.dennis.theweek.us.R.id.info_text2;
      MaterialTextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = com.dennis.theweek.us.R.id.info_text3;
      MaterialTextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      id = com.dennis.theweek.us.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView and coordinatorLayout are the same object here, so getRoot() and the
      // coordinatorLayout field return the same view.
      return new GiapMigrationInfoBinding((CoordinatorLayout) rootView, appBarBinding, coordinatorLayout,
          infoText1, infoText2, infoText3, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
