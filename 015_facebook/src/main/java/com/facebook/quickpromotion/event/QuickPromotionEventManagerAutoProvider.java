/*
 * Builds a QuickPromotionEventManager, handing it the local-broadcast FbBroadcastManager, the
 * network manager, the Android ConnectivityManager and a Clock.
 */
package com.facebook.quickpromotion.event;

import android.net.ConnectivityManager;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;

public final class QuickPromotionEventManagerAutoProvider extends AbstractProvider<QuickPromotionEventManager> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public QuickPromotionEventManager createInstance() {
    // Arguments must stay in constructor order; the broadcast manager is looked up by its
    // LocalBroadcast qualifier rather than as an unqualified instance.
    return new QuickPromotionEventManager(getInstanceWithAnnotation(FbBroadcastManager.class, LocalBroadcast.class), getInstance(FbNetworkManager.class), getInstance(ConnectivityManager.class), getInstance(Clock.class));
  }
}
