package com.facebook.feed.util.event;

/**
 * Feed events of the people-you-may-know units.
 */
public class PeopleYouMayKnowEvents {

  private PeopleYouMayKnowEvents() {
  }

  /**
   * The user dismissed one person (itemId, the person's id) of the people-you-may-know unit of
   * cacheId; userId is the viewer who dismissed it.
   */
  public static class BlacklistPeopleYouMayKnowItemEvent extends FeedEvent {
    public final String cacheId;
    public final String itemId;
    public final String userId;

    public BlacklistPeopleYouMayKnowItemEvent(String cacheId, String itemId, String userId) {
      this.cacheId = cacheId;
      this.itemId = itemId;
      this.userId = userId;
    }
  }

  public abstract static class BlacklistPeopleYouMayKnowItemEventSubscriber
      extends FeedEventSubscriber<BlacklistPeopleYouMayKnowItemEvent> {
    @Override
    public Class<BlacklistPeopleYouMayKnowItemEvent> getEventClass() {
      return BlacklistPeopleYouMayKnowItemEvent.class;
    }
  }
}
