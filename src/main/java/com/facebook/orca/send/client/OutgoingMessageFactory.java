package com.facebook.orca.send.client;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.User_LoggedInUserMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.location.Coordinates;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageBuilder;
import com.facebook.messaging.model.messages.MessageType;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.share.SentShareAttachment;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes the messages the viewer sends, as they are until the server takes them: pending, from
 * the logged-in user, non-authoritative, with their offline threading id as their id (see
 * MessageUtil.isPending).
 */
public class OutgoingMessageFactory {
  private final Provider<User> loggedInUserProvider;

  @Inject
  public OutgoingMessageFactory(@LoggedInUser Provider<User> loggedInUserProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
  }

  public static OutgoingMessageFactory getInstance(InjectorLike injector) {
    return new OutgoingMessageFactory(User_LoggedInUserMethodAutoProvider.getProvider(injector));
  }

  /**
   * A pending message of the thread carrying the media (a photo, video or audio recording).
   */
  public Message createMessage(
      ThreadKey threadKey, MediaResource mediaResource, String offlineThreadingId) {
    return newPendingMessage(threadKey, offlineThreadingId)
        .setMediaResources(ImmutableList.of(mediaResource))
        .build();
  }

  /**
   * A pending message of the thread with the text typed.
   */
  public Message createMessage(ThreadKey threadKey, String text, String offlineThreadingId) {
    return newPendingMessage(threadKey, offlineThreadingId).setText(text).build();
  }

  /**
   * A pending message of the thread sharing a location.
   */
  public Message createMessage(
      ThreadKey threadKey, Coordinates coordinates, String offlineThreadingId) {
    return newPendingMessage(threadKey, offlineThreadingId).setCoordinates(coordinates).build();
  }

  /**
   * A pending message of the thread carrying a share or a payment.
   */
  public Message createMessage(
      ThreadKey threadKey, SentShareAttachment attachment, String offlineThreadingId) {
    return newPendingMessage(threadKey, offlineThreadingId)
        .setSentShareAttachment(attachment)
        .build();
  }

  private MessageBuilder newPendingMessage(ThreadKey threadKey, String offlineThreadingId) {
    User viewer = loggedInUserProvider.get();
    long nowMs = System.currentTimeMillis();
    return Message.newBuilder()
        .setMessageId(offlineThreadingId)
        .setOfflineThreadingId(offlineThreadingId)
        .setThreadKey(threadKey)
        .setThreadId(threadKey.type == ThreadKey.Type.GROUP
            ? Long.toString(threadKey.getThreadId())
            : null)
        .setTimestampMs(nowMs)
        .setSentTimestampMs(nowMs)
        .setSenderInfo(new ParticipantInfo(viewer.getUserKey(), viewer.getDisplayName()))
        .setMessageType(MessageType.PENDING_SEND)
        .setIsNonAuthoritative(true);
  }
}
