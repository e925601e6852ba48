/*
 * Holds five viewer-dependent values of a timeline node; the constructor sets all five together,
 * and each setter then changes one. Every getter and setter synchronizes on the instance, so a
 * value written on one thread is visible to a reader on another. Two separate reads still do not
 * form one snapshot, because a setter may run between them.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;

/**
 * The parts of a timeline node that the viewer's actions change after it was fetched
 * (friending, following, notifications, likes). The node reads them from here, so a change shows
 * wherever the node is shown.
 */
public class MutableTimelineState {
  private GraphQLFriendshipStatus friendshipStatus;
  private GraphQLSubscribeStatus subscribeStatus;
  private boolean isViewerNotifiedAbout;
  /**
   * Held as a reference: setting it replaces the whole connection. The lock does not cover changes
   * made inside the object that the getter returned.
   */
  private GraphQLTimelineContextListItemsConnection timelineContextItems;
  private boolean doesViewerLike;

  public MutableTimelineState(
      GraphQLFriendshipStatus friendshipStatus,
      GraphQLSubscribeStatus subscribeStatus,
      boolean isViewerNotifiedAbout,
      GraphQLTimelineContextListItemsConnection timelineContextItems,
      boolean doesViewerLike) {
    this.friendshipStatus = friendshipStatus;
    this.subscribeStatus = subscribeStatus;
    this.isViewerNotifiedAbout = isViewerNotifiedAbout;
    this.timelineContextItems = timelineContextItems;
    this.doesViewerLike = doesViewerLike;
  }

  public synchronized GraphQLFriendshipStatus getFriendshipStatus() {
    return friendshipStatus;
  }

  public synchronized void setFriendshipStatus(GraphQLFriendshipStatus friendshipStatus) {
    this.friendshipStatus = friendshipStatus;
  }

  public synchronized GraphQLSubscribeStatus getSubscribeStatus() {
    return subscribeStatus;
  }

  public synchronized void setSubscribeStatus(GraphQLSubscribeStatus subscribeStatus) {
    this.subscribeStatus = subscribeStatus;
  }

  public synchronized boolean isViewerNotifiedAbout() {
    return isViewerNotifiedAbout;
  }

  public synchronized void setIsViewerNotifiedAbout(boolean isViewerNotifiedAbout) {
    this.isViewerNotifiedAbout = isViewerNotifiedAbout;
  }

  public synchronized GraphQLTimelineContextListItemsConnection getTimelineContextItems() {
    return timelineContextItems;
  }

  public synchronized void setTimelineContextItems(
      GraphQLTimelineContextListItemsConnection timelineContextItems) {
    this.timelineContextItems = timelineContextItems;
  }

  /**
   * Only single reads and writes are locked. A read followed by a write, such as flipping the like
   * from this value, is not atomic unless the caller holds this instance's lock across both calls.
   */
  public synchronized boolean getDoesViewerLike() {
    return doesViewerLike;
  }

  public synchronized void setDoesViewerLike(boolean doesViewerLike) {
    this.doesViewerLike = doesViewerLike;
  }
}
