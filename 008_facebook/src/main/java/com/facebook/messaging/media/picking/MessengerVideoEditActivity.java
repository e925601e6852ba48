/*
 * Full-screen activity that previews a video, lets the user pick a trim range, and returns that
 * range to whoever started it. The video comes either from a MediaResource extra or from the
 * intent's data URI. The preview fragment in the layout receives that URI, a size estimator and
 * the maximum size. Pressing send goes through the zero-rating dialog, whose confirmation calls
 * onSendClicked to build the result intent; the length check's callback can also end the activity.
 * Dependencies are injected in onBeforeActivityCreate, which must run before onActivityCreate
 * reads them.
 */
package com.facebook.messaging.media.picking;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.tagging.AnalyticsActivity;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.inject.FbInjector;
import com.facebook.zero.common.constants.ZeroFeatureKey;
import com.facebook.zero.common.ui.ZeroDialogController;
import com.facebook.messaging.media.upload.MaxVideoSizeHelper;
import com.facebook.messaging.media.upload.MessagesVideoSizeEstimator;
import com.facebook.orca.compose.VideoLengthChecker;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.videocodec.trimming.VideoPreviewFragment;
import com.facebook.zero.common.ZeroDialogControllerMethodAutoProvider;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
public class MessengerVideoEditActivity extends FbFragmentActivity
    implements AnalyticsActivity {
  private NavigationLogger navigationLogger;
  private MessagesVideoSizeEstimator videoSizeEstimator;
  private VideoPreviewFragment videoPreviewFragment;
  /**
   * Package-visible so the send button's listener class can reach it to show the dialog.
   */
  ZeroDialogController zeroDialogController;
  private ImageButton sendButton;
  private ImageButton cancelButton;

  /**
   * Either the MediaResource's URI or the intent data; it is non-null once onActivityCreate passes
   * its check.
   */
  private Uri videoUri;
  /**
   * Null when the activity was started with only a data URI. In that case onSendClicked returns
   * the trim range without a rebuilt resource.
   */
  private MediaResource mediaResource;
  private VideoLengthChecker videoLengthChecker;
  private MaxVideoSizeHelper maxVideoSizeHelper;

  @Override
  public final AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.MESSENGER_VIDEO_EDIT;
  }

  @Inject
  private void injectDependencies(
      NavigationLogger navigationLogger,
      MessagesVideoSizeEstimator videoSizeEstimator,
      ZeroDialogController zeroDialogController,
      VideoLengthChecker videoLengthChecker,
      MaxVideoSizeHelper maxVideoSizeHelper) {
    this.navigationLogger = navigationLogger;
    this.videoSizeEstimator = videoSizeEstimator;
    this.zeroDialogController = zeroDialogController;
    this.videoLengthChecker = videoLengthChecker;
    this.maxVideoSizeHelper = maxVideoSizeHelper;
  }

  @Override
  protected final void onBeforeActivityCreate(Bundle savedInstanceState) {
    super.onBeforeActivityCreate(savedInstanceState);
    // Injection happens here so every dependency field is set before onActivityCreate uses them.
    MessengerVideoEditActivity.injectFromContext(this);
    Intent intent = getIntent();
    // The helper's URI-based entry point sets this extra. The window flag is applied here, ahead
    // of the layout.
    boolean isFullScreen = intent.getBooleanExtra("f", false);
    if (isFullScreen) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  @Override
  public final void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    // Keeps the reference to the preview fragment as it attaches. onActivityCreate dereferences it
    // right after setContentView without a null check, so it must have attached by then.
    if (fragment instanceof VideoPreviewFragment) {
      videoPreviewFragment = (VideoPreviewFragment) fragment;
    }
  }

  @Override
  public final void onActivityCreate(Bundle savedInstanceState) {
    setContentView(R.layout.orca_video_edit);

    sendButton = (ImageButton) findView(R.id.send_button);
    cancelButton = (ImageButton) findView(R.id.cancel_button);
    Intent intent = getIntent();
    // A MediaResource under key "m" wins over the data URI. For example, an intent carrying both
    // uses the resource's URI and ignores the data.
    mediaResource = (MediaResource) intent.getParcelableExtra("m");
    if (mediaResource != null) {
      videoUri = mediaResource.uri;
    } else {
      videoUri = intent.getData();
    }
    // Throws a NullPointerException when neither source supplied a URI.
    Preconditions.checkNotNull(videoUri);

    videoPreviewFragment.setVideoUri(videoUri);
    videoPreviewFragment.setSizeEstimator(videoSizeEstimator);
    videoPreviewFragment.setMaxVideoSize(maxVideoSizeHelper.getMaxVideoSize());

    // The confirm listener is registered before the send button is wired, so confirming the dialog
    // reaches onSendClicked.
    zeroDialogController.setupDialog(
        ZeroFeatureKey.VIDEO_UPLOAD,
        getString(R.string.zero_upload_video_dialog_content),
        new MessengerVideoEditActivity$1(this));

    sendButton.setOnClickListener(new MessengerVideoEditActivity$2(this));

    cancelButton.setOnClickListener(new MessengerVideoEditActivity$3(this));

    // If the length checker applies the callback, the activity finishes with no result set by that
    // path.
    videoLengthChecker.checkVideoLength(
        videoUri,
        AnalyticsTag.MESSENGER_VIDEO_EDIT,
        new MessengerVideoEditActivity$4(this));
  }

  final void onCancelSendClicked() {
    logEvent("cancel_send_video_clicked");
    // 4 is passed as the result code with no data intent attached.
    setResult(4);
    finish();
  }

  final void onSendClicked() {
    logEvent("send_video_clicked");
    Intent data = new Intent();
    data.setData(videoUri);
    // The start and end trim times in milliseconds go out under "s" and "e" in every case,
    // alongside the URI as data.
    data.putExtra("s", videoPreviewFragment.getStartTimeMs());
    data.putExtra("e", videoPreviewFragment.getEndTimeMs());
    if (mediaResource != null) {
      int start = videoPreviewFragment.getStartTimeMs();
      int end = videoPreviewFragment.getEndTimeMs();
      int duration = videoPreviewFragment.getVideoDurationMs();
      // A clip counts as untouched only when the range spans the whole video. For an 8000 ms
      // video, start 0 and end 8000 gives false and keeps the original source. Start 1500 gives
      // true and switches the source to TRIMMED_VIDEO.
      boolean isTrimmed = start != 0 || end != duration;
      MediaResource.Source source = isTrimmed ?
          MediaResource.Source.TRIMMED_VIDEO : mediaResource.source;
      MediaResource trimmedMediaResource = MediaResource.newBuilder()
         .from(mediaResource)
         .setTrimStart(start)
         .setTrimEnd(end)
         .setSource(source)
         .setExtra("is_trimmed", Boolean.toString(isTrimmed))
         .build();
      data.putExtra("m", trimmedMediaResource);
    }
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  private void logEvent(String action) {
    // Every editor action is logged under the same MESSENGER_VIDEO_EDIT tag with no extra data.
    navigationLogger.logAction(AnalyticsTag.MESSENGER_VIDEO_EDIT, null, action, null);
  }

  private static <T extends Context> void injectFromContext(T context) {
    MessengerVideoEditActivity.inject(context, context);
  }

  /**
   * The object must be this activity type, or the cast throws; the context supplies the injector.
   */
  private static void inject(Object object, Context context) {
    MessengerVideoEditActivity activity = (MessengerVideoEditActivity) object;
    FbInjector injector = FbInjector.get(context);
    activity.injectDependencies(
        NavigationLogger.getInstance(injector),
        MessagesVideoSizeEstimator.getInstance(injector),
        ZeroDialogControllerMethodAutoProvider.getInstance(),
        VideoLengthChecker.getInstance(injector),
        MaxVideoSizeHelper.getInstance(injector));
  }
}
