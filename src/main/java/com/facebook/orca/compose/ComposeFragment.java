package com.facebook.orca.compose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.FbInjector;
import com.facebook.location.Coordinates;
import com.facebook.messaging.model.payment.SentPayment;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.payment.value.input.EnterPaymentValueActivity;
import com.facebook.orca.media.picking.PickMediaDialogFragment;
import com.facebook.orca.media.picking.PickMediaSource;
import com.facebook.ui.errordialog.ErrorDialogParams;
import com.facebook.ui.errordialog.ErrorDialogs;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.ui.toaster.Toaster;
import com.facebook.user.model.UserKey;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The message composer under a thread: it collects what the user types in its text field and
 * picks (media from the tray, the gallery or the camera, an audio clip, a location) and hands each
 * finished item to its {@link ComposeFragment$Listener}, which sends it in the thread.
 */
public class ComposeFragment extends FbFragment {
  static final String TAG = "ComposeFragment";
  /** The send money screen answers under this request code with the payment to send. */
  static final int PAYMENT_REQUEST_CODE = 7375;

  SecureContextHelper activityLauncher;
  FbErrorReporter errorReporter;
  Toaster toaster;
  MediaResourceHelper mediaResourceHelper;
  private AttachmentsManager attachmentsManager;
  private ErrorDialogs errorDialogs;

  @Nullable ThreadKey threadKey;
  /**
   * Set while a gesture that covers the composer is running, so its touches don't reach it.
   */
  boolean ignoreComposerTouches;
  /**
   * The running fetch of the user's location for a location message, or null.
   */
  @Nullable ListenableFuture<OperationResult> locationFuture;
  @Nullable MediaTrayPopup mediaTrayPopup;
  @Nullable PopupWindow stickerPopup;
  /** The field the message's text is typed in, hidden until the text action shows it. */
  @Nullable EditText textField;

  @Nullable private ComposeFragment$Listener listener;
  @Nullable private ComposeFragment$OnSaveDraftListener onSaveDraftListener;
  /**
   * The last location a running location fetch reported; sent if the fetch itself fails.
   */
  @Nullable private Location latestLocation;
  private boolean pendingUpdate;
  /** The name of the person the thread is with, shown by the send money screen. */
  @Nullable private String recipientName;

