package com.facebook.rtc.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Decides, in an app that can hand calls to Messenger, when to promote Messenger around a call:
 * the promotion before a call started from the given screen, the deep link into Messenger (and
 * its extras), and the interstitials at the start and the end of a call.
 */
public interface VoipDiodeHandler {
  boolean shouldShowDiodePromo(String initiatingScreen);

  boolean shouldShowDeepLinkPromo();

  void applyDeepLinkExtras(Intent intent, long callableFreshness);

  boolean shouldShowCallStartInterstitial(Context context);

  boolean shouldShowCallEndInterstitial(Activity activity);
}
