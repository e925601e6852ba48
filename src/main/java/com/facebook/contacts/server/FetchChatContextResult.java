/*
 * Parcelable holder of a map from user key to chat context, plus the base result's freshness and
 * client time. A parcel carries the map as a count followed by that many key-then-value pairs, and
 * reading rebuilds them into an immutable map in the same order.
 */
package com.facebook.contacts.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.contacts.graphql.ChatContextsGraphQLInterfaces$ChatContext;
import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * The friends' chat contexts, by user key, and how fresh they are.
 */
public class FetchChatContextResult extends BaseResult implements Parcelable {
  public static final Creator<FetchChatContextResult> CREATOR =
      new Creator<FetchChatContextResult>() {
        @Override
        public FetchChatContextResult createFromParcel(Parcel source) {
          return new FetchChatContextResult(source);
        }

        @Override
        public FetchChatContextResult[] newArray(int size) {
          return new FetchChatContextResult[size];
        }
      };

  private final ImmutableMap<UserKey, ChatContextsGraphQLInterfaces$ChatContext> chatContexts;

  public FetchChatContextResult(
      DataFreshnessResult freshness,
      long clientTimeMs,
      ImmutableMap<UserKey, ChatContextsGraphQLInterfaces$ChatContext> chatContexts) {
    super(freshness, clientTimeMs);
    this.chatContexts = chatContexts;
  }

  private FetchChatContextResult(Parcel source) {
    super(source);
    ImmutableMap.Builder<UserKey, ChatContextsGraphQLInterfaces$ChatContext> builder =
        ImmutableMap.builder();
    // The count written first tells the loop how many pairs to read; for a map of 3 entries it
    // reads three keys, each followed by its value.
    int size = source.readInt();
    for (int i = 0; i < size; i++) {
      UserKey userKey = source.readParcelable(UserKey.class.getClassLoader());
      ChatContextsGraphQLInterfaces$ChatContext chatContext =
          source.readParcelable(ChatContextsGraphQLInterfaces$ChatContext.class.getClassLoader());
      // The Guava builder throws on a null key or value, or when two pairs share a key, so the
      // parcel must be one written by writeToParcel.
      builder.put(userKey, chatContext);
    }
    this.chatContexts = builder.build();
  }

  public ImmutableMap<UserKey, ChatContextsGraphQLInterfaces$ChatContext> getChatContexts() {
    return chatContexts;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(chatContexts.size());
    // Entries are written in the map's iteration order, and the reader puts them back in that
    // order.
    for (Map.Entry<UserKey, ChatContextsGraphQLInterfaces$ChatContext> entry : chatContexts.entrySet()) {
      dest.writeParcelable(entry.getKey(), flags);
      dest.writeParcelable(entry.getValue(), flags);
    }
  }
}
