package com.facebook.messages.ipc.peer;

import android.content.Context;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.multiprocess.peer.state.StatefulPeerManager;

/**
 * Provides the StatefulPeerManager of the message notification peers from
 * {@link MessageNotificationPeerModule}; the module binds it as a singleton.
 */
public final class StatefulPeerManager_MessageNotificationPeerMethodAutoProvider
    extends AbstractProvider<StatefulPeerManager> {
  @Override
  public StatefulPeerManager get() {
    return MessageNotificationPeerModule.provideMessageNotificationPeerManager(
        getInstance(Context.class));
  }

  /**
   * The bound (singleton) instance.
   */
  public static StatefulPeerManager getInstance(InjectorLike injector) {
    return injector.getInstanceWithAnnotation(
        StatefulPeerManager.class, MessageNotificationPeer.class);
  }
}
