package com.facebook.graphql.model;

/**
 * Client-side view state of one story, kept on the story so that a view bound again to it
 * shows what it showed before. It is neither parceled nor sent to the server.
 */
public class GraphQLStory$StoryExtra {

  private int currentPagePosition;

  /** The page a pager over the story's substories is on; 0 until a page is selected. */
  public synchronized int getCurrentPagePosition() {
    return currentPagePosition;
  }

  public synchronized void setCurrentPagePosition(int position) {
    this.currentPagePosition = position;
  }
}
