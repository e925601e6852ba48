package com.facebook.video.util;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.resources.ResourceUtils;
import com.google.common.base.Strings;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Util class containing helper methods used throughout the video player
 */
public class VideoPlayerUtils {
  /**
   * Given a duration in seconds, return a formatted duration string. Examples:
   * <pre>
   * formatDuration(15)       yields "0:15"
   * formatDuration(150)      yields "2:30"
   * formatDuration(1500)     yields "25:00"
   * formatDuration(15000)    yields "4:10:00"
   * formatDuration(0)        yields null
   * formatDuration(-1)       yields null
   * </pre>
   *
   * @param durationSec the duration in seconds
   * @return the formatted duration or null
   */
  public static String formatDuration(int durationSec) {
    // Zero or negative durations give null rather than "0:00".
    if (durationSec <= 0) {
      return null;
    }
    // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, formatted as "1:02:05".
    int hrs = durationSec / 3600;
    int min = (durationSec % 3600) / 60;
    int sec = durationSec % 60;
    String format;
    // The hours field appears only for one hour or more. The leading field is never zero-padded.
    if (hrs > 0) {
      format = "%d:%02d:%02d";
      return StringLocaleUtil.format(format, hrs, min, sec);
    } else {
      format = "%d:%02d";
      return StringLocaleUtil.format(format, min, sec);
    }
  }

  /**
   * For a video attachment, a readable descriptor of the video is displayed at the top of the
   * player. This method returns a readable descriptor from a given GraphQL attachment. The order
   * of precedence is title, description, caption.
   *
   * @param attachment the video's attachment from which to extract the readable descriptor
   * @return a readable descriptor of the video or null
   */
  public static String getDisplayTitle(GraphQLStoryAttachment attachment) {
    String displayTitle = attachment.getTitle();
    // Empty strings are treated like null at each step, so the next source is tried. An empty
    // final result is returned as null.
    if (Strings.isNullOrEmpty(displayTitle)) {
      displayTitle = (attachment.getDescription() != null) ? attachment.getDescription().getText() : null;
      if (Strings.isNullOrEmpty(displayTitle)) {
        displayTitle = (attachment.getMedia() != null && attachment.getMedia().getCaption() != null) ?
            attachment.getMedia().getCaption().getText() : null;
        if (Strings.isNullOrEmpty(displayTitle)) {
          displayTitle = null;
        }
      }
    }

    return displayTitle;
  }

  /**
   * For a given video attachment, return the original poster name
   *
   * @param attachment the video's attachment from which to extract the source name
   * @return a video source name or null
   */
  public static String getSourceUrl(GraphQLStoryAttachment attachment) {
    GraphQLMedia media = attachment.getMedia();
    // Returns the owner's profile name despite the method name, or null when the owner has no
    // profile.
    if (media.getOwner().getProfile() != null) {
      return media.getOwner().getProfile().getName();
    }
    return null;
  }

  /**
   * Given a view count, return a formatted view string. Counts of 1000 and more are shown in
   * thousands with at most one fraction digit, rounded down. Examples:
   * <pre>
   * formatViewCount(resources, 0)            yields null
   * formatViewCount(resources, -1)           yields null
   * </pre>
   *
   * @param viewCount the view count
   * @return the formatted view count or null
   */
  public static String formatViewCount(Resources resources, int viewCount) {
    String viewCountDisplay = null;
    if (viewCount > 0) {
      if (viewCount >= 1000) {
        // Separators follow the default locale. In an English locale, 1299 gives "1.2" because
        // rounding is down, 1000 gives "1", and 1234567 gives "1,234.5".
        NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
        format.setMaximumFractionDigits(1);
        format.setMinimumFractionDigits(0);
        format.setGroupingUsed(true);
        format.setRoundingMode(RoundingMode.DOWN);

        viewCountDisplay = resources.getString(
            R.string.video_views_count_k,
            format.format((double) viewCount / 1000.0));
      } else {
        // Below 1000, the singular or plural resource is chosen by the count.
        viewCountDisplay = ResourceUtils.getQuantityString(
            resources,
            R.string.video_views_count_one,
            R.string.video_views_count_multiple,
            viewCount);
      }
    }

    return viewCountDisplay;
  }

  public static int getVideoPlayCount(GraphQLStoryAttachment storyAttachment) {
    // A missing attachment or media counts as zero plays.
    if (storyAttachment == null || storyAttachment.getMedia() == null) {
      return 0;
    }
    return storyAttachment.getMedia().getVideoPlayCount();
  }
}
