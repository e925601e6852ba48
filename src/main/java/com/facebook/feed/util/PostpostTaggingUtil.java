package com.facebook.feed.util;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Decides the badge that invites the viewer to tag people in the photos of a post just made
 * ("post-post" tagging): only on the viewer's own stories, counting the photos that can be
 * tagged, until the viewer dismisses it for that story.
 */
@Singleton
public class PostpostTaggingUtil {
  private final Provider<String> loggedInUserIdProvider;
  /**
   * Ids of the stories whose badge the viewer has dismissed, for as long as the app runs.
   */
  private final Set<String> dismissedStoryIds = Sets.newHashSet();

  @Inject
  public PostpostTaggingUtil(@LoggedInUserId Provider<String> loggedInUserIdProvider) {
    this.loggedInUserIdProvider = loggedInUserIdProvider;
  }

  public static PostpostTaggingUtil getInstance(InjectorLike injector) {
    return injector.getInstance(PostpostTaggingUtil.class);
  }

  /**
   * Whether the story was posted by the viewer.
   */
  public boolean isEligible(@Nullable GraphQLStory story) {
    if (story == null || story.getActors() == null) {
      return false;
    }
    String viewerId = loggedInUserIdProvider.get();
    if (viewerId == null) {
      return false;
    }
    for (GraphQLActor actor : story.getActors()) {
      if (actor != null && viewerId.equals(actor.getId())) {
        return true;
      }
    }
    return false;
  }

  /**
   * How many of the attachments show a photo that can be tagged.
   */
  public int getNewPhotoCount(@Nullable List<GraphQLStoryAttachment> attachments) {
    int count = 0;
    if (attachments != null) {
      for (GraphQLStoryAttachment attachment : attachments) {
        if (attachment != null && attachment.getMedia() != null
            && attachment.getMedia().getIsTaggable()) {
          count++;
        }
      }
    }
    return count;
  }

  public void dismissBadge(@Nullable GraphQLStory story) {
    String key = keyOf(story);
    if (key != null) {
      synchronized (dismissedStoryIds) {
        dismissedStoryIds.add(key);
      }
    }
  }

  public boolean isBadgeDismissed(@Nullable GraphQLStory story) {
    String key = keyOf(story);
    if (key == null) {
      return false;
    }
    synchronized (dismissedStoryIds) {
      return dismissedStoryIds.contains(key);
    }
  }

  @Nullable
  private static String keyOf(@Nullable GraphQLStory story) {
    if (story == null) {
      return null;
    }
    return story.getId() != null ? story.getId() : story.getCacheId();
  }
}
