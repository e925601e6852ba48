package com.facebook.orca.threads;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Message ids in the form the client keeps them: with the "m_" prefix that server message ids
 * carry in the client (the sync protocol sends them without it).
 */
public final class MessagingIdUtil {
  private static final String MESSAGE_ID_PREFIX = "m_";

  private MessagingIdUtil() {
  }

  /**
   * The id with the prefix; null and already prefixed ids stay as they are.
   */
  @Nullable
  public static String normalizeMessageId(@Nullable String messageId) {
    return messageId == null || messageId.startsWith(MESSAGE_ID_PREFIX)
        ? messageId
        : MESSAGE_ID_PREFIX + messageId;
  }

  /**
   * Each id normalized, in order; none for a null list.
   */
  public static ImmutableList<String> getMessageIds(@Nullable List<String> messageIds) {
    ImmutableList.Builder<String> normalized = ImmutableList.builder();
    if (messageIds != null) {
      for (String messageId : messageIds) {
        normalized.add(normalizeMessageId(messageId));
      }
    }
    return normalized.build();
  }

  /**
   * The id of a message that came without a server id, made from its action id.
   */
  public static String fromActionId(long actionId) {
    return normalizeMessageId(Long.toString(actionId));
  }
}
