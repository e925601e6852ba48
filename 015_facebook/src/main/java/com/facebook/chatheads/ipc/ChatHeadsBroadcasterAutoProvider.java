/*
 * Supplies ChatHeadsBroadcaster objects by looking up nine constructor arguments and building a
 * new broadcaster on each get call.
 */
package com.facebook.chatheads.ipc;

import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.appchoreographer.AppChoreographer;
import com.facebook.common.build.SignatureType;
import com.facebook.common.time.MonotonicClock;
import com.facebook.config.application.Product;
import com.facebook.config.versioninfo.VersionStringComparator;
import com.facebook.inject.AbstractProvider;
import com.facebook.messages.ipc.peer.MessageNotificationPeer;
import com.facebook.multiprocess.peer.state.StatefulPeerManager;

public final class ChatHeadsBroadcasterAutoProvider extends AbstractProvider<ChatHeadsBroadcaster> {
  @Override
  public ChatHeadsBroadcaster get() {
    return createBroadcaster();
  }

  public ChatHeadsBroadcaster createBroadcaster() {
    // The logged-in user id arrives as a provider, not a String, so it is read when the
    // broadcaster asks for it rather than here. The peer manager is the one qualified by
    // MessageNotificationPeer. Arguments are matched by position, so their order must follow the
    // constructor's.
    return new ChatHeadsBroadcaster(getInstance(Context.class), getProviderWithAnnotation(String.class, LoggedInUserId.class), getInstanceWithAnnotation(StatefulPeerManager.class, MessageNotificationPeer.class), getInstance(SignatureType.class), getInstance(PackageManager.class), getInstance(AppChoreographer.class), getInstance(Product.class), getInstance(VersionStringComparator.class), getInstance(MonotonicClock.class));
  }
}
