/*
 * Shows the video trimming editor as a full-screen dialog and reports the outcome through a
 * Listener rather than an activity result. newInstance stores the MediaResource and the dialog
 * parameters in the arguments, and onCreate injects dependencies. onActivityCreated reads the
 * resource back, wires the preview fragment and buttons, and starts the length check. Send goes
 * through the zero-rating dialog; onSendClicked then dismisses and hands the listener a copy of
 * the resource with the trim range set. Without a listener, send and cancel only log and dismiss.
 */
package com.facebook.messaging.media.picking;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.zero.common.constants.ZeroFeatureKey;
import com.facebook.zero.common.ui.ZeroDialogController;
import com.facebook.messaging.fullscreendialog.FullScreenDialogFragment;
import com.facebook.messaging.fullscreendialog.FullScreenDialogParams;
import com.facebook.messaging.media.upload.MaxVideoSizeHelper;
import com.facebook.messaging.media.upload.MessagesVideoSizeEstimator;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.compose.VideoLengthChecker;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.videocodec.trimming.VideoPreviewFragment;
import com.facebook.zero.common.ZeroDialogControllerMethodAutoProvider;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class MessengerVideoEditDialogFragment extends FullScreenDialogFragment {

  /**
   * Told how the editor closed: with the video as trimmed, or cancelled.
   */
  public interface Listener {
    /**
     * Receives a copy of the original resource carrying the trim start and end in milliseconds. It
     * is called after the dialog has been dismissed.
     */
    void onVideoEdited(MediaResource mediaResource);

    /**
     * Called after dismissal when cancel is pressed. The length-check callback dismisses without
     * calling it.
     */
    void onVideoEditCancelled();
  }

  private NavigationLogger navigationLogger;
  private MessagesVideoSizeEstimator videoSizeEstimator;
  private VideoPreviewFragment videoPreviewFragment;
  /**
   * Package-visible so the send button listener can show the zero-rating dialog through it.
   */
  ZeroDialogController zeroDialogController;
  private ImageButton sendButton;
  private ImageButton cancelButton;

  private MediaResource mediaResource;
  /**
   * Optional; while null, send and cancel are only logged and the dialog dismissed.
   */
  private Listener listener;
  /**
   * Kept only for callers to read back through the getter; nothing else in this class reads it.
   */
  private ThreadKey threadKey;
  private VideoLengthChecker videoLengthChecker;
  private MaxVideoSizeHelper maxVideoSizeHelper;

  public static MessengerVideoEditDialogFragment newInstance(
      MediaResource mediaResource,
      FullScreenDialogParams fullScreenDialogParams) {
    MessengerVideoEditDialogFragment fragment = new MessengerVideoEditDialogFragment();
    Bundle args = new Bundle();
    // Key "m" is read back in onActivityCreated. Arguments survive fragment recreation, while
    // values set directly, such as the thread key and listener, are not in this bundle.
    args.putParcelable("m", mediaResource);

    // Writes the dialog parameters into the same bundle, alongside the media resource.
    fullScreenDialogParams.writeTo(args);
    fragment.setArguments(args);
    return fragment;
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
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs here, before onActivityCreated, which relies on every injected field. The
    // cast requires this fragment to be an InjectableComponentWithContext through its base type.
    injectFromContext((InjectableComponentWithContext) this);
  }

  @Override
  public final void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    // Keeps the preview fragment reference that onActivityCreated and onSendClicked dereference
    // without a null check.
    if (fragment instanceof VideoPreviewFragment) {
      this.videoPreviewFragment = (VideoPreviewFragment) fragment;
    }
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    return super.onCreateDialog(savedInstanceState);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The margin pads the left, top and right edges of the layout but not the bottom.
    int margin = getResources().getDimensionPixelSize(R.dimen.orca_panel_bg_margin);

    View layout = inflater.inflate(
        R.layout.orca_video_edit, container, false);

    // A very large minimum width makes the layout take all available horizontal space.
    layout.setPadding(margin, margin, margin, 0);
    layout.setMinimumWidth(10000);
    return layout;
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    sendButton = (ImageButton) getView().findViewById(R.id.send_button);
    cancelButton = (ImageButton) getView().findViewById(R.id.cancel_button);
    Bundle args = getArguments();
    // Without arguments mediaResource stays null and the check below throws a
    // NullPointerException; newInstance always supplies them.
    if (args != null) {
      mediaResource = (MediaResource) args.getParcelable("m");
    }
    Preconditions.checkNotNull(mediaResource);

    // The preview gets the resource's URI, the size estimator and the limit from
    // MaxVideoSizeHelper, the same setup the activity performs.
    videoPreviewFragment.setVideoUri(mediaResource.uri);
    videoPreviewFragment.setSizeEstimator(videoSizeEstimator);
    videoPreviewFragment.setMaxVideoSize(maxVideoSizeHelper.getMaxVideoSize());

    // The confirm listener is registered before the send button is wired, so a confirmed dialog
    // reaches onSendClicked.
    this.zeroDialogController.setupDialog(
        ZeroFeatureKey.VIDEO_UPLOAD,
        getString(R.string.zero_upload_video_dialog_content),
        new MessengerVideoEditDialogFragment$1(this));

    sendButton.setOnClickListener(new MessengerVideoEditDialogFragment$2(this));

    cancelButton.setOnClickListener(new MessengerVideoEditDialogFragment$3(this));

    // If the checker applies the callback, the dialog is dismissed without notifying the listener.
    videoLengthChecker.checkVideoLength(
        mediaResource.uri,
        AnalyticsTag.MESSENGER_VIDEO_EDIT,
        new MessengerVideoEditDialogFragment$4(this));
  }

  public final void setThreadKey(ThreadKey key) {
    this.threadKey = key;
  }

  public final ThreadKey getThreadKey() {
    return threadKey;
  }

  public final void setListener(Listener listener) {
    this.listener = listener;
  }

  final void onCancelSendClicked() {
    logEvent("cancel_send_video_clicked");
    // Dismissal comes before the callback, so the listener is called on an already closed dialog.
    dismiss();
    if (listener != null) {
      listener.onVideoEditCancelled();
    }
  }

  final void onSendClicked() {
    logEvent("send_video_clicked");
    dismiss();

    if (listener != null) {
      // Unlike the activity, this copy sets only the trim start and end; the source and the
      // is_trimmed extra stay as in the original. The range is read only when a listener exists.
      MediaResource trimmedMediaResource = MediaResource.newBuilder()
          .from(mediaResource)
          .setTrimStart(videoPreviewFragment.getStartTimeMs())
          .setTrimEnd(videoPreviewFragment.getEndTimeMs())
          .build();
      listener.onVideoEdited(trimmedMediaResource);
    }
  }

  private void logEvent(String action) {
    navigationLogger.logAction(AnalyticsTag.MESSENGER_VIDEO_EDIT, null, action, null);
  }

  private static <T extends InjectableComponentWithContext> void injectFromContext(T context) {
    // Uses the component's own context to find the injector; the object passed is the fragment
    // itself.
    MessengerVideoEditDialogFragment.inject(context, context.getContext());
  }

  private static void inject(Object object, Context context) {
    MessengerVideoEditDialogFragment fragment = (MessengerVideoEditDialogFragment) object;
    FbInjector injector = FbInjector.get(context);
    fragment.injectDependencies(
        NavigationLogger.getInstance(injector),
        MessagesVideoSizeEstimator.getInstance(injector),
        ZeroDialogControllerMethodAutoProvider.getInstance(),
        VideoLengthChecker.getInstance(injector),
        MaxVideoSizeHelper.getInstance(injector));
  }
}
