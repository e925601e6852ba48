package com.facebook.channels.protocol;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * One channel of the channel selector: its id, name, cover photo URI (a string, may be null) and
 * number of posts. Built by ChannelsModel$Builder.
 */
@Immutable
public class ChannelsModel {
  @Nullable private final String id;
  @Nullable private final String name;
  @Nullable private final String coverPhotoUri;
  private final int postCount;

  ChannelsModel(ChannelsModel$Builder builder) {
    this.id = builder.getId();
    this.name = builder.getName();
    this.coverPhotoUri = builder.getCoverPhotoUri();
    this.postCount = builder.getPostCount();
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getCoverPhotoUri() {
    return coverPhotoUri;
  }

  public int getPostCount() {
    return postCount;
  }
}
