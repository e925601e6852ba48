/*
 * Rejects videos whose file extension is on a fixed blocklist by showing an alert and logging that
 * the alert appeared. checkFormat returns false after the alert, so callers can stop before
 * editing or sending. Any extension not on the list passes.
 */
package com.facebook.messaging.media.picking;

import android.content.Context;
import android.net.Uri;

import com.facebook.R;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.google.common.collect.ImmutableSet;
import com.google.common.io.Files;

import java.util.Collections;
import java.util.Locale;

import javax.inject.Inject;

public class VideoFormatChecker {
  /**
   * Lookups use lowercase extensions only, so entries here must stay lowercase.
   */
  private static final ImmutableSet<String> UNSUPPORTED_EXTENSIONS =
      ImmutableSet.of("avi", "flv", "mkv", "mpg", "webm", "wmv");

  private final Context context;
  private final NavigationLogger navigationLogger;

  @Inject
  public VideoFormatChecker(
      Context context, NavigationLogger navigationLogger) {
    this.context = context;
    this.navigationLogger = navigationLogger;
  }

  private static VideoFormatChecker createInstance(InjectorLike injector) {
    return new VideoFormatChecker(
        injector.getInstance(Context.class),
        NavigationLogger.getInstance(injector));
  }

  public static VideoFormatChecker getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private static boolean isSupportedFormat(Uri uri) {
    // The URI path's extension is lowercased with the root locale before the lookup. For example,
    // "/videos/Clip.MKV" yields "mkv" and fails, while "clip.mp4" yields "mp4" and passes.
    return !UNSUPPORTED_EXTENSIONS.contains(
                  Files.getFileExtension(uri.getPath())
                  .toLowerCase(Locale.ROOT));
  }

  private void showUnsupportedFormatDialog(AnalyticsTag tag) {
    new FbAlertDialogBuilder(context)
      .setTitle(R.string.video_format_not_supported_title)
      .setMessage(R.string.video_format_not_supported_text)
      .setPositiveButton(android.R.string.ok, new VideoFormatChecker$1(this))
      .show();

    // The calling module's tag is logged under "fromModule", so each shown dialog can be traced to
    // its caller.
    navigationLogger.logDialogShown(
        AnalyticsTag.MESSENGER_VIDEO_FORMAT_NOT_SUPPORTED_DIALOG,
        true,
        Collections.singletonMap("fromModule", (Object) tag));
  }

  /**
   * Either shows a warning and returns false, or returns true.
   */
  public final boolean checkFormat(Uri videoUri, AnalyticsTag analyticsTag) {
    if (!isSupportedFormat(videoUri)) {
      showUnsupportedFormatDialog(analyticsTag);
      return false;
    }

    return true;
  }
}
