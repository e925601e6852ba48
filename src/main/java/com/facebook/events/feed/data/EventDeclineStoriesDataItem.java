package com.facebook.events.feed.data;

import android.content.Intent;

import com.facebook.api.feed.FeedType;
import com.facebook.feed.data.AbstractFeedTypeDataItem;
import com.facebook.feed.protocol.FetchStoriesAboutPageFeedMethod;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * The stories of the guests who declined one event: the event's id ("event_id") is the feed's id.
 */
public class EventDeclineStoriesDataItem extends AbstractFeedTypeDataItem {
  private static EventDeclineStoriesDataItem createInstance(InjectorLike injectorLike) {
    return new EventDeclineStoriesDataItem(FetchStoriesAboutPageFeedMethod.getLazy(injectorLike));
  }

  public static EventDeclineStoriesDataItem getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public EventDeclineStoriesDataItem(Lazy<FetchStoriesAboutPageFeedMethod> lazy) {
    super(FeedType.Name.EVENT_DECLINE_STORIES, lazy, false);
  }

  @Override
  public String getTitle(Intent intent, FeedType feedType) {
    // The event screen shows its own title.
    return null;
  }

  @Override
  public FeedType getFeedType(Intent intent) {
    return new FeedType(intent.getStringExtra("event_id"), FeedType.Name.EVENT_DECLINE_STORIES);
  }
}
