/*
 * Runs the unseen-stories flow as a status machine: NOT_SHOWING, PENDING_PILL, SHOWING_PILL and
 * SHOWING_FEED. setPendingPill arms it, and onItemVisible, fed with rows as they become visible,
 * shows the pill once a seen edge appears. It hides the pill again after enough scrolling or a
 * timeout. showUnseenFeed turns a showing pill into the unseen-only feed. resetState returns
 * everything to NOT_SHOWING by clearing unseen stories, notifying the loader and refreshing the
 * listener. The collection, loader and pill controller are set from outside and must be present
 * before the pill or feed is shown or dismissed.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.common.time.Clock;
import com.facebook.common.viewport.BaseViewportEventListener;
import com.facebook.feed.data.FeedDataLoader;
import com.facebook.feed.data.FeedDataLoaderListener;
import com.facebook.feed.model.FeedBaseRowTypes;
import com.facebook.feed.pill.FeedPillUIController;
import com.facebook.feed.ui.UnseenFeedEventLogger;
import com.facebook.feed.unseen.UnseenFeedStatus;
import com.facebook.feed.unseen.UnseenOnlyFeedController;
import com.facebook.graphql.model.FeedEdge;
import com.google.common.base.Preconditions;

final class UnseenFeedManager
  extends BaseViewportEventListener
{
  private final FeedDataLoaderListener feedDataLoaderListener;
  private final UnseenFeedEventLogger eventLogger;
  private final UnseenOnlyFeedController unseenOnlyFeedController;
  private FeedUnitCollection feedUnitCollection;
  private FeedPillUIController feedPillUIController;
  private long pillShownTime;
  private final FeedBaseRowTypes feedBaseRowTypes;
  private final Clock clock;
  private FeedDataLoader feedDataLoader;
  /**
   * Latches true on the first seen edge while pending and stays true until resetState.
   */
  private boolean pillTriggered;
  private boolean hasLoggedEndOfFeed;
  /**
   * Collection index of the edge visible when the pill appeared, used as the origin for measuring
   * scroll distance.
   */
  private int pillShownPosition;
  private UnseenFeedStatus status;
  
  public UnseenFeedManager(FeedDataLoaderListener feedDataLoaderListener, UnseenFeedEventLogger eventLogger, UnseenOnlyFeedController unseenOnlyFeedController, FeedBaseRowTypes feedBaseRowTypes, Clock clock)
  {
    this.feedDataLoaderListener = feedDataLoaderListener;
    this.eventLogger = eventLogger;
    this.unseenOnlyFeedController = unseenOnlyFeedController;
    status = UnseenFeedStatus.NOT_SHOWING;
    this.feedBaseRowTypes = feedBaseRowTypes;
    this.clock = clock;
    pillTriggered = false;
    hasLoggedEndOfFeed = false;
    pillShownPosition = 0;
  }
  
  public boolean isNotShowing()
  {
    return status == UnseenFeedStatus.NOT_SHOWING;
  }
  
  public void setFeedUnitCollection(FeedUnitCollection feedUnitCollection)
  {
    // Leaving any showing unseen feed first makes the old collection and loader get cleared and
    // notified before they are replaced.
    exitUnseenFeed();
    this.feedUnitCollection = feedUnitCollection;
  }
  
  public void setFeedDataLoader(FeedDataLoader feedDataLoader)
  {
    exitUnseenFeed();
    this.feedDataLoader = feedDataLoader;
  }
  
  public void setFeedPillUIController(FeedPillUIController feedPillUIController)
  {
    this.feedPillUIController = feedPillUIController;
  }
  
  private void showPill()
  {
    feedPillUIController.show();
    status = UnseenFeedStatus.SHOWING_PILL;
    eventLogger.logPillShown();
    pillShownTime = clock.now();
  }
  
  public void setPendingPill()
  {
    status = UnseenFeedStatus.PENDING_PILL;
    eventLogger.logPillPending();
  }
  
  public boolean isPendingPill()
  {
    return status == UnseenFeedStatus.PENDING_PILL;
  }
  
  private boolean isShowingPill()
  {
    return status == UnseenFeedStatus.SHOWING_PILL;
  }
  
  public boolean isPendingOrShowingPill()
  {
    return (status == UnseenFeedStatus.PENDING_PILL) || (status == UnseenFeedStatus.SHOWING_PILL);
  }
  
  public boolean isShowingFeed()
  {
    return status == UnseenFeedStatus.SHOWING_FEED;
  }
  
  public void showUnseenFeed(int count)
  {
    // Only acts while the pill is showing. The status becomes SHOWING_FEED before the loader and
    // listener are notified, so they observe the new state.
    if (isShowingPill())
    {
      hidePill();
      status = UnseenFeedStatus.SHOWING_FEED;
      feedUnitCollection.showUnseenStories(count);
      feedDataLoader.onUnseenFeedShown();
      feedDataLoaderListener.onDataChanged();
      eventLogger.logUnseenFeedShown();
    }
  }
  
  public void exitUnseenFeed()
  {
    // This holds only in SHOWING_FEED, so a pending or showing pill survives a collection or
    // loader swap.
    if (!isNotShowing() && !isPendingOrShowingPill())
    {
      eventLogger.logUnseenFeedExited();
      resetState();
    }
  }
  
  public void dismiss()
  {
    if (!isNotShowing())
    {
      // Logs the unseen count before resetState clears those stories.
      eventLogger.logDismissed(feedUnitCollection.getUnseenStoryCount());
      if (isShowingPill()) {
        hidePill();
      }
      resetState();
    }
  }
  
  public boolean hasEnoughUnseenStories()
  {
    // Strictly greater: with a minimum of 5, six unseen stories qualify and five do not.
    return feedUnitCollection.getUnseenStoryCount() > unseenOnlyFeedController.getMinUnseenStoryCount();
  }
  
  private void resetState()
  {
    // Null checks cover a collection removed by clearFeedUnitCollection or a loader never set.
    if (feedUnitCollection != null) {
      feedUnitCollection.clearUnseenStories();
    }
    if (feedDataLoader != null) {
      // Reports whether the feed was actually shown; status is read here, before it is reset
      // below.
      feedDataLoader.onUnseenFeedExited(status == UnseenFeedStatus.SHOWING_FEED);
    }
    status = UnseenFeedStatus.NOT_SHOWING;
    pillTriggered = false;
    pillShownPosition = 0;
    feedDataLoaderListener.onDataChanged();
  }
  
  private void hidePillAndReset()
  {
    // Throws IllegalArgumentException unless the pill is showing.
    Preconditions.checkArgument(isShowingPill());
    hidePill();
    resetState();
  }
  
  private void hidePill()
  {
    feedPillUIController.hide();
  }
  
  private boolean isPillExpired()
  {
    // Shown at 10000 ms with a 3000 ms timeout, the pill counts as expired from 13001 ms.
    return clock.now() > pillShownTime + unseenOnlyFeedController.getPillTimeoutMs();
  }
  
  public void onItemVisible(Object item)
  {
    if (!(item instanceof FeedEdge))
    {
      // Logged at most once per manager, because resetState does not clear hasLoggedEndOfFeed.
      if (!hasLoggedEndOfFeed && item == feedBaseRowTypes.loadingMoreRow && isShowingFeed())
      {
        eventLogger.logEndOfUnseenFeedReached(feedUnitCollection.getUnseenStoryCount());
        hasLoggedEndOfFeed = true;
      }
    }
    else
    {
      FeedEdge feedEdge = (FeedEdge)item;
      // Scrolling is measured both ways: with a threshold of 10 and the pill shown at index 20,
      // seeing index 31 or 9 hides it.
      if (isShowingPill())
      {
        // Hide the pill once the user has scrolled far enough or it has been shown too long.
        if ((Math.abs(feedUnitCollection.indexOf(feedEdge) - pillShownPosition) > unseenOnlyFeedController.getPillScrollThreshold()) || (isPillExpired()))
        {
          eventLogger.logPillHidden();
          hidePillAndReset();
        }
      }
      else if (isPendingPill())
      {
        // Once triggered, later edges keep showing the pill even if they are unseen, until a
        // reset.
        pillTriggered = pillTriggered || feedEdge.isSeen();
        if (pillTriggered)
        {
          showPill();
          // Recorded after showing, so the scroll distance is measured from the edge that
          // triggered the pill.
          pillShownPosition = feedUnitCollection.indexOf(feedEdge);
        }
      }
    }
  }
  
  public void clearFeedUnitCollection()
  {
    feedUnitCollection = null;
  }
}
