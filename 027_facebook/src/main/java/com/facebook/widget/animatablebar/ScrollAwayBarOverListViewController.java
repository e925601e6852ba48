/*
 * Callbacks a bar drawn over a scrolling view receives, covering touches, scroll deltas and fling
 * velocity, along with commands to show, hide, lock, pin, move and lay out the bar.
 */
package com.facebook.widget.animatablebar;

import android.view.MotionEvent;
import android.view.View;

public interface ScrollAwayBarOverListViewController {
  void attach(OverlaidScrollingViewProxy proxy, View firstView, View secondView);

  int getBarHeight();

  void hide();

  /**
   * When called by ScrollAwayBarOverlapDelegate, the value is the vertical velocity in pixels per
   * second from the last move of the gesture, or 0 when the gesture had no move.
   */
  void onFlingVelocity(float velocity);

  void onScrollChanged(int scrollDelta);

  void onScrolled(int dy);

  void onTouchDispatched(MotionEvent event);

  void reset();

  void resetLayout();

  void setBroadcaster(PublisherBroadcaster broadcaster);

  void setEnabled(boolean enabled);

  void setLocked(boolean locked);

  void setOffset(int offset);

  void setPinned(boolean pinned);

  void setPosition(ScrollAwayPosition position);

  void setTranslation(int translation);

  void setVisibility(boolean visible, int value);

  void show();
}
