/*
 * Composer callback that routes each input event from the message composer to the compose
 * fragment. Most methods toggle one popup or panel. Send, touch and payment go through checks on
 * the fragment's shared state: thread key, recipient count, connection state, the sending state
 * and the touchesBlocked flag that a separate runnable clears. Typing changes are stored on the
 * fragment and passed to an optional listener.
 */
package com.facebook.orca.compose;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.payment.analytics.PaymentsLogger;
import com.facebook.messaging.payment.value.input.EnterPaymentValueActivity;
import com.facebook.orca.connectivity.ConnectionStatusMonitor$State;
import com.facebook.orca.media.picking.PickMediaSource;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;

class ComposeFragment$35
  implements MessageComposer$Callback
{
  final ComposeFragment fragment;

  ComposeFragment$35(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onComposerFocused()
  {
    this.fragment.getComposerController().update();
  }

  @Override
  public void onComposerClicked()
  {
    // A pending popup is shown only if popups are available right now. pendingPopup is cleared
    // either way, so a skipped popup does not come back on a later click.
    if ((this.fragment.pendingPopup) && (this.fragment.isPopupAvailable()))
      this.fragment.showPendingPopup();
    this.fragment.pendingPopup = false;
    this.fragment.getComposerController().update();
  }

  @Override
  public void onComposerExpanded()
  {
    this.fragment.expandComposer();
  }

  @Override
  public void onComposerCollapsed()
  {
    this.fragment.collapseComposer();
  }

  @Override
  public void onLikeClicked()
  {
    this.fragment.sendLikeSticker();
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // The composer state is refreshed for every change, before the listener check.
    this.fragment.updateComposerState();
    // an empty change with all positions at zero is not reported further
    if (((text.length() != 0) || (start != 0) || (before != 0) || (count != 0)) && (this.fragment.textStateListener != null))
    {
      // The composer's whole current text decides between cleared and entered, not the changed
      // range. Deleting the only character of "a" reports onTextCleared.
      if (this.fragment.messageComposer.getText().length() == 0)
        this.fragment.textStateListener.onTextCleared();
      else
        this.fragment.textStateListener.onTextEntered();
    }
  }

  @Override
  public void onCameraClicked()
  {
    ComposeFragment.access$3700(this.fragment, PickMediaSource.CAMERA);
  }

  @Override
  public void onGalleryClicked()
  {
    ComposeFragment.access$3700(this.fragment, PickMediaSource.GALLERY);
  }

  @Override
  public void onLocationClicked()
  {
    this.fragment.toggleLocationSharing();
  }

  @Override
  public void onEmojiClicked()
  {
    this.fragment.toggleEmoji();
  }

  @Override
  public void onOverflowClicked()
  {
    this.fragment.toggleOverflow();
  }

  @Override
  public void onMemesClicked()
  {
    this.fragment.toggleMemes();
  }

  @Override
  public void onMediaTrayClicked()
  {
    this.fragment.toggleMediaTray();
  }

  @Override
  public void onMoreClicked()
  {
    this.fragment.toggleMoreOptions();
  }

  @Override
  public void onQuickCamClicked()
  {
    this.fragment.toggleQuickCam();
  }

  @Override
  public void onStickersClicked()
  {
    this.fragment.toggleStickers();
  }

  @Override
  public void onPlaceSearchClicked()
  {
    this.fragment.openPlaceSearch();
  }

  @Override
  public void onEmojiAttachmentsClicked()
  {
    this.fragment.toggleEmojiAttachments();
  }

  @Override
  public void onPaymentClicked()
  {
    // Payment goes ahead only for at most one recipient on a thread that is not a group, and a
    // null thread key passes this check. With recipientCount 2 the code falls through to the
    // group-not-supported message.
    if ((this.fragment.recipientCount <= 1) && ((this.fragment.threadKey == null) || (this.fragment.threadKey.type != ThreadKey.Type.GROUP)))
    {
      String recipientId;
      // The id comes from the host when the fragment uses the host's recipient. Otherwise it comes
      // from the thread's other user id, a path that needs a non-null thread key.
      if (this.fragment.usesHostRecipient())
        recipientId = this.fragment.composerHost.getRecipientId();
      else
        recipientId = String.valueOf(this.fragment.threadKey.otherUserId);
      UserKey recipientKey = UserKey.fromFbId(recipientId);
      String recipientName = this.fragment.composerHost.getRecipientName();
      ((PaymentsLogger)this.fragment.paymentsLoggerProvider.get()).logEvent("p2p_initiate_send", recipientId);
      // The initiate event has already been logged when a self-payment is caught here and the
      // cannot-pay-self dialog is shown.
      if (((User)this.fragment.loggedInUserProvider.get()).getId().equals(recipientId))
      {
        this.fragment.showCannotPaySelfDialog();
      }
      else
      {
        Intent intent = EnterPaymentValueActivity.createIntent(this.fragment.getContext(), recipientKey, recipientName, this.fragment.threadKey);
        // The payment value screen starts with request code 7375, and its result goes to this
        // fragment. The keyboard is hidden after the launch.
        this.fragment.activityLauncher.startInternalActivityForResult(intent, 7375, this.fragment);
        this.fragment.messageComposer.hideKeyboard();
      }
    }
    else
    {
      this.fragment.showGroupPaymentNotSupported();
    }
  }

  @Override
  public void onAudioClicked()
  {
    this.fragment.startAudioRecording();
  }

  @Override
  public void onSendClicked()
  {
    // Offline blocking applies only when the state is NO_INTERNET and the provider's flag is true.
    // Every other connection state leaves this false.
    boolean blockedOffline = (this.fragment.connectionStatusMonitor.getState() == ConnectionStatusMonitor$State.NO_INTERNET) && (((Boolean)this.fragment.blockSendWhenOfflineProvider.get()).booleanValue());
    // A send already in progress blocks a new one unless the fragment allows concurrent sends. The
    // offline check must also pass.
    if (((!this.fragment.isSending()) || (this.fragment.allowsConcurrentSend())) && (!blockedOffline))
      this.fragment.sendMessage();
  }

  @Override
  public boolean onComposerTouch(View view, MotionEvent event)
  {
    // Touches are not consumed when there is no host or while touchesBlocked is set. In every
    // other case the host decides.
    if ((this.fragment.composerHost == null) || (this.fragment.touchesBlocked))
      return false;
    return this.fragment.composerHost.onComposerTouch(view, event);
  }

  @Override
  public boolean canShowKeyboard()
  {
    return !this.fragment.keyboardSuppressor.isActive();
  }

  @Override
  public void onComposerHostAction()
  {
    if (this.fragment.composerHost != null)
      this.fragment.composerHost.onComposerAction();
  }

  @Override
  public boolean isAnyPopupShowing()
  {
    // The six popups are checked in order with short-circuit evaluation, so the method returns
    // true at the first one showing.
    return (ComposeFragment.access$4500(this.fragment, this.fragment.emojiPopup)) || (ComposeFragment.access$4500(this.fragment, this.fragment.stickerPopup)) || (ComposeFragment.access$4500(this.fragment, this.fragment.memePopup)) || (ComposeFragment.access$4500(this.fragment, this.fragment.videoEditPopup)) || (ComposeFragment.access$4500(this.fragment, this.fragment.quickCamPopup)) || (ComposeFragment.access$4500(this.fragment, this.fragment.mediaTrayPopup));
  }

  @Override
  public boolean isStickerPopupShowing()
  {
    return ComposeFragment.access$4500(this.fragment, this.fragment.stickerPopup);
  }

  @Override
  public void onTypingStarted()
  {
    setTyping(true);
  }

  @Override
  public void onTypingStopped()
  {
    setTyping(false);
  }

  /**
   * The state is stored on the fragment before the listener runs, so a listener reading the
   * fragment sees the new value. With a null listener the notification is skipped.
   */
  private void setTyping(boolean typing)
  {
    this.fragment.typing = typing;
    if (this.fragment.typingListener != null)
      this.fragment.typingListener.onTypingChanged(typing);
  }
}
