package com.facebook.messaging.model.messages;

import com.facebook.auth.annotations.ViewerContextUserKey;
import com.facebook.auth.module.UserKey_ViewerContextUserKeyMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.share.Share;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.notify.NotificationSettingsUtil;
import com.facebook.user.model.UserKey;
import com.google.common.base.Objects;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Questions asked of a message: who sent it, whether it is still on its way, how it is shown.
 */
public class MessageUtil {

  private final Provider<UserKey> viewerUserKeyProvider;
  private final NotificationSettingsUtil notificationSettingsUtil;

  public static MessageUtil getInstance(InjectorLike injector) {
    return new MessageUtil(
        UserKey_ViewerContextUserKeyMethodAutoProvider.getProvider(injector),
        NotificationSettingsUtil.getInstance(injector));
  }

  @Inject
  public MessageUtil(
      @ViewerContextUserKey Provider<UserKey> viewerUserKeyProvider,
      NotificationSettingsUtil notificationSettingsUtil) {
    this.viewerUserKeyProvider = viewerUserKeyProvider;
    this.notificationSettingsUtil = notificationSettingsUtil;
  }

  /**
   * A thread event shown as a message (members added, name set, a call, ...).
   */
  public static boolean isSystemMessage(Message message) {
    return message.type != MessageType.REGULAR
        && message.type != MessageType.PENDING_SEND
        && message.type != MessageType.FAILED_SEND;
  }

  /**
   * A sticker, shown on its own rather than grouped with its neighbours.
   */
  public static boolean isStandalone(Message message) {
    return message.stickerId != null;
  }

  /**
   * Sent from here and not yet given its id by the server: it has none, or still carries its
   * offline threading id as its id.
   */
  public static boolean isPending(Message message) {
    return message.id == null || message.id.equals(message.offlineThreadingId);
  }

  public static long getTimestampMs(Message message) {
    return message.timestampMs;
  }

  public static long getTimeBetweenMs(Message first, Message second) {
    return Math.abs(getTimestampMs(first) - getTimestampMs(second));
  }

  public static boolean isSameSender(Message first, Message second) {
    return first.senderInfo != null
        && second.senderInfo != null
        && Objects.equal(first.senderInfo.getUserKey(), second.senderInfo.getUserKey());
  }

  public boolean isSentByViewer(Message message) {
    return message.senderInfo != null
        && Objects.equal(message.senderInfo.getUserKey(), viewerUserKeyProvider.get());
  }

  /**
   * Sent by the viewer, still pending and without a send error.
   */
  public boolean isSending(Message message) {
    return isSentByViewer(message) && isPending(message) && message.sendError == null;
  }

  public boolean isOneToOneMessage(Message message) {
    return message.threadKey != null && message.threadKey.type == ThreadKey.Type.ONE_TO_ONE;
  }

  /**
   * Notifications are off for the message's thread.
   */
  public boolean isMuted(Message message) {
    return message.threadId != null
        && !notificationSettingsUtil.isNotificationEnabled(
            notificationSettingsUtil.getThreadNotificationSetting(message.threadId));
  }

  /**
   * The first link, story or media share the message carries; null when it carries none.
   */
  @Nullable
  public Share getShare(Message message) {
    return message.shares == null || message.shares.isEmpty() ? null : message.shares.get(0);
  }
}
