package com.facebook.events.feed.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.api.feed.FeedType;
import com.facebook.base.fragment.FbFragment;
import com.facebook.events.feed.logging.EventFeedLogger;
import com.facebook.events.feed.protocol.EventFeedType;
import com.facebook.feed.fragment.NewsFeedFragment$Builder;
import com.facebook.widget.titlebar.HasTitleBar;

import javax.annotation.Nullable;

/**
 * One feed of an event (its id the "event_id" argument): the event's stories, or those of the
 * guests who declined. The stories are shown by a feed fragment of the matching feed type; the
 * feed's view is logged once per screen.
 */
public class EventStoriesFragment extends FbFragment {
  static final String ARG_EVENT_FEED_TYPE = "event_feed_type";
  private static final String ARG_EVENT_ID = "event_id";
  private static final String FEED_FRAGMENT_TAG = "event_stories_feed";

  private EventFeedLogger eventFeedLogger;

  /**
   * A fragment for one feed type with a copy of the given arguments.
   */
  public static EventStoriesFragment newInstance(@Nullable Bundle arguments, EventFeedType feedType) {
    EventStoriesFragment fragment = new EventStoriesFragment();
    Bundle args = arguments == null ? new Bundle() : new Bundle(arguments);
    args.putString(ARG_EVENT_FEED_TYPE, feedType.name());
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    eventFeedLogger = EventFeedLogger.getInstance(getInjector());
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    FrameLayout feedContainer = new FrameLayout(getContext());
    feedContainer.setId(R.id.event_stories_feed_container);
    return feedContainer;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // After a re-creation the child fragment manager has put the feed back already.
    if (getChildFragmentManager().findFragmentByTag(FEED_FRAGMENT_TAG) == null) {
      Fragment feedFragment = new NewsFeedFragment$Builder()
          .setFeedType(new FeedType(getEventId(), getFeedTypeName()))
          .setShouldUpdateTitleBar(false)
          .build();
      getChildFragmentManager().beginTransaction()
          .add(R.id.event_stories_feed_container, feedFragment, FEED_FRAGMENT_TAG)
          .commit();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Shown on its own (not as a page of the event's feeds), the screen titles itself.
    if (getParentFragment() == null) {
      HasTitleBar titleBarHost = getHostInterface(HasTitleBar.class);
      if (titleBarHost != null) {
        titleBarHost.setTitleRes(R.string.events_feed_title);
      }
    }
    eventFeedLogger.logEvent(getEventId());
  }

  @Nullable
  private String getEventId() {
    Bundle args = getArguments();
    return args == null ? null : args.getString(ARG_EVENT_ID);
  }

  /**
   * The event's stories unless the arguments name another feed of the event.
   */
  private FeedType.Name getFeedTypeName() {
    Bundle args = getArguments();
    String feedTypeName = args == null ? null : args.getString(ARG_EVENT_FEED_TYPE);
    EventFeedType feedType = feedTypeName == null
        ? EventFeedType.EVENT_FEED_STORIES
        : EventFeedType.valueOf(feedTypeName);
    return feedType == EventFeedType.DECLINE_FEED_STORIES
        ? FeedType.Name.EVENT_DECLINE_STORIES
        : FeedType.Name.EVENT_FEED_STORIES;
  }
}
