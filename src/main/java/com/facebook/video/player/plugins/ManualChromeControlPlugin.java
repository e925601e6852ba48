package com.facebook.video.player.plugins;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.video.player.events.RVPChromeEvent;
import com.facebook.video.player.events.RVPChromeStateEvent$State;

/**
 * Shows or hides the player's controls (its chrome) as other plugins ask through
 * RVPChromeStateEvent: hidden while any hide request is held, shown again when all are released.
 */
public class ManualChromeControlPlugin extends RichVideoPlayerPlugin {
  /** Animation type of the chrome events this plugin posts: none, the change is immediate. */
  private static final int NO_ANIMATION = 0;

  RVPChromeStateEvent$State chromeState = RVPChromeStateEvent$State.ALWAYS_VISIBLE;
  int invisibleRequestCount = 0;

  public ManualChromeControlPlugin(Context context) {
    this(context, null);
  }

  public ManualChromeControlPlugin(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ManualChromeControlPlugin(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    subscribers.add(new ManualChromeControlPlugin$ChromeStateEventSubscriber(this, (byte) 0));
  }

  /** Tells the other plugins whether the chrome is now shown. */
  final void applyChromeState() {
    if (eventBus != null) {
      eventBus.post(new RVPChromeEvent(
          chromeState != RVPChromeStateEvent$State.ALWAYS_INVISIBLE, NO_ANIMATION));
    }
  }
}
