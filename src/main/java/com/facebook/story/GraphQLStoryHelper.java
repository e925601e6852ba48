package com.facebook.story;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The helper the story and feedback fetch methods are given for the story parts of their queries.
 * Only its making is written here: the members its other callers ask for (the search loaders'
 * story params and options) are not yet.
 */
@Singleton
public class GraphQLStoryHelper {
  private static GraphQLStoryHelper sInstance;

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
}
