/*
 * Callback the message composer uses to reach the fragment. Most events are forwarded one to one
 * to fragment methods. A few carry their own logic: sending a queued message when typing stops,
 * filtering text changes, routing touches to the recipient picker, checking the popups, and
 * vetting and starting a payment. Both focus callbacks update the fragment's focus flag and its
 * optional listener together.
 */
package com.facebook.orca.compose;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.payment.analytics.PaymentsLogger;
import com.facebook.messaging.payment.value.input.EnterPaymentValueActivity;
import com.facebook.orca.media.picking.PickMediaSource;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;

class ComposeFragment$36
  implements MessageComposer$Callback
{
  final ComposeFragment fragment;

  ComposeFragment$36(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  @Override
  public void onTypingStarted()
  {
    this.fragment.getTypingNotifier().onTypingChanged();
  }

  @Override
  public void onTypingStopped()
  {
    // A message queued until typing stops is sent only if the fragment still allows sending. The
    // flag is reset either way, so it cannot fire on a later pause.
    if ((this.fragment.sendWhenTypingStops) && (this.fragment.canSendMessage()))
      this.fragment.sendPendingMessage();
    this.fragment.sendWhenTypingStops = false;
    // The typing notifier is told after any pending send, just as it is on typing start.
    this.fragment.getTypingNotifier().onTypingChanged();
  }

  @Override
  public void onPhotoButtonClicked()
  {
    this.fragment.pickPhoto();
  }

  @Override
  public void onVideoButtonClicked()
  {
    this.fragment.pickVideo();
  }

  @Override
  public void onLocationClicked()
  {
    this.fragment.shareLocation();
  }

  @Override
  public void onEmojiButtonClicked()
  {
    this.fragment.toggleEmojiKeyboard();
  }

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    this.fragment.onComposerTextChanged();
    boolean bool;
    // The fragment is always notified above. A call with empty text and all three int arguments
    // zero counts as no change and never reaches the text change listener.
    if ((paramCharSequence.length() == 0) && (paramInt1 == 0) && (paramInt2 == 0) && (paramInt3 == 0))
      bool = false;
    else
      bool = true;
    if ((bool) && (this.fragment.textChangeListener != null))
    {
      // Whether the text was cleared or entered is decided from the composer's current text, not
      // from the sequence passed in.
      if (this.fragment.messageComposer.getText().length() == 0)
        this.fragment.textChangeListener.onTextCleared();
      else
        this.fragment.textChangeListener.onTextEntered();
    }
  }

  @Override
  public void onCameraPicked()
  {
    ComposeFragment.showMediaPicker(this.fragment, PickMediaSource.CAMERA);
  }

  @Override
  public void onGalleryPicked()
  {
    ComposeFragment.showMediaPicker(this.fragment, PickMediaSource.GALLERY);
  }

  @Override
  public void onHeaderClicked()
  {
    this.fragment.onComposerHeaderClicked();
  }

  @Override
  public void onStickersClicked()
  {
    this.fragment.toggleStickerPicker();
  }

  @Override
  public void onMemeClicked()
  {
    this.fragment.openMemePicker();
  }

  @Override
  public void onPaymentClicked()
  {
    this.fragment.startPayment();
  }

  @Override
  public void onQuickCamClicked()
  {
    this.fragment.openQuickCam();
  }

  @Override
  public void onMediaTrayClosed()
  {
    this.fragment.closeMediaTray();
  }

  @Override
  public void onStickerPickerClosed()
  {
    this.fragment.closeStickerPicker();
  }

  @Override
  public void onEmojiPicked()
  {
    this.fragment.handleEmojiPicked();
  }

  @Override
  public void onVoiceClicked()
  {
    this.fragment.startVoiceRecording();
  }

  @Override
  public void onPayClicked()
  {
    // Payments are only offered in one-to-one conversations
    if ((this.fragment.recipientCount > 1) || ((this.fragment.threadKey != null) && (this.fragment.threadKey.type == ThreadKey.Type.GROUP)))
    {
      this.fragment.onGroupPaymentAttempted();
      return;
    }
    String str;
    // While the recipient picker is active it supplies the recipient id. Otherwise the thread key
    // must be non-null, because its other user id becomes the recipient.
    if (this.fragment.isRecipientPickerActive())
      str = this.fragment.recipientPicker.getRecipientId();
    else
      str = String.valueOf(this.fragment.threadKey.otherUserId);
    UserKey localUserKey = UserKey.fromUserId(str);
    // The display name always comes from the recipient picker, even when the id came from the
    // thread key.
    String otherUserName = this.fragment.recipientPicker.getRecipientName();
    ((PaymentsLogger)this.fragment.paymentsLoggerProvider.get()).logEvent("p2p_initiate_send", str);
    // The initiate event is logged before this check, so an attempt to pay oneself is still
    // logged.
    if (((User)this.fragment.loggedInUserProvider.get()).getId().equals(str))
    {
      this.fragment.onSelfPaymentAttempted();
      return;
    }
    Intent localIntent = EnterPaymentValueActivity.createIntent(this.fragment.getContext(), localUserKey, otherUserName, this.fragment.threadKey);
    // Request code 7375 marks this launch for the fragment's result handling. The keyboard is
    // hidden after the launch request.
    this.fragment.activityLauncher.launchActivityForResult(localIntent, 7375, this.fragment);
    this.fragment.messageComposer.hideKeyboard();
  }

  @Override
  public void onSendClicked()
  {
    this.fragment.sendMessage();
  }

  @Override
  public void onComposerTapped()
  {
    // Focus is requested only when the fragment is not visible or the keyboard is hidden. A tap on
    // a visible fragment with the keyboard up does nothing here.
    if ((!this.fragment.isFragmentVisible()) || (this.fragment.isKeyboardHidden()))
      this.fragment.focusComposer();
  }

  @Override
  public boolean onComposerTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Touches reach the recipient picker unless it is null or touches are being ignored, and the
    // picker's return value decides consumption. In all other cases false lets the touch pass on.
    if ((this.fragment.recipientPicker != null) && (!this.fragment.ignoreComposerTouches))
      return this.fragment.recipientPicker.onTouch(paramView, paramMotionEvent);
    return false;
  }

  @Override
  public boolean isComposerEnabled()
  {
    // The composer counts as enabled exactly when the composer blocker is not blocking.
    return !this.fragment.composerBlocker.isBlocking();
  }

  @Override
  public void onComposerHidden()
  {
    if (this.fragment.recipientPicker != null)
      this.fragment.recipientPicker.hide();
  }

  @Override
  public boolean isAnyPopupShowing()
  {
    // Checks six popups through the fragment's popup helper and stops at the first one showing.
    return (ComposeFragment.isPopupShowing(this.fragment, this.fragment.emojiPopup)) || (ComposeFragment.isPopupShowing(this.fragment, this.fragment.mediaTrayPopup)) || (ComposeFragment.isPopupShowing(this.fragment, this.fragment.memePopup)) || (ComposeFragment.isPopupShowing(this.fragment, this.fragment.quickCamPopup)) || (ComposeFragment.isPopupShowing(this.fragment, this.fragment.stickerPopup)) || (ComposeFragment.isPopupShowing(this.fragment, this.fragment.audioPopup));
  }

  @Override
  public boolean isMediaTrayShowing()
  {
    return ComposeFragment.isPopupShowing(this.fragment, this.fragment.mediaTrayPopup);
  }

  @Override
  public void onFocusGained()
  {
    setComposerFocused(true);
  }

  @Override
  public void onFocusLost()
  {
    setComposerFocused(false);
  }

  /**
   * Shared by both focus callbacks. The fragment flag is written first, then the optional listener
   * gets the same value.
   */
  private void setComposerFocused(boolean paramBoolean)
  {
    this.fragment.composerFocused = paramBoolean;
    if (this.fragment.composerFocusListener != null)
      this.fragment.composerFocusListener.onFocusChanged(paramBoolean);
  }
}
