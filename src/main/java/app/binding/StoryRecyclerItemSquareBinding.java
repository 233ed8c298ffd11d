/*
 * Holds the views of one square story card: the image with its placeholder and wrapper, section,
 * title, excerpt, issue and publication names, reading time with its icon, and a bottom guideline.
 * inflate builds the story_recycler_item_square tree, and bind looks up twelve child ids in a
 * fixed order. bind returns a fully populated instance only when all of them exist. The first id
 * not found ends the lookups and is named in a NullPointerException, so a returned binding never
 * has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;
import com.google.android.material.card.MaterialCardView;
import com.calnovo.core.presentation.view.ImageViewCroppedTop;

public final class StoryRecyclerItemSquareBinding implements ViewBinding {
  private final MaterialCardView root;

  /**
   * Refers to the same MaterialCardView as root.
   */
  public final MaterialCardView cardView;

  public final Guideline bottomGuideline;

  public final ImageView readingTimeIcon;

  public final TextView excerpt;

  public final TextView headingSeparation;

  public final ImageViewCroppedTop storyImage;

  public final ImageView imagePlaceholder;

  public final FrameLayout imageWrapper;

  public final TextView issueName;

  public final TextView publicationName;

  public final TextView readingTime;

  public final TextView section;

  public final TextView title;

  private StoryRecyclerItemSquareBinding(MaterialCardView root, MaterialCardView cardView,
      Guideline bottomGuideline, ImageView readingTimeIcon, TextView excerpt,
      TextView headingSeparation, ImageViewCroppedTop storyImage, ImageView imagePlaceholder,
      FrameLayout imageWrapper, TextView issueName, TextView publicationName, TextView readingTime,
      TextView section, TextView title) {
    this.root = root;
    this.cardView = cardView;
    this.bottomGuideline = bottomGuideline;
    this.readingTimeIcon = readingTimeIcon;
    this.excerpt = excerpt;
    this.headingSeparation = headingSeparation;
    this.storyImage = storyImage;
    this.imagePlaceholder = imagePlaceholder;
    this.imageWrapper = imageWrapper;
    this.issueName = issueName;
    this.publicationName = publicationName;
    this.readingTime = readingTime;
    this.section = section;
    this.title = title;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static StoryRecyclerItemSquareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false the inflater returns the card itself, and its layout parameters are
    // still built from parent when parent is non-null. parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.story_recycler_item_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoryRecyclerItemSquareBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view message.
      MaterialCardView cardView = (MaterialCardView) rootView;
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.reading_time_iv;
      ImageView readingTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (readingTimeIcon == null) {
        break missingId;
      }

      id = R.id.story_excerpt;
      TextView excerpt = ViewBindings.findChildViewById(rootView, id);
      if (excerpt == null) {
        break missingId;
      }

      id = R.id.story_heading_separation;
      TextView headingSeparation = ViewBindings.findChildViewById(rootView, id);
      if (headingSeparation == null) {
        break missingId;
      }

      // The lookup's generic return is checked only at this assignment, so a view of another class
      // under story_image throws ClassCastException here instead of breaking.
      id = R.id.story_image;
      ImageViewCroppedTop storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.story_image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so if the image, placeholder and wrapper were all
      // missing, the error would name story_image, the first one tried.
      id = R.id.story_image_wrapper;
      FrameLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.story_issue_name;
      TextView issueName = ViewBindings.findChildViewById(rootView, id);
      if (issueName == null) {
        break missingId;
      }

      id = R.id.story_publication_name;
      TextView publicationName = ViewBindings.findChildViewById(rootView, id);
      if (publicationName == null) {
        break missingId;
      }

      id = R.id.story_reading_time;
      TextView readingTime = ViewBindings.findChildViewById(rootView, id);
      if (readingTime == null) {
        break missingId;
      }

      id = R.id.story_section;
      TextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // root and cardView are passed the same card.
      return new StoryRecyclerItemSquareBinding((MaterialCardView) rootView, cardView, bottomGuideline, readingTimeIcon, excerpt, headingSeparation, storyImage, imagePlaceholder, imageWrapper, issueName, publicationName, readingTime, section, title);
    }
    // For example, with eleven lookups succeeding and story_title absent, id holds story_title and
    // the message ends in "id/story_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
