/*
 * Defines the button specs for feed publisher bars, each pairing a label string with two icon
 * drawables, and three fixed button lineups built from them. adjustBarLayout tweaks a bar that
 * already holds its buttons. It tightens the check-in button and widens the photo/video button,
 * then, after the bar has laid out, shrinks any single-line label that is ellipsized.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.text.Layout;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.caspian.ui.publisherbar.FbPublisherBar;
import com.facebook.caspian.ui.publisherbar.FbPublisherBarButtonSpec;
import com.facebook.common.util.SizeUtil;
import com.facebook.fbui.widget.text.ImageWithTextView;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Constants and utility methods related to publisher bars in the feed.
 */
public class FeedPublisherBars {

  /**
   * statusButtonSpec and writePostButtonSpec share icons and differ only in label; the photo,
   * photo/video and share-photo specs likewise share the photo icons.
   */
  public static final FbPublisherBarButtonSpec statusButtonSpec =
      new FbPublisherBarButtonSpec(R.string.feed_publisher_status,
          R.drawable.publisher_status_icon_caspian,
          R.drawable.publisher_status_icon_harrison);

  public static final FbPublisherBarButtonSpec writePostButtonSpec =
      new FbPublisherBarButtonSpec(R.string.publisher_write_post,
          R.drawable.publisher_status_icon_caspian,
          R.drawable.publisher_status_icon_harrison);

  public static final FbPublisherBarButtonSpec photoButtonSpec =
      new FbPublisherBarButtonSpec(R.string.feed_publisher_photo,
          R.drawable.publisher_photo_icon_caspian,
          R.drawable.publisher_photo_icon_harrison);

  public static final FbPublisherBarButtonSpec photoVideoButtonSpec =
      new FbPublisherBarButtonSpec(R.string.feed_publisher_photo_video,
          R.drawable.publisher_photo_icon_caspian,
          R.drawable.publisher_photo_icon_harrison);

  public static final FbPublisherBarButtonSpec sharePhotoButtonSpec =
      new FbPublisherBarButtonSpec(R.string.publisher_share_photo,
          R.drawable.publisher_photo_icon_caspian,
          R.drawable.publisher_photo_icon_harrison);

  public static final FbPublisherBarButtonSpec checkInButtonSpec =
      new FbPublisherBarButtonSpec(R.string.feed_publisher_check_in,
          R.drawable.publisher_checkin_icon_caspian,
          R.drawable.publisher_checkin_icon_harrison);

  /**
   * ImmutableList makes these lineups read-only; any attempt to modify them throws
   * UnsupportedOperationException.
   */
  public static final List<FbPublisherBarButtonSpec> statusPhotoCheckInButtons = ImmutableList.of(
      statusButtonSpec,
      photoButtonSpec,
      checkInButtonSpec
  );

  public static final List<FbPublisherBarButtonSpec> statusPhotoVideoCheckInButtons =
      ImmutableList.of(
          statusButtonSpec,
          photoVideoButtonSpec,
          checkInButtonSpec
      );

  public static final List<FbPublisherBarButtonSpec> writePostSharePhotoButtons = ImmutableList.of(
      writePostButtonSpec,
      sharePhotoButtonSpec
  );

  /**
   * Adjust the layout of the publisher bar to fit more buttons on smaller screens.
   *
   * @param bar The bar to be adjusted
   */
  @Deprecated
  public static void adjustBarLayout(final FbPublisherBar bar) {
    Context context = bar.getContext();

    // Each tweak is skipped when the bar has no such button, since getButton then returns null.
    ImageWithTextView checkInButton = bar.getButton(checkInButtonSpec);
    if (checkInButton != null) {
      // Reduce padding between icon and text
      checkInButton.setCompoundDrawablePadding(SizeUtil.dpToPx(context, 3));
    }

    ImageWithTextView photoVideoButton = bar.getButton(photoVideoButtonSpec);
    // Width 0 with weight 1.5 lets LinearLayout split space by weight, giving this button half
    // again the share of a weight-1 sibling.
    if (photoVideoButton != null) {
      // Increase the width to 1.5 button
      photoVideoButton.setLayoutParams(
          new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.5f));
    }

    // Posted so it runs after the pending layout pass; before that, getLayout can return null and
    // ellipsis counts are not yet known.
    bar.post(new Runnable() {
      @Override
      public void run() {
        int buttonCount = bar.getChildCount();
        for (int i = 0; i < buttonCount; i++) {
          // Every child is cast to ImageWithTextView, so the bar must contain only such buttons.
          ImageWithTextView button = (ImageWithTextView) bar.getChildAt(i);
          Layout layout = button.getLayout();

          if (layout != null && layout.getLineCount() == 1) {
            if (layout.getEllipsisCount(0) > 0) {
              // The text is being ellipsized, so reduce text size
              button.setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getTextSize() * 0.70f);
            }
          }
        }
      }
    });
  }
}
