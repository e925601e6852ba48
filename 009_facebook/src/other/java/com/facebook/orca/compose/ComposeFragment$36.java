/*
 * Implements the message composer's callback by delegating every event to the compose fragment:
 * button clicks toggle popups or start flows, text changes refresh the send button and feed the
 * text change logger, touches go to an optional touch handler, and show and hide events update the
 * fragment's visibility flag and listener. It also answers the composer's queries about
 * attachments and open popups from fragment state.
 */
package com.facebook.orca.compose;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.messaging.composershortcuts.ComposerShortcutItem;
import com.facebook.orca.media.picking.PickMediaSource;

class ComposeFragment$36 implements MessageComposer$Callback {
    final ComposeFragment fragment;

    ComposeFragment$36(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    @Override
    public final void onComposerInteraction() {
        this.fragment.getInteractionTracker().onInteraction();
    }

    @Override
    public final void onSendClicked() {
        // The composer is collapsed before the text is sent, and only when collapse-on-send is
        // enabled and it is expanded.
        if (this.fragment.collapseOnSend && this.fragment.isComposerExpanded()) {
            this.fragment.collapseComposer();
        }
        ComposeFragment.sendComposedText(this.fragment);
        this.fragment.getInteractionTracker().onInteraction();
    }

    @Override
    public final void onLocationClicked() {
        this.fragment.showLocationPicker();
    }

    @Override
    public final void onPaymentClicked() {
        this.fragment.startPaymentFlow();
    }

    @Override
    public final void onAudioClicked() {
        this.fragment.toggleAudioComposer();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // obj stays 1 only for the all-zero event, empty text with start, before and count all 0;
        // any other change sets it to null.
        Object obj = 1;
        this.fragment.updateSendButton();
        if (charSequence.length() != 0 || start != 0 || before != 0 || count != 0) {
            obj = null;
        }
        // Logging happens only for changes that are not the all-zero event, and only when a text
        // change logger is present.
        if (obj == null && this.fragment.textChangeLogger != null) {
            int length = this.fragment.messageComposer.getText().length();
            // Length is read from the composer's current text, not from charSequence, and an empty
            // composer is logged as empty text instead of as a change.
            if (length == 0) {
                this.fragment.textChangeLogger.logEmptyText();
                return;
            }
            // For example, typing one letter into an empty box gives "1 0 0 1 1": sequence length
            // 1, start 0, before 0, count 1, then composer length 1.
            this.fragment.textChangeLogger.logTextChange(charSequence.length() + " " + start + " " + before + " " + count + " " + length);
        }
    }

    @Override
    public final void onCameraClicked() {
        ComposeFragment.pickMedia(this.fragment, PickMediaSource.CAMERA);
    }

    @Override
    public final void onGalleryClicked() {
        ComposeFragment.pickMedia(this.fragment, PickMediaSource.GALLERY);
    }

    @Override
    public final void onEmojiClicked() {
        this.fragment.toggleEmojiPopup();
    }

    @Override
    public final void onMoreClicked() {
        this.fragment.toggleMoreDrawer();
    }

    @Override
    public final void onExpandClicked() {
        this.fragment.expandComposer();
    }

    @Override
    public final void onShortcutsClicked() {
        this.fragment.toggleComposerShortcuts();
    }

    @Override
    public final void onMediaTrayClicked() {
        this.fragment.toggleMediaTray();
    }

    @Override
    public final void onQuickCamClicked() {
        this.fragment.toggleQuickCam();
    }

    @Override
    public final void onStickersClicked() {
        this.fragment.toggleStickerKeyboard();
    }

    @Override
    public final void onMemeClicked() {
        this.fragment.toggleMemePopup();
    }

    @Override
    public final void onShortcutItemClicked(ComposerShortcutItem composerShortcutItem) {
        ComposeFragment.launchShortcut(this.fragment, composerShortcutItem);
    }

    @Override
    public final void onLikeClicked() {
        this.fragment.sendLike();
    }

    @Override
    public final void onClearTextClicked() {
        this.fragment.setComposerText("");
    }

    @Override
    public final void onHideKeyboardRequested() {
        this.fragment.hideSoftKeyboard();
    }

    @Override
    public final void onTextAreaFocused() {
        // The soft keyboard is shown on focus unless a popup is open, and even then if the
        // keyboard was requested.
        if (!this.fragment.isPopupOpen() || this.fragment.isKeyboardRequested()) {
            this.fragment.showSoftKeyboard();
        }
    }

    @Override
    public final void onLayoutChanged() {
        this.fragment.updateComposerLayout();
    }

    @Override
    public final boolean onComposerTouched(View view, MotionEvent motionEvent) {
        // Without a touch handler, or with touch handling disabled, the touch is reported
        // unhandled by returning false.
        if (this.fragment.touchHandler == null || this.fragment.touchHandlingDisabled) {
            return false;
        }
        return this.fragment.touchHandler.handleTouch(view, motionEvent);
    }

    @Override
    public final boolean hasAttachments() {
        // True exactly when the attachments controller holds at least one attachment.
        if (this.fragment.attachmentsController.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public final void onTouchCancelled() {
        if (this.fragment.touchHandler != null) {
            this.fragment.touchHandler.cancelTouch();
        }
    }

    @Override
    public final boolean isAnyPopupShowing() {
        // Any one of the six popups showing makes this true.
        if (ComposeFragment.isPopupShowing(this.fragment.quickCamPopup) || ComposeFragment.isPopupShowing(this.fragment.stickerKeyboardPopup) || ComposeFragment.isPopupShowing(this.fragment.emojiPopup) || ComposeFragment.isPopupShowing(this.fragment.mediaTrayPopup) || ComposeFragment.isPopupShowing(this.fragment.audioComposerPopup) || ComposeFragment.isPopupShowing(this.fragment.memePopup)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isStickerKeyboardShowing() {
        return ComposeFragment.isPopupShowing(this.fragment.stickerKeyboardPopup);
    }

    @Override
    public final void onComposerShown() {
        applyVisibility(true);
    }

    @Override
    public final void onComposerHidden() {
        applyVisibility(false);
    }

    private void applyVisibility(boolean visible) {
        // The flag is set before the listener is told, so a listener reading composerVisible sees
        // the new value.
        this.fragment.composerVisible = visible;
        if (this.fragment.visibilityListener != null) {
            this.fragment.visibilityListener.onVisibilityChanged(visible);
        }
    }
}
