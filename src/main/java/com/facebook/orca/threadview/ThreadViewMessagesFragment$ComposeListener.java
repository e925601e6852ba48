/*
 * Each of the four send callbacks follows the same steps: read the thread key from the composer,
 * drop the event when there is none, take a fresh offline threading id, build the outgoing message
 * with OutgoingMessageFactory and pass it to SendMessageManager with the source "thread_view" and
 * a trigger. The services are looked up through the injector of the fragment's context on each
 * call. Beyond that, the listener keeps only the two references set at construction.
 */
package com.facebook.orca.threadview;

import android.content.Intent;

import com.facebook.inject.FbInjector;
import com.facebook.location.Coordinates;
import com.facebook.messaging.model.payment.SentPayment;
import com.facebook.messaging.model.share.SentShareAttachment;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.compose.ComposeFragment;
import com.facebook.orca.compose.ComposeFragment$Listener;
import com.facebook.orca.send.client.OfflineThreadingIdGenerator;
import com.facebook.orca.send.client.OutgoingMessageFactory;
import com.facebook.orca.send.client.SendMessageManager;
import com.facebook.stickers.client.StickerToPackMetadataLoader;
import com.facebook.ui.media.attachments.MediaResource;

/**
 * Sends what the thread's composer hands over: each item becomes a pending message of the
 * composer's thread, given to the SendMessageManager (stored as pending, then sent).
 */
class ThreadViewMessagesFragment$ComposeListener implements ComposeFragment$Listener {
  /**
   * Source handed to SendMessageManager with every message built here, whatever its kind.
   */
  private static final String SOURCE = "thread_view";

  private final ThreadViewMessagesFragment fragment;
  private final ComposeFragment composeFragment;

  ThreadViewMessagesFragment$ComposeListener(
      ThreadViewMessagesFragment fragment, ComposeFragment composeFragment) {
    this.fragment = fragment;
    this.composeFragment = composeFragment;
  }

  @Override
  public void onSendMedia(MediaResource resource, String trigger) {
    ThreadKey threadKey = composeFragment.getThreadKey();
    // Without a thread key there is nothing to address the message to, so the item is dropped: no
    // message is built and nothing is reported.
    if (threadKey == null) {
      return;
    }
    // One id serves both the media and the message; generating it twice would leave the upload and
    // the message with different ids.
    String offlineThreadingId = newOfflineThreadingId();
    // The media carries the message's offline threading id, tying its upload to the message.
    MediaResource media = MediaResource.newBuilder()
        .from(resource)
        .setOfflineThreadingId(offlineThreadingId)
        .build();
    // The trigger is the one the composer passed in; the other send methods pass a fixed trigger
    // naming their kind ("location", "text", "payment").
    SendMessageManager.getInstance(injector()).sendMessage(
        OutgoingMessageFactory.getInstance(injector())
            .createMessage(threadKey, media, offlineThreadingId),
        SOURCE,
        trigger);
  }

  @Override
  public void onSendLocation(Coordinates coordinates) {
    ThreadKey threadKey = composeFragment.getThreadKey();
    // Same guard as in onSendMedia: no thread key, no message.
    if (threadKey == null) {
      return;
    }
    SendMessageManager.getInstance(injector()).sendMessage(
        OutgoingMessageFactory.getInstance(injector())
            .createMessage(threadKey, coordinates, newOfflineThreadingId()),
        SOURCE,
        "location");
  }

  @Override
  public void onSendText(String text) {
    ThreadKey threadKey = composeFragment.getThreadKey();
    if (threadKey == null) {
      return;
    }
    SendMessageManager.getInstance(injector()).sendMessage(
        OutgoingMessageFactory.getInstance(injector())
            .createMessage(threadKey, text, newOfflineThreadingId()),
        SOURCE,
        "text");
  }

  @Override
  public void onSendPayment(SentPayment payment) {
    ThreadKey threadKey = composeFragment.getThreadKey();
    if (threadKey == null) {
      return;
    }
    // The payment travels as a share attachment built by SentShareAttachment.forPayment, not as a
    // payment field of its own.
    SendMessageManager.getInstance(injector()).sendMessage(
        OutgoingMessageFactory.getInstance(injector()).createMessage(
            threadKey, SentShareAttachment.forPayment(payment), newOfflineThreadingId()),
        SOURCE,
        "payment");
  }

  /**
   * The thread view holds no media editor or meme screen of its own.
   */
  @Override
  public void onEditMedia(MediaResource resource) {
  }

  @Override
  public void onGenerateMemeRequested() {
  }

  /**
   * Opens the page of the sticker pack, where it can be had.
   */
  @Override
  public void onOpenStickerPack(String stickerPackId) {
    // The pack id is turned into the pack's page URI, which is opened with ACTION_VIEW by
    // whichever app handles it.
    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
        StickerToPackMetadataLoader.getStickerPackUri(stickerPackId)));
  }

  /**
   * The list does not change with what is attached.
   */
  @Override
  public void onComposerStateChanged(boolean empty) {
  }

  /**
   * The generator yields a long, written here in decimal because the factory and the media builder
   * take the id as a string.
   */
  private String newOfflineThreadingId() {
    return Long.toString(OfflineThreadingIdGenerator.getInstance(injector()).generate());
  }

  /**
   * Looked up on each call rather than stored, so it follows the fragment's current context.
   */
  private FbInjector injector() {
    return FbInjector.get(fragment.getContext());
  }
}
