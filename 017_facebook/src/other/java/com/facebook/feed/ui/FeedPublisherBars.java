/*
 * Defines the feed's publisher bar buttons as constant specs and groups them into fixed layouts.
 * Each spec pairs a label string, an icon drawable and a view id. The layouts are immutable lists,
 * so callers pick one as a whole instead of editing it. Several specs share an icon, but each spec
 * has its own view id.
 */
package com.facebook.feed.ui;

import com.facebook.R;
import com.facebook.caspian.ui.publisherbar.FbPublisherBarButtonSpec;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class FeedPublisherBars {

  /**
   * Arguments go in the order label string resource, icon drawable resource, view id.
   */
  public static final FbPublisherBarButtonSpec STATUS_BUTTON =
      new FbPublisherBarButtonSpec(
          R.string.feed_publisher_status,
          R.drawable.publisher_status_icon_caspian,
          R.id.publisher_status_button);

  /**
   * Reuses the status icon with a different label and the wide button id. This is the button
   * STATUS_AND_PHOTO_BUTTONS and WRITE_POST_ONLY_BUTTONS use in place of STATUS_BUTTON.
   */
  public static final FbPublisherBarButtonSpec WRITE_POST_BUTTON =
      new FbPublisherBarButtonSpec(
          R.string.publisher_write_post,
          R.drawable.publisher_status_icon_caspian,
          R.id.publisher_status_wide_button);

  public static final FbPublisherBarButtonSpec PHOTO_BUTTON =
      new FbPublisherBarButtonSpec(
          R.string.feed_publisher_photo,
          R.drawable.publisher_photo_icon_caspian,
          R.id.publisher_photo_button);

  /**
   * Shares its icon with PHOTO_BUTTON and PHOTO_CAPTURE_BUTTON; only the label and id differ.
   */
  public static final FbPublisherBarButtonSpec SHARE_PHOTO_BUTTON =
      new FbPublisherBarButtonSpec(
          R.string.publisher_share_photo,
          R.drawable.publisher_photo_icon_caspian,
          R.id.publisher_photo_two_button);

  public static final FbPublisherBarButtonSpec CHECK_IN_BUTTON =
      new FbPublisherBarButtonSpec(
          R.string.feed_publisher_check_in,
          R.drawable.publisher_checkin_icon_caspian,
          R.id.publisher_checkin_button);

  // No text label for this button
  public static final FbPublisherBarButtonSpec MORE_BUTTON =
      new FbPublisherBarButtonSpec(
          0,
          R.drawable.publisher_more_icon_caspian,
          R.id.publisher_more_button);

  /**
   * Labelled counterpart of MORE_BUTTON with its own view id. EXTENDED_BUTTONS uses this one,
   * while ALTERNATE_BUTTONS uses the unlabelled one.
   */
  public static final FbPublisherBarButtonSpec MORE_WITH_TEXT_BUTTON =
      new FbPublisherBarButtonSpec(
          R.string.feed_publisher_more,
          R.drawable.publisher_more_icon_caspian,
          R.id.publisher_more_with_text_button);

  public static final FbPublisherBarButtonSpec PHOTO_CAPTURE_BUTTON =
      new FbPublisherBarButtonSpec(
          R.string.feed_publisher_photo_capture,
          R.drawable.publisher_photo_icon_caspian,
          R.id.publisher_photo_capture_button);

  public static final FbPublisherBarButtonSpec VIDEO_CAPTURE_BUTTON =
      new FbPublisherBarButtonSpec(
          R.string.feed_publisher_video_capture,
          R.drawable.publisher_video_icon_caspian,
          R.id.publisher_video_capture_button);

  public static final FbPublisherBarButtonSpec PHOTO_GALLERY_BUTTON =
      new FbPublisherBarButtonSpec(
          R.string.feed_publisher_photo_gallery,
          R.drawable.publisher_gallery_icon_caspian,
          R.id.publisher_photo_gallery_button);

  public static final FbPublisherBarButtonSpec MINUTIAE_BUTTON =
      new FbPublisherBarButtonSpec(
          R.string.feed_publisher_minutiae,
          R.drawable.publisher_activity_icon_caspian,
          R.id.publisher_minutiae_button);

  /**
   * The only layout that contains PHOTO_BUTTON.
   */
  public static final List<FbPublisherBarButtonSpec> DEFAULT_BUTTONS = ImmutableList.of(
      STATUS_BUTTON,
      PHOTO_BUTTON,
      CHECK_IN_BUTTON);

  /**
   * Neither of these two buttons appears in the extended or alternate layouts.
   */
  public static final List<FbPublisherBarButtonSpec> STATUS_AND_PHOTO_BUTTONS = ImmutableList.of(
      WRITE_POST_BUTTON,
      SHARE_PHOTO_BUTTON);

  public static final List<FbPublisherBarButtonSpec> WRITE_POST_ONLY_BUTTONS = ImmutableList.of(
      WRITE_POST_BUTTON);

  /**
   * Six buttons in display order, with the labelled more button third.
   */
  public static final List<FbPublisherBarButtonSpec> EXTENDED_BUTTONS = ImmutableList.of(
      STATUS_BUTTON,
      PHOTO_GALLERY_BUTTON,
      MORE_WITH_TEXT_BUTTON,
      CHECK_IN_BUTTON,
      PHOTO_CAPTURE_BUTTON,
      MINUTIAE_BUTTON);

  /**
   * Seven buttons and the only layout with VIDEO_CAPTURE_BUTTON. The unlabelled more button sits
   * fourth, after check-in.
   */
  public static final List<FbPublisherBarButtonSpec> ALTERNATE_BUTTONS = ImmutableList.of(
      STATUS_BUTTON,
      PHOTO_GALLERY_BUTTON,
      CHECK_IN_BUTTON,
      MORE_BUTTON,
      PHOTO_CAPTURE_BUTTON,
      VIDEO_CAPTURE_BUTTON,
      MINUTIAE_BUTTON
  );
}
