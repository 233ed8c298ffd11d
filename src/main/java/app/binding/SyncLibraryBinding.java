/*
 * Binds the library-sync screen: help text, a nested toolbar binding, a progress button and two
 * sync texts inside a ConstraintLayout root. inflate builds the activity_sync_library tree, and
 * bind resolves five ids in order, wrapping the toolbar view in its own binding as soon as it is
 * found. Any missing id ends binding with a NullPointerException that names it. The root is
 * exposed both through getRoot and as layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.ProgressButton;
import app.toolbar.ToolbarBinding;

public final class SyncLibraryBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView helpText;

  public final ToolbarBinding toolbar;

  public final ConstraintLayout layout;

  public final ProgressButton progressButton;

  public final TextView textSync;

  public final TextView textSyncImportant;

  private SyncLibraryBinding(ConstraintLayout root, TextView helpText, ToolbarBinding toolbar,
      ConstraintLayout layout, ProgressButton progressButton, TextView textSync,
      TextView textSyncImportant) {
    this.root = root;
    this.helpText = helpText;
    this.toolbar = toolbar;
    this.layout = layout;
    this.progressButton = progressButton;
    this.textSync = textSync;
    this.textSyncImportant = textSyncImportant;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Detached form: no parent is given, so the root's layout parameters are not resolved against
   * any container.
   */
  public static SyncLibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SyncLibraryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sync_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SyncLibraryBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_sync_library_help_tv;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.app_bar_layout_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before progress_button is looked up, so its own lookups run in
      // the middle of this sequence.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast comes after two lookups, and a root of another type throws ClassCastException
      // here rather than the missing-view message.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.progress_button;
      ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.text_sync;
      TextView textSync = ViewBindings.findChildViewById(rootView, id);
      if (textSync == null) {
        break missingId;
      }

      id = R.id.text_sync_important;
      TextView textSyncImportant = ViewBindings.findChildViewById(rootView, id);
      if (textSyncImportant == null) {
        break missingId;
      }

      // layout and root are the same ConstraintLayout.
      return new SyncLibraryBinding((ConstraintLayout) rootView, helpText, binding_toolbar, layout,
          progressButton, textSync, textSyncImportant);
    }
    // For example, with activity_sync_library_help_tv present and app_bar_layout_toolbar absent,
    // the message names app_bar_layout_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
