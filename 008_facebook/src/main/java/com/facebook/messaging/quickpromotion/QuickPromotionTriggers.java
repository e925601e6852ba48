/*
 * Holds shared, pre-built interstitial triggers, one for each Action value listed, so callers pass
 * or compare the same constant instead of constructing new trigger objects.
 */
package com.facebook.messaging.quickpromotion;

import com.facebook.interstitial.manager.InterstitialTrigger;

public class QuickPromotionTriggers {
  /**
   * Each field is created once when the class is initialized and is public static final, so the
   * references never change at runtime.
   */
  public static final InterstitialTrigger threadListTrigger =
      new InterstitialTrigger(InterstitialTrigger.Action.MESSENGER_THREAD_LIST);
  public static final InterstitialTrigger threadViewTrigger =
      new InterstitialTrigger(InterstitialTrigger.Action.MESSENGER_THREAD_VIEW);
  public static final InterstitialTrigger threadOpenTrigger =
      new InterstitialTrigger(InterstitialTrigger.Action.MESSENGER_THREAD_OPEN);
  public static final InterstitialTrigger audioClipVisibleTrigger =
      new InterstitialTrigger(InterstitialTrigger.Action.MESSENGER_AUDIO_CLIP_VISIBLE);
  public static final InterstitialTrigger composerTrigger =
      new InterstitialTrigger(InterstitialTrigger.Action.MESSENGER_COMPOSER);
  public static final InterstitialTrigger rtcPresenceChangeTrigger =
      new InterstitialTrigger(InterstitialTrigger.Action.MESSENGER_RTC_PRESENCE_CHANGE);
}
