package com.facebook.story;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The helper the story and feedback fetch methods are given for the story parts of their queries:
 * the values of the story parts' variables.
 */
@Singleton
public class GraphQLStoryHelper {
  private static GraphQLStoryHelper sInstance;

  /** Size, in pixels, of the story actors' pictures. */
  private static final int STORY_PROFILE_IMAGE_SIZE = 100;

  @Inject
  public GraphQLStoryHelper() {
  }

  public static GraphQLStoryHelper getInstance(@Nullable InjectorLike injector) {
    synchronized (GraphQLStoryHelper.class) {
      if (sInstance == null) {
        sInstance = new GraphQLStoryHelper();
      }
      return sInstance;
    }
  }

  /**
   * The story parts' variables: the size of the actors' pictures.
   */
  public ImmutableMap<String, Object> getStoryParams() {
    return ImmutableMap.<String, Object>of("profile_image_size", STORY_PROFILE_IMAGE_SIZE);
  }

  /**
   * The story parts' switches: comment replies are asked for with the comments.
   */
  public ImmutableMap<String, Object> getStoryOptions() {
    return ImmutableMap.<String, Object>of("enable_comment_replies", Boolean.TRUE);
  }
}
