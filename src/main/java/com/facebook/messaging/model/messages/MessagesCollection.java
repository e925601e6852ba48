package com.facebook.messaging.model.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.debug.log.BLog;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The messages of a thread that are at hand, newest first. includesFirstMessage tells whether the
 * thread's first message is among them, so nothing older exists.
 */
public class MessagesCollection implements Parcelable {
  private static final Class<?> TAG = MessagesCollection.class;

  private final ThreadKey threadKey;
  private final ImmutableList<Message> messages;
  private final boolean includesFirstMessage;

  public MessagesCollection(ThreadKey threadKey, ImmutableList<Message> messages, boolean includesFirstMessage) {
    this.threadKey = threadKey;
    this.messages = messages;
    this.includesFirstMessage = includesFirstMessage;
  }

  /**
   * A collection merged from two others. When the merged messages are not newest first, a
   * warning names the sizes of both inputs, whether the merge was strict and the viewer.
   */
  public MessagesCollection(
      ThreadKey threadKey,
      ImmutableList<Message> messages,
      boolean includesFirstMessage,
      MessagesCollection newMessages,
      MessagesCollection oldMessages,
      boolean strict,
      @Nullable User viewer) {
    this(threadKey, messages, includesFirstMessage);
    if (!isNewestFirst(messages)) {
      BLog.warn(TAG, String.format(
          "Merged messages out of order: %d new, %d old, strict=%b, viewer=%s",
          newMessages.getCount(),
          oldMessages.getCount(),
          strict,
          viewer == null ? null : viewer.getId()));
    }
  }

  private MessagesCollection(Parcel in) {
    this.threadKey = in.readParcelable(ThreadKey.class.getClassLoader());
    this.messages = ImmutableList.copyOf(in.<Message>readArrayList(Message.class.getClassLoader()));
    this.includesFirstMessage = in.readInt() != 0;
  }

  private static boolean isNewestFirst(ImmutableList<Message> messages) {
    long previousTimestampMs = Long.MAX_VALUE;
    for (Message message : messages) {
      if (message.timestampMs > previousTimestampMs) {
        return false;
      }
      previousTimestampMs = message.timestampMs;
    }
    return true;
  }

  public ThreadKey getThreadKey() {
    return threadKey;
  }

  public ImmutableList<Message> getMessages() {
    return messages;
  }

  public Message getMessage(int index) {
    return messages.get(index);
  }

  public int getCount() {
    return messages.size();
  }

  public boolean isEmpty() {
    return messages.isEmpty();
  }

  /**
   * The oldest message at hand; null when empty.
   */
  @Nullable
  public Message getLastMessage() {
    return messages.isEmpty() ? null : messages.get(messages.size() - 1);
  }

  public boolean includesFirstMessage() {
    return includesFirstMessage;
  }

  /**
   * Whether count messages can be shown from here: there are that many, or there are no more.
   */
  public boolean containsAtLeast(int count) {
    return includesFirstMessage || messages.size() >= count;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(threadKey, flags);
    dest.writeList(messages);
    dest.writeInt(includesFirstMessage ? 1 : 0);
  }

  public static final Parcelable.Creator<MessagesCollection> CREATOR = new Parcelable.Creator<MessagesCollection>() {
    @Override
    public MessagesCollection createFromParcel(Parcel source) {
      return new MessagesCollection(source);
    }

    @Override
    public MessagesCollection[] newArray(int size) {
      return new MessagesCollection[size];
    }
  };
}
