package com.facebook.ratingsection.event;

/**
 * The events of the rating section.
 */
public class RatingSectionEvents {

  /**
   * The viewer gave a place this many stars on a rating card.
   */
  public static class StarRatingEvent extends RatingSectionEvent {
    public final int rating;

    public StarRatingEvent(int rating) {
      this.rating = rating;
    }
  }

  public abstract static class StarRatingEventSubscriber
      extends RatingSectionEventSubscriber<StarRatingEvent> {
    @Override
    public Class<StarRatingEvent> getEventClass() {
      return StarRatingEvent.class;
    }
  }
}
