/*
 * Callback that ViewStateCollection runs after each setFeedUnitCollection.
 */
package com.facebook.feed.viewstate;

public abstract interface ViewStateCollection$OnViewStateChangedListener {
  public abstract void onViewStateChanged(ViewStateCollection viewStateCollection);
}
