package com.facebook.api.feed;

import com.facebook.api.feed.service.GraphPostService;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.OperationType;

import java.lang.annotation.Annotation;

/**
 * The blue service operations of the feed.
 */
public class FeedOperationTypes {
  public static final OperationType FETCH_NEWS_FEED = new OperationType("feed_fetch_news_feed");
  public static final OperationType FETCH_FEED_UNITS = new OperationType("feed_fetch_feed_units");
  public static final OperationType FETCH_FOLLOW_UP_FEED_UNIT =
      new OperationType("feed_fetch_follow_up_feed_unit");
  public static final OperationType FETCH_PAGINATED_RELATED_STORY =
      new OperationType("feed_fetch_paginated_related_story");
  public static final OperationType FETCH_STORY_SET = new OperationType("feed_fetch_story_set");
  public static final OperationType LOAD_CACHED_FEED = new OperationType("feed_load_cached_feed");
  public static final OperationType CLEAR_CACHE = new OperationType("feed_clear_cache");
  public static final OperationType BLACKLIST_PAGINATED_PYMK_ITEM =
      new OperationType("blacklist_paginated_pymk_item");
  public static final OperationType BLACKLIST_PAGINATED_GYSJ_ITEM =
      new OperationType("blacklist_paginated_gysj_item");
  public static final OperationType DELETE_STORY = new OperationType("feed_delete_story");
  public static final OperationType POST_FEED_UPDATE = new OperationType("feed_post_feed_update");
  public static final OperationType SET_VIDEO_FIRST_VIEW =
      new OperationType("feed_set_video_first_view");
  public static final OperationType UPDATE_TIMELINE_APP_COLLECTION =
      new OperationType("feed_update_timeline_app_collection");

  private FeedOperationTypes() {
  }

  /**
   * Whether the operation fetches a page of a feed: its bundle holds the FetchFeedParams under
   * "fetchFeedParams" and its result is a FetchFeedResult. Units fetched by id are not.
   */
  public static boolean isFetchFeedType(OperationType type) {
    return FETCH_NEWS_FEED.equals(type);
  }

  /**
   * Fetches and cache work, run one at a time on the feed's main queue.
   */
  public static void registerMainOperations(
      BlueServiceRegistry registry, Class<? extends Annotation> queue) {
    registry.register(FETCH_NEWS_FEED, queue);
    registry.register(FETCH_FEED_UNITS, queue);
    registry.register(FETCH_FOLLOW_UP_FEED_UNIT, queue);
    registry.register(FETCH_PAGINATED_RELATED_STORY, queue);
    registry.register(FETCH_STORY_SET, queue);
    registry.register(CLEAR_CACHE, queue);
    registry.register(BLACKLIST_PAGINATED_PYMK_ITEM, queue);
    registry.register(BLACKLIST_PAGINATED_GYSJ_ITEM, queue);
  }

  /**
   * Writes to the server, run on the posting queue.
   */
  public static void registerPostingOperations(
      BlueServiceRegistry registry, Class<? extends Annotation> queue) {
    registry.register(DELETE_STORY, queue);
    registry.register(GraphPostService.HIDE_FEED_UNIT, queue);
    registry.register(SET_VIDEO_FIRST_VIEW, queue);
    registry.register(UPDATE_TIMELINE_APP_COLLECTION, queue);
  }
}
