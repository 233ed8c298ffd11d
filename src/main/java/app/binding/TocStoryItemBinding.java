/*
 * Binds one story card from the toc_story_recycler_item layout, rooted in a MaterialCardView:
 * image with placeholder and wrapper, section, title, excerpt, reading-time text and icon, and a
 * bottom guideline. inflate builds the card detached and passes it to bind, while bind alone
 * serves a card already inflated. bind exposes the root twice, as getRoot and cardView, and finds
 * the other nine views by id, throwing on the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dennis.theweek.us.R;
import com.google.android.material.card.MaterialCardView;
import com.calnovo.core.presentation.view.ImageViewCroppedTop;

public final class TocStoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the private root; it is not looked up by id.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView readingTimeIcon;

  @NonNull
  public final TextView storyExcerpt;

  /**
   * Typed as ImageViewCroppedTop, so the view under story_image must be that class or a subclass,
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ImageViewCroppedTop storyImage;

  @NonNull
  public final ImageView storyImagePlaceholder;

  @NonNull
  public final FrameLayout storyImageWrapper;

  @NonNull
  public final TextView storyReadingTime;

  @NonNull
  public final TextView storySection;

  @NonNull
  public final TextView storyTitle;

  private TocStoryItemBinding(@NonNull final MaterialCardView rootView,
                              @NonNull final MaterialCardView cardView,
                              @NonNull final Guideline bottomGuideline,
                              @NonNull final ImageView readingTimeIcon,
                              @NonNull final TextView storyExcerpt,
                              @NonNull final ImageViewCroppedTop storyImage,
                              @NonNull final ImageView storyImagePlaceholder,
                              @NonNull final FrameLayout storyImageWrapper,
                              @NonNull final TextView storyReadingTime, @NonNull final TextView storySection,
                              @NonNull final TextView storyTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.bottomGuideline = bottomGuideline;
    this.readingTimeIcon = readingTimeIcon;
    this.storyExcerpt = storyExcerpt;
    this.storyImage = storyImage;
    this.storyImagePlaceholder = storyImagePlaceholder;
    this.storyImageWrapper = storyImageWrapper;
    this.storyReadingTime = storyReadingTime;
    this.storySection = storySection;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TocStoryItemBinding bind(@NonNull final View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException even when every child is present.
      final MaterialCardView cardView = (MaterialCardView) rootView;
      // id is set before each lookup, so a break leaves it on the view not found. The nine lookups
      // run in the order written, so with story_image and story_title both absent the message
      // names story_image.
      id = R.id.bottom_guideline;
      final Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The field readingTimeIcon is filled from the id reading_time_iv, not from an id of the
      // same name.
      id = R.id.reading_time_iv;
      final ImageView readingTimeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (readingTimeIcon == null) {
        break missingId;
      }

      id = R.id.story_excerpt;
      final TextView storyExcerpt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storyExcerpt == null) {
        break missingId;
      }

      id = R.id.story_image;
      final ImageViewCroppedTop storyImage = (ImageViewCroppedTop) ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.story_image_placeholder;
      final ImageView storyImagePlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (storyImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.story_image_wrapper;
      final FrameLayout storyImageWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (storyImageWrapper == null) {
        break missingId;
      }

      id = R.id.story_reading_time;
      final TextView storyReadingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storyReadingTime == null) {
        break missingId;
      }

      id = R.id.story_section;
      final TextView storySection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storySection == null) {
        break missingId;
      }

      id = R.id.story_title;
      final TextView storyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      // The root is cast a second time here; it and cardView refer to the same card.
      return new TocStoryItemBinding((MaterialCardView) rootView, cardView, bottomGuideline,
          readingTimeIcon, storyExcerpt, storyImage, storyImagePlaceholder, storyImageWrapper,
          storyReadingTime, storySection, storyTitle);
    }
    // Only a break reaches this; getResourceName maps the id to its entry name for the
    // NullPointerException message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TocStoryItemBinding inflate(@NonNull final LayoutInflater inflater,
                                            @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout file is toc_story_recycler_item, not a name matching the class. Detached
    // inflation returns the card root for bind, and a true attachToParent needs a non-null parent.
    final View view = inflater.inflate(R.layout.toc_story_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return TocStoryItemBinding.bind(view);
  }
}
