package com.facebook.api.feed;

import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * Which feed is shown and fetched: a kind of feed (its name) and, for feeds about one thing
 * (a topic, a page), that thing's id.
 */
public class FeedType {

  /**
   * The kinds of feed; getValue is the name carried in intents ("feed_type_name").
   */
  public enum Name {
    NEWS_FEED("news_feed"),
    MOST_RECENT("most_recent"),
    UNSEEN("unseen"),
    TOPIC("topic"),
    STORIES_ABOUT_PAGE("stories_about_page"),
    HASHTAG("hashtag"),
    /** The stories of one friend list (its id the feed's id). */
    FRIEND_LIST("friend_list"),
    /** The stories a page posted (its id the feed's id). */
    PAGE("page"),
    /** The stories of one reaction unit's feed (the unit's id the feed's id). */
    REACTION("reaction"),
    /** The stories of one event (its id the feed's id). */
    EVENT_FEED_STORIES("event_feed_stories"),
    /** The stories of the guests who declined one event. */
    EVENT_DECLINE_STORIES("event_decline_stories");

    private final String value;

    Name(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }

  public static final FeedType NEWS_FEED = new FeedType(null, Name.NEWS_FEED);

  public static final FeedType MOST_RECENT = new FeedType(null, Name.MOST_RECENT);

  public static final FeedType UNSEEN = new FeedType(null, Name.UNSEEN);

  @Nullable private final String id;
  private final Name name;

  public FeedType(@Nullable String id, Name name) {
    this.id = id;
    this.name = name;
  }

  public Name getName() {
    return name;
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof FeedType)) {
      return false;
    }
    FeedType that = (FeedType) other;
    return name == that.name && Objects.equal(id, that.id);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(id, name);
  }

  @Override
  public String toString() {
    return id == null ? name.getValue() : name.getValue() + ":" + id;
  }
}
