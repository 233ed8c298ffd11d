/*
 * Holds typed references to the views of the bottom_sheet_issue_options layout, whose root is a
 * LinearLayout, so callers read fields instead of searching by id. inflate builds the view tree
 * and hands it to bind. bind looks up each of the ten child ids in turn, stops at the first one
 * not found and throws a NullPointerException naming that id; when all are found it passes every
 * view to the private constructor. All fields are final and set once, so a binding reflects only
 * the tree it was bound to, and a new tree needs a new binding.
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
import com.calnovo.app.base.presentation.viewgroup.CalnovoBottomSheetElement;
import com.calnovo.app.base.presentation.viewgroup.CalnovoBottomSheetHeader;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class BottomSheetIssueOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemArchive;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemDelete;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemDownload;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemRemove;

  @NonNull
  public final CalnovoBottomSheetElement bottomSheetItemUnarchive;

  @NonNull
  public final LinearLayout bsSizeContainer;

  @NonNull
  public final TextView bsSizeText;

  @NonNull
  public final TextView bsSizeValue;

  @NonNull
  public final LinearLayout llBottomSheetElements;

  @NonNull
  public final CalnovoBottomSheetHeader zbshHeader;

  /**
   * Reached only after bind has found every view, so no argument is null here; the references are
   * stored without further checks.
   */
  private BottomSheetIssueOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull CalnovoBottomSheetElement bottomSheetItemArchive,
      @NonNull CalnovoBottomSheetElement bottomSheetItemDelete,
      @NonNull CalnovoBottomSheetElement bottomSheetItemDownload,
      @NonNull CalnovoBottomSheetElement bottomSheetItemRemove,
      @NonNull CalnovoBottomSheetElement bottomSheetItemUnarchive,
      @NonNull LinearLayout bsSizeContainer, @NonNull TextView bsSizeText,
      @NonNull TextView bsSizeValue, @NonNull LinearLayout llBottomSheetElements,
      @NonNull CalnovoBottomSheetHeader zbshHeader) {
    this.rootView = rootView;
    this.bottomSheetItemArchive = bottomSheetItemArchive;
    this.bottomSheetItemDelete = bottomSheetItemDelete;
    this.bottomSheetItemDownload = bottomSheetItemDownload;
    this.bottomSheetItemRemove = bottomSheetItemRemove;
    this.bottomSheetItemUnarchive = bottomSheetItemUnarchive;
    this.bsSizeContainer = bsSizeContainer;
    this.bsSizeText = bsSizeText;
    this.bsSizeValue = bsSizeValue;
    this.llBottomSheetElements = llBottomSheetElements;
    this.zbshHeader = zbshHeader;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, narrowed from View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIssueOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent is used only to build layout parameters;
    // attaching, when asked for, happens through addView on the next lines. Passing true for
    // attachToParent with a null parent fails at addView, so callers that want attachment must
    // pass a parent.
    View root = inflater.inflate(R.layout.bottom_sheet_issue_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static BottomSheetIssueOptionsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // id is set before each lookup so that, when a break leaves the block, it still holds the id
    // that was not found, and the code after the block can report it.
    missingId: {
      id = R.id.bottom_sheet_item_archive;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing carries the id.
      CalnovoBottomSheetElement bottomSheetItemArchive = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemArchive == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_delete;
      CalnovoBottomSheetElement bottomSheetItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemDelete == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_download;
      CalnovoBottomSheetElement bottomSheetItemDownload = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemDownload == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_remove;
      CalnovoBottomSheetElement bottomSheetItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemRemove == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_unarchive;
      CalnovoBottomSheetElement bottomSheetItemUnarchive = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemUnarchive == null) {
        break missingId;
      }

      id = R.id.bs_size_container;
      LinearLayout bsSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (bsSizeContainer == null) {
        break missingId;
      }

      id = R.id.bs_size_text;
      TextView bsSizeText = ViewBindings.findChildViewById(rootView, id);
      if (bsSizeText == null) {
        break missingId;
      }

      id = R.id.bs_size_value;
      TextView bsSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (bsSizeValue == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet_elements;
      LinearLayout llBottomSheetElements = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheetElements == null) {
        break missingId;
      }

      id = R.id.zbsh_header;
      CalnovoBottomSheetHeader zbshHeader = ViewBindings.findChildViewById(rootView, id);
      if (zbshHeader == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new BottomSheetIssueOptionsBinding((LinearLayout) rootView, bottomSheetItemArchive,
          bottomSheetItemDelete, bottomSheetItemDownload, bottomSheetItemRemove,
          bottomSheetItemUnarchive, bsSizeContainer, bsSizeText, bsSizeValue, llBottomSheetElements,
          zbshHeader);
    }
    // Reached only through a break, so id names the first required view in lookup order that was
    // absent. For example, if only bs_size_text is missing, the five element lookups and
    // bs_size_container succeed, and the message names bs_size_text.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:type/entry name, which is appended to the fixed
    // message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
