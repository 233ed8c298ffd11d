/*
 * Binds the story_recycler_item_horizontal layout, a MaterialCardView root with eleven required
 * children: a reading-time icon, the cover image with its placeholder and wrapper, and seven text
 * views. inflate builds the tree and passes it to bind. bind looks the ids up in a fixed order and
 * either returns a binding holding all of them or throws naming the first id not found. Because
 * every view is required, a card layout lacking any one of them cannot be bound.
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

import com.dennis.theweek.us.R;
import com.google.android.material.card.MaterialCardView;
import com.calnovo.core.presentation.view.ImageViewCroppedTop;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryRecyclerItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * readingTimeIv and storyReadingTime are separate views: an ImageView and a TextView under
   * different ids.
   */
  @NonNull
  public final ImageView readingTimeIv;

  /**
   * Typed as ImageViewCroppedTop, so the view under story_cover must be that class or a subclass,
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ImageViewCroppedTop storyCover;

  @NonNull
  public final ImageView storyCoverPlaceholder;

  @NonNull
  public final FrameLayout storyCoverWrapper;

  @NonNull
  public final TextView storyExcerpt;

  /**
   * A TextView, so bind's cast needs a TextView under story_heading_separation.
   */
  @NonNull
  public final TextView storyHeadingSeparation;

  @NonNull
  public final TextView storyIssueName;

  @NonNull
  public final TextView storyPublicationName;

  @NonNull
  public final TextView storyReadingTime;

  @NonNull
  public final TextView storySection;

  @NonNull
  public final TextView storyTitle;

  /**
   * Private, so instances come only from bind, with arguments in the same order as the fields.
   */
  private StoryRecyclerItemHorizontalBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView readingTimeIv, @NonNull ImageViewCroppedTop storyCover,
      @NonNull ImageView storyCoverPlaceholder, @NonNull FrameLayout storyCoverWrapper,
      @NonNull TextView storyExcerpt, @NonNull TextView storyHeadingSeparation,
      @NonNull TextView storyIssueName, @NonNull TextView storyPublicationName,
      @NonNull TextView storyReadingTime, @NonNull TextView storySection,
      @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.readingTimeIv = readingTimeIv;
    this.storyCover = storyCover;
    this.storyCoverPlaceholder = storyCoverPlaceholder;
    this.storyCoverWrapper = storyCoverWrapper;
    this.storyExcerpt = storyExcerpt;
    this.storyHeadingSeparation = storyHeadingSeparation;
    this.storyIssueName = storyIssueName;
    this.storyPublicationName = storyPublicationName;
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
  public static StoryRecyclerItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and attaching happens below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.story_recycler_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryRecyclerItemHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, with
      // story_excerpt and story_title both missing, id holds R.id.story_excerpt at the break, so
      // only that name is reported.
      id = R.id.reading_time_iv;
      ImageView readingTimeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (readingTimeIv == null) {
        break missingId;
      }

      id = R.id.story_cover;
      // A view found under this id but of another class throws ClassCastException here, not the
      // missing-id exception.
      ImageViewCroppedTop storyCover = (ImageViewCroppedTop) ViewBindings.findChildViewById(rootView, id);
      if (storyCover == null) {
        break missingId;
      }

      id = R.id.story_cover_placeholder;
      ImageView storyCoverPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (storyCoverPlaceholder == null) {
        break missingId;
      }

      id = R.id.story_cover_wrapper;
      // The wrapper is checked after the cover and placeholder, so a missing wrapper is reported
      // only when both of those are present.
      FrameLayout storyCoverWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (storyCoverWrapper == null) {
        break missingId;
      }

      id = R.id.story_excerpt;
      TextView storyExcerpt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storyExcerpt == null) {
        break missingId;
      }

      id = R.id.story_heading_separation;
      TextView storyHeadingSeparation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storyHeadingSeparation == null) {
        break missingId;
      }

      id = R.id.story_issue_name;
      TextView storyIssueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storyIssueName == null) {
        break missingId;
      }

      id = R.id.story_publication_name;
      TextView storyPublicationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storyPublicationName == null) {
        break missingId;
      }

      id = R.id.story_reading_time;
      TextView storyReadingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storyReadingTime == null) {
        break missingId;
      }

      id = R.id.story_section;
      TextView storySection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storySection == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      // The root cast runs last, after all eleven lookups succeed. A root other than a
      // MaterialCardView throws ClassCastException here.
      return new StoryRecyclerItemHorizontalBinding((MaterialCardView) rootView, readingTimeIv,
          storyCover, storyCoverPlaceholder, storyCoverWrapper, storyExcerpt, storyHeadingSeparation,
          storyIssueName, storyPublicationName, storyReadingTime, storySection, storyTitle);
    }
    // Reached only via break. getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
