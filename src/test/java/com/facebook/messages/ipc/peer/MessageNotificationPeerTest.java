/*
 * Builds an injector from MessageNotificationPeerModule alone and takes the StatefulPeerManager
 * that its auto-provider supplies. The tests then change the manager's Uri-keyed state directly or
 * through MessageNotificationPeerHelper. Outgoing changes are checked through Robolectric's record
 * of sent broadcasts. Incoming changes are simulated by sending PEER_STATE_ACTION broadcasts with
 * pid, key and value extras, then idling the main looper so the receiver runs.
 */
package com.facebook.messages.ipc.peer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.multiprocess.peer.state.StatefulPeerManager;
import com.google.common.collect.ImmutableList;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The message notification peers share their state through the app's one StatefulPeerManager:
 * notified messages are counted once per thread, clearing a key clears the keys beneath it, a
 * change is broadcast to the app's other processes and their changes become state here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageNotificationPeerTest {
  private Application application;
  private StatefulPeerManager peerManager;

  @Before
  public void setUp() {
    application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(MessageNotificationPeerModule.class));
    // Taken from a new injector in each test, so state set in one test is not shared with the next
    // through this injector.
    peerManager = StatefulPeerManager_MessageNotificationPeerMethodAutoProvider.getInstance(injector);
  }

  @Test
  public void notifiedMessagesAreCountedOncePerThreadAndSentToPeers() {
    // The count is the number of distinct message ids seen for a thread. t1 with m1 gives 1 and m2
    // gives 2. m1 again stays at 2 because it repeats. t2 starts its own count, so its m1 gives 1.
    assertEquals(1, MessageNotificationPeerHelper.countUnseenMessages("t1", "m1", peerManager));
    assertEquals(2, MessageNotificationPeerHelper.countUnseenMessages("t1", "m2", peerManager));
    assertEquals(2, MessageNotificationPeerHelper.countUnseenMessages("t1", "m1", peerManager));
    assertEquals(1, MessageNotificationPeerHelper.countUnseenMessages("t2", "m1", peerManager));

    List<Intent> sent = shadowOf(application).getBroadcastIntents();
    // Only the last broadcast is checked; it must carry the key of the last change, thread t2's
    // unseen-messages key.
    Intent last = sent.get(sent.size() - 1);
    assertEquals(MessageNotificationPeerContract.PEER_STATE_ACTION, last.getAction());
    // The broadcast is limited to the app's own package.
    assertEquals(application.getPackageName(), last.getPackage());
    assertEquals(MessageNotificationPeerContract.getUnseenMessagesKey("t2"),
        last.getParcelableExtra("key"));
  }

  @Test
  public void clearingAKeyClearsTheKeysBeneathItOnly() {
    Uri headA = Uri.withAppendedPath(MessageNotificationPeerContract.ALL_CHAT_HEADS_KEY, "a");
    Uri headB = Uri.withAppendedPath(MessageNotificationPeerContract.ALL_CHAT_HEADS_KEY, "b");
    // This key's string starts with the parent key's text but is not a path child of it. Its
    // surviving the clear shows that matching is by path segment, not by string prefix.
    Uri sibling = Uri.parse(MessageNotificationPeerContract.ALL_CHAT_HEADS_KEY + "_x");
    peerManager.setProperty(headA, true);
    peerManager.setProperty(headB, true);
    peerManager.setProperty(sibling, true);
    peerManager.setProperty(MessageNotificationPeerContract.FOREGROUND_STATE_KEY, true);

    // Setting null on the parent key clears it and both chat-head keys under it. The sibling and
    // the foreground key keep their values.
    peerManager.setProperty(MessageNotificationPeerContract.ALL_CHAT_HEADS_KEY, null);

    assertNull(peerManager.getState(headA));
    assertNull(peerManager.getState(headB));
    assertEquals(true, peerManager.getState(sibling));
    assertEquals(true,
        peerManager.getState(MessageNotificationPeerContract.FOREGROUND_STATE_KEY));
  }

  @Test
  public void changesOfOtherProcessesBecomeStateAndOwnEchoesAreIgnored() {
    Uri key = MessageNotificationPeerContract.ACTIVE_STATE_KEY;
    // The pid differs from this process, so the change counts as coming from another process, and
    // its value true becomes local state.
    application.sendBroadcast(new Intent(MessageNotificationPeerContract.PEER_STATE_ACTION)
        .putExtra("pid", Process.myPid() + 1)
        .putExtra("key", key)
        .putExtra("value", true));
    // The receiver runs on the main looper, so state changes only after idling.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(true, peerManager.getState(key));

    // This broadcast carries this process's own pid and no value. It would clear the key if it
    // were applied, so the key staying true shows own echoes are ignored.
    application.sendBroadcast(new Intent(MessageNotificationPeerContract.PEER_STATE_ACTION)
        .putExtra("pid", Process.myPid())
        .putExtra("key", key));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(true, peerManager.getState(key));

    // The same broadcast from another pid does apply: a missing value clears the key.
    application.sendBroadcast(new Intent(MessageNotificationPeerContract.PEER_STATE_ACTION)
        .putExtra("pid", Process.myPid() + 1)
        .putExtra("key", key));
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(peerManager.getState(key));
  }
}