  @Inject
  public final void inject(
      SecureContextHelper activityLauncher,
      FbErrorReporter errorReporter,
      Toaster toaster,
      MediaResourceHelper mediaResourceHelper,
      AttachmentsManager attachmentsManager,
      ErrorDialogs errorDialogs) {
    this.activityLauncher = activityLauncher;
    this.errorReporter = errorReporter;
    this.toaster = toaster;
    this.mediaResourceHelper = mediaResourceHelper;
    this.attachmentsManager = attachmentsManager;
    this.errorDialogs = errorDialogs;
  }

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    FbInjector.inject(ComposeFragment.class, this);
    attachmentsManager.setListener(new ComposeFragment$5(this));
  }

  @Override
  public void onPause() {
    super.onPause();
    if (onSaveDraftListener != null) {
      onSaveDraftListener.onSaveDraft();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (locationFuture != null) {
      locationFuture.cancel(false);
      locationFuture = null;
    }
  }

  public void setListener(@Nullable ComposeFragment$Listener listener) {
    this.listener = listener;
  }

  public void setOnSaveDraftListener(@Nullable ComposeFragment$OnSaveDraftListener listener) {
    this.onSaveDraftListener = listener;
  }

  /**
   * The thread the composer sends to; results of work started for another thread are dropped.
   */
  public void setThreadKey(@Nullable ThreadKey threadKey) {
    this.threadKey = threadKey;
    if (attachmentsManager != null) {
      attachmentsManager.clearResources();
    }
    updateComposerState();
  }

  @Nullable
  public ThreadKey getThreadKey() {
    return threadKey;
  }

  public void setRecipientName(@Nullable String recipientName) {
    this.recipientName = recipientName;
  }

  /**
   * The composer's action bar: its photo actions open the picker of their source, its payment
   * action the send money screen, and Send sends what is attached. Money goes to the other person
   * of a one-to-one thread, so only such a thread's bar offers it.
   */
  public void setActionContainer(ExtensibleComposerActionContainer container) {
    container.setListener(new ComposeFragment$ComposerActionListener(this));
    container.setActionVisible(ComposerActionId.PAYMENT,
        threadKey != null && threadKey.type == ThreadKey.Type.ONE_TO_ONE);
  }

  public void setTextField(EditText textField) {
    this.textField = textField;
    textField.setHint(R.string.composer_hint_new_thread);
    textField.setVisibility(View.GONE);
  }

  /**
   * The text action: shows the text field with the cursor in it and opens the keyboard.
   */
  void showTextField() {
    if (textField == null) {
      return;
    }
    textField.setVisibility(View.VISIBLE);
    textField.requestFocus();
    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
        .showSoftInput(textField, 0);
  }

  /**
   * Payments go to the other person of a one-to-one thread: the send money screen is opened
   * for them, and the payment it sends comes back to {@link #onActivityResult}.
   */
  void startPayment() {
    if (threadKey == null || threadKey.type != ThreadKey.Type.ONE_TO_ONE) {
      return;
    }
    Intent intent = EnterPaymentValueActivity.createIntent(getContext(),
        UserKey.fromFbId(Long.toString(threadKey.otherUserId)), recipientName, threadKey);
    activityLauncher.startActivityForResult(intent, PAYMENT_REQUEST_CODE, this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode != PAYMENT_REQUEST_CODE) {
      super.onActivityResult(requestCode, resultCode, data);
      return;
    }
    if (resultCode != Activity.RESULT_OK || data == null || listener == null) {
      return;
    }
    SentPayment payment = data.getParcelableExtra("sent_payment_from_enter_payment_value");
    if (payment != null) {
      listener.onSendPayment(payment);
    }
  }

  /**
   * Opens the meme picker, through the listener.
   */
  public void generateMeme() {
    if (listener != null) {
      listener.onGenerateMemeRequested();
    }
  }

  /**
   * Opens the sticker keyboard on the given pack.
   */
  public void openStickerPack(String stickerPackId) {
    if (listener != null) {
      listener.onOpenStickerPack(stickerPackId);
    }
  }

  /**
   * Brings the send button and attachment views in line with what is attached; a call while
   * the view is not there is kept for {@link #runPendingUpdate}.
   */
  void updateComposerState() {
    if (getView() == null) {
      pendingUpdate = true;
      return;
    }
    pendingUpdate = false;
    if (listener != null) {
      listener.onComposerStateChanged(attachmentsManager == null || attachmentsManager.isEmpty());
    }
  }

  static void runPendingUpdate(ComposeFragment fragment) {
    if (fragment.pendingUpdate) {
      fragment.updateComposerState();
    }
  }

  void onComposerCovered() {
    ignoreComposerTouches = true;
    if (mediaTrayPopup != null) {
      mediaTrayPopup.hide();
    }
  }

  void handlePickMediaCancel() {
    updateComposerState();
  }

  void handlePickMediaDismiss() {
    updateComposerState();
  }

  /**
   * Sends what the picker returned: photos go to the attachments to send with the next message,
   * anything else is sent at once.
   */
  static void handlePickedMedia(ComposeFragment fragment, List<MediaResource> resources) {
    for (MediaResource resource : resources) {
      if (resource.getType() == MediaResource.Type.PHOTO && fragment.attachmentsManager != null) {
        fragment.attachmentsManager.addResource(resource, "media_picker");
      } else {
        sendMediaResource(fragment, resource, "media_picker");
      }
    }
    fragment.updateComposerState();
  }

  /**
   * Opens the picker of the source; what is picked comes back to {@link #handlePickedMedia}.
   */
  static void showMediaPicker(ComposeFragment fragment, PickMediaSource source) {
    if (fragment.mediaTrayPopup != null) {
      fragment.mediaTrayPopup.hide();
    }
    PickMediaDialogFragment picker = PickMediaDialogFragment.newInstance(source);
    picker.setListener(new ComposeFragment$1(fragment));
    picker.show(fragment.getFragmentManager(), "pick_media");
  }

  /**
   * Sends what is attached, each item as a message of the thread, and empties the attachments;
   * with nothing attached nothing is sent.
   */
  static void sendAttachments(ComposeFragment fragment) {
    if (fragment.attachmentsManager == null) {
      return;
    }
    for (MediaResource resource : fragment.attachmentsManager.getResources()) {
      sendMediaResource(fragment, resource, "send_clicked");
    }
    if (!fragment.attachmentsManager.isEmpty()) {
      fragment.attachmentsManager.clearResources();
    }
  }

  /**
   * Sends what is typed as a message of the thread and empties the field; with nothing typed
   * nothing is sent.
   */
  static void sendText(ComposeFragment fragment) {
    if (fragment.textField == null || fragment.listener == null) {
      return;
    }
    String text = fragment.textField.getText().toString().trim();
    if (!text.isEmpty()) {
      fragment.listener.onSendText(text);
      fragment.textField.setText("");
    }
  }

  /**
   * An item edited in the tray's editor replaces the attached original.
   */
  static void onMediaEdited(ComposeFragment fragment, MediaResource edited) {
    if (fragment.attachmentsManager != null) {
      fragment.attachmentsManager.addResource(edited, "media_tray_edit");
    }
    fragment.updateComposerState();
  }

  static void editMediaTrayItem(ComposeFragment fragment, MediaResource resource) {
    if (fragment.listener != null) {
      fragment.listener.onEditMedia(resource);
    }
  }

  static void sendMediaTrayItem(ComposeFragment fragment, MediaResource resource) {
    if (fragment.mediaTrayPopup != null) {
      fragment.mediaTrayPopup.hide();
    }
    String trigger;
    switch (resource.getType()) {
      case VIDEO:
        trigger = "media_tray_video";
        break;
      case PHOTO:
        trigger = "media_tray_photo";
        break;
      default:
        trigger = "media_tray_audio";
        break;
    }
    sendMediaResource(fragment, fragment.mediaResourceHelper.prepare(resource), trigger);
  }

  void removeMediaResource(MediaResource resource) {
    if (attachmentsManager != null) {
      attachmentsManager.removeResource(resource);
    }
    updateComposerState();
  }

  static void sendAudioClip(ComposeFragment fragment, MediaResource audioClip) {
    sendMediaResource(fragment, audioClip, "audio_clip");
  }

  static void sendMediaResource(ComposeFragment fragment, MediaResource resource, String trigger) {
    if (fragment.listener != null) {
      fragment.listener.onSendMedia(resource, trigger);
    }
  }

  /**
   * A location fix that arrived while the fetch is still running.
   */
  static void updateLocation(ComposeFragment fragment, Location location) {
    fragment.latestLocation = location;
  }

  static void sendLocation(ComposeFragment fragment, Location location) {
    fragment.latestLocation = null;
    sendCoordinates(fragment, Coordinates.fromLocation(location));
  }

  static void sendCoordinates(ComposeFragment fragment, Coordinates coordinates) {
    if (fragment.listener != null) {
      fragment.listener.onSendLocation(coordinates);
    }
  }

  /**
   * The location fetch failed: a fix it reported on the way is sent, otherwise the user is told.
   */
  void onLocationFailed() {
    if (latestLocation != null) {
      sendLocation(this, latestLocation);
      return;
    }
    errorReporter.softReport(TAG, "Failed to get the location to send");
    showErrorMessage(this, buildErrorMessage(this, getString(R.string.generic_error_message)));
  }

  static ErrorDialogParams buildErrorMessage(ComposeFragment fragment, String message) {
    return ErrorDialogParams.newBuilder(fragment.getContext()).setMessage(message).build();
  }

  static void showErrorMessage(ComposeFragment fragment, ErrorDialogParams params) {
    if (fragment.errorDialogs != null) {
      fragment.errorDialogs.show(params);
    }
  }
}
