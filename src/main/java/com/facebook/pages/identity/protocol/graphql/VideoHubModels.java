package com.facebook.pages.identity.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class VideoHubModels {
  public static Class<VideoHubModels$PageVideoHubQueryModel> getPageVideoHubQueryModelClass() {
    return VideoHubModels$PageVideoHubQueryModel.class;
  }
}
