package com.facebook.messaging.model.threads;

import com.facebook.messaging.model.messages.ParticipantInfo;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * What a notification of a group thread's message shows of the group: its name, its participants
 * and its image (the URL and the hash that tells one version of the image from another).
 */
public class GroupMessageInfo {
  @Nullable private final String name;
  private final ImmutableList<ParticipantInfo> participants;
  @Nullable private final String imageUrl;
  @Nullable private final String imageHash;

  public GroupMessageInfo(
      @Nullable String name,
      ImmutableList<ParticipantInfo> participants,
      @Nullable String imageUrl,
      @Nullable String imageHash) {
    this.name = name;
    this.participants = participants;
    this.imageUrl = imageUrl;
    this.imageHash = imageHash;
  }

  @Nullable
  public String getName() {
    return name;
  }

  public ImmutableList<ParticipantInfo> getParticipants() {
    return participants;
  }

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  @Nullable
  public String getImageHash() {
    return imageHash;
  }
}
