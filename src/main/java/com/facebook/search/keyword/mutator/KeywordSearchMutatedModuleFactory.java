package com.facebook.search.keyword.mutator;

import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.events.KeywordSearchKeyedEvent;
import com.facebook.search.keyword.events.KeywordSearchPageLikeEvent;
import com.facebook.search.keyword.events.KeywordSearchStoryLikeEvent;
import com.facebook.search.keyword.events.KeywordSearchUserFriendshipEvent;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityPagesModule;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityUserModule;
import com.facebook.search.news.slidingstories.NewsGraphQLStory;
import com.facebook.search.news.slidingstories.NewsGraphQLStory$NewsBuilder;

import javax.inject.Inject;

/**
 * Makes the module that a keyword search result shows at once after a tap, before the server
 * has answered: the page liked or unliked, the friend request sent, cancelled or confirmed, the
 * story liked or unliked.
 */
public class KeywordSearchMutatedModuleFactory {
  private final FeedStoryMutator feedStoryMutator;
  private final GraphQLActorCache actorCache;

  public static KeywordSearchMutatedModuleFactory getInstance(InjectorLike injector) {
    return new KeywordSearchMutatedModuleFactory(
        FeedStoryMutator.getInstance(injector),
        injector.getInstance(GraphQLActorCache.class));
  }

  @Inject
  public KeywordSearchMutatedModuleFactory(
      FeedStoryMutator feedStoryMutator, GraphQLActorCache actorCache) {
    this.feedStoryMutator = feedStoryMutator;
    this.actorCache = actorCache;
  }

  /**
   * Throws IllegalArgumentException for an event that mutates nothing.
   */
  public final Object createMutatedModule(KeywordSearchKeyedEvent event) {
    if (event instanceof KeywordSearchPageLikeEvent) {
      KeywordSearchCentralEntityPagesModule module = ((KeywordSearchPageLikeEvent) event).getModule();
      return new KeywordSearchCentralEntityPagesModule(module.getPage(), !module.isLikedByViewer());
    }
    if (event instanceof KeywordSearchUserFriendshipEvent) {
      KeywordSearchCentralEntityUserModule module =
          ((KeywordSearchUserFriendshipEvent) event).getUserModule();
      return new KeywordSearchCentralEntityUserModule(
          module.getUser(), nextFriendshipStatus(module.getFriendshipStatus()));
    }
    if (event instanceof KeywordSearchStoryLikeEvent) {
      GraphQLStory story = ((KeywordSearchStoryLikeEvent) event).getStory();
      GraphQLStory liked =
          feedStoryMutator.toggleLike(story, actorCache.getCurrentActor()).getUpdatedStory();
      return story instanceof NewsGraphQLStory ? newsStory((NewsGraphQLStory) story, liked) : liked;
    }
    throw new IllegalArgumentException("This module can't be mutated");
  }

  /**
   * The news story around the liked one: a news module's row draws only news stories, with their
   * module's title, search type and state.
   */
  private static NewsGraphQLStory newsStory(NewsGraphQLStory news, GraphQLStory liked) {
    NewsGraphQLStory copy = new NewsGraphQLStory$NewsBuilder()
        .setSearchType(news.getSearchType())
        .setStory(liked)
        .setTitles(news.getTitleText(), news.getSubtitle())
        .setModuleTitleModel(news.getModuleTitleModel())
        .build();
    copy.setSeeMoreQuery(news.getSeeMoreQuery());
    copy.setExpanded(news.isExpanded());
    if (news.isShown()) {
      copy.markShown();
    }
    if (news.isConsumed()) {
      copy.markConsumed();
    }
    return copy;
  }

  /**
   * The status after the friending action that KeywordSearchFriendingFuture sends for the given
   * one.
   */
  private static GraphQLFriendshipStatus nextFriendshipStatus(GraphQLFriendshipStatus status) {
    if (status == GraphQLFriendshipStatus.CAN_REQUEST) {
      return GraphQLFriendshipStatus.OUTGOING_REQUEST;
    } else if (status == GraphQLFriendshipStatus.OUTGOING_REQUEST) {
      return GraphQLFriendshipStatus.CAN_REQUEST;
    } else if (status == GraphQLFriendshipStatus.INCOMING_REQUEST) {
      return GraphQLFriendshipStatus.ARE_FRIENDS;
    }
    throw new IllegalArgumentException("This type of friend event is not supported.");
  }
}
