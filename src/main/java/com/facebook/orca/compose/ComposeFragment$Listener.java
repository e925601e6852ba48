package com.facebook.orca.compose;

import com.facebook.location.Coordinates;
import com.facebook.messaging.model.payment.SentPayment;
import com.facebook.ui.media.attachments.MediaResource;

/**
 * The thread view behind a composer: it sends what the composer hands over and opens the
 * editors the composer asks for.
 */
public interface ComposeFragment$Listener {
  /**
   * Sends one media item; trigger names where in the composer it came from.
   */
  void onSendMedia(MediaResource resource, String trigger);

  void onSendLocation(Coordinates coordinates);

  /** Sends a message of the text typed. */
  void onSendText(String text);

  /**
   * Sends the payment the send money screen made, to the other person of the thread.
   */
  void onSendPayment(SentPayment payment);

  void onEditMedia(MediaResource resource);

  void onOpenStickerPack(String stickerPackId);

  void onGenerateMemeRequested();

  /**
   * Called after the attachments changed; empty is true when nothing is attached.
   */
  void onComposerStateChanged(boolean empty);
}
