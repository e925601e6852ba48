package com.facebook.messages.ipc.peer;

import android.content.Context;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.multiprocess.peer.state.StatefulPeerManager;

import javax.inject.Singleton;

/**
 * The peer state that the processes showing message notifications share: one
 * StatefulPeerManager per app, under {@link MessageNotificationPeer}.
 */
public class MessageNotificationPeerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(StatefulPeerManager.class).annotatedWith(MessageNotificationPeer.class)
        .toProvider(new StatefulPeerManager_MessageNotificationPeerMethodAutoProvider())
        .in(Singleton.class);
  }

  @MessageNotificationPeer
  static StatefulPeerManager provideMessageNotificationPeerManager(Context context) {
    return new StatefulPeerManager(context, MessageNotificationPeerContract.PEER_STATE_ACTION);
  }
}
