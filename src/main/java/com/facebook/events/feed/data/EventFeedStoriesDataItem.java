package com.facebook.events.feed.data;

import android.content.Intent;

import com.facebook.api.feed.FeedType;
import com.facebook.feed.data.AbstractFeedTypeDataItem;
import com.facebook.feed.protocol.FetchStoriesAboutPageFeedMethod;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * The stories of one event, as EventStoriesFragment shows them: the event's id ("event_id") is the
 * feed's id.
 */
public class EventFeedStoriesDataItem extends AbstractFeedTypeDataItem {
  private static EventFeedStoriesDataItem createInstance(InjectorLike injectorLike) {
    return new EventFeedStoriesDataItem(FetchStoriesAboutPageFeedMethod.getLazy(injectorLike));
  }

  public static EventFeedStoriesDataItem getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public EventFeedStoriesDataItem(Lazy<FetchStoriesAboutPageFeedMethod> lazy) {
    super(FeedType.Name.EVENT_FEED_STORIES, lazy, false);
  }

  @Override
  public String getTitle(Intent intent, FeedType feedType) {
    // The event screen shows its own title.
    return null;
  }

  @Override
  public FeedType getFeedType(Intent intent) {
    return new FeedType(intent.getStringExtra("event_id"), FeedType.Name.EVENT_FEED_STORIES);
  }
}
