package com.facebook.feed.util.event;

/**
 * Feed events about the data behind a list.
 */
public class DataSetEvents {

  private DataSetEvents() {
  }

  /**
   * The feed's data set changed, so views derived from it refresh.
   */
  public static class DataSetUpdatedEvent extends FeedEvent {
  }

  public abstract static class DataSetUpdatedEventSubscriber
      extends FeedEventSubscriber<DataSetUpdatedEvent> {
    @Override
    public Class<DataSetUpdatedEvent> getEventClass() {
      return DataSetUpdatedEvent.class;
    }
  }
}
