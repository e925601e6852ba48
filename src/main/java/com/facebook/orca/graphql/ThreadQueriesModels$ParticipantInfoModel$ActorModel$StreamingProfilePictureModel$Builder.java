/*
 * Holds a profile picture uri with its width and height, both 0 until set.
 */
package com.facebook.orca.graphql;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ParticipantInfoModel$ActorModel$StreamingProfilePictureModel$Builder {
  @Nullable
  public String uri;
  public int width;
  public int height;
}
