package com.facebook.interstitial.manager;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * A place or moment in the app at which an interstitial (a nux, a tooltip, a promotion) may be
 * shown. Two triggers with the same action are equal.
 */
public class InterstitialTrigger {

  public enum Action {
    COMPOSER,
    DIVEBAR_OPEN,
    FEED_STORY_CARET,
    FEED_STORY_LOADED,
    MESSENGER_AUDIO_CLIP_VISIBLE,
    MESSENGER_COMPOSER,
    MESSENGER_RTC_PRESENCE_CHANGE,
    MESSENGER_THREAD_LIST,
    MESSENGER_THREAD_OPEN,
    MESSENGER_THREAD_VIEW,
    PAGE,
    PERMALINK_STORY_OPEN,
    SIMPLE_SEARCH_CLEAR_TEXT_ICON_CLICK,
    TAB_NAVIGATION_MORE,
    TIMELINE,
    UNFOLLOW_IN_NFX,
    VOIP_CALL_END,
    VOIP_CALL_START,
    UNKNOWN;

    /**
     * The action of the given name, in any case; UNKNOWN for null or a name that is none.
     */
    public static Action fromString(@Nullable String name) {
      if (name == null) {
        return UNKNOWN;
      }
      try {
        return valueOf(name.toUpperCase(Locale.US));
      } catch (IllegalArgumentException e) {
        return UNKNOWN;
      }
    }
  }

  public final Action action;

  public InterstitialTrigger(Action action) {
    this.action = action;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof InterstitialTrigger && ((InterstitialTrigger) other).action == action;
  }

  @Override
  public int hashCode() {
    return action.hashCode();
  }

  /**
   * The action's name; also the key under which the trigger's events are counted.
   */
  @Override
  public String toString() {
    return action.name();
  }
}
