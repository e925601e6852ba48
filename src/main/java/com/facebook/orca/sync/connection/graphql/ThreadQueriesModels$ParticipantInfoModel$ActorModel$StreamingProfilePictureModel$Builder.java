/*
 * Builder for a profile picture's uri and size. build passes these values to a new
 * StreamingProfilePictureModel.
 */
package com.facebook.orca.sync.connection.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel$Builder {
  @Nullable
  public String uri;
  /**
   * Width and height stay 0 unless set, and build carries them into the model unchecked, so
   * negative values also pass through.
   */
  public int width;
  public int height;

  public ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel$Builder setUri(@Nullable String uri) {
    this.uri = uri;
    return this;
  }

  public ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel$Builder setWidth(int width) {
    this.width = width;
    return this;
  }

  public ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel$Builder setHeight(int height) {
    this.height = height;
    return this;
  }

  public ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel build() {
    return new ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel(this);
  }
}
