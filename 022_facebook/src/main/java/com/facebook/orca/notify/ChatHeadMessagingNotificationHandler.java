/*
 * Decides whether new-message alerts reach the chat heads, and clears chat head threads when
 * threads are read or notifications are dismissed. onNewMessage marks the notification's
 * AlertDisposition when chat heads are off. onNewMessageAlert runs a chain of early returns before
 * broadcasting a ChatHeadMessageNotification: silent, peer foreground and active, locked with a
 * foreground activity, suppressed, and muted. Its outcome depends on shared state: the
 * StatefulPeerManager's peer state, the screen power state, and the sound, vibrate and notified
 * marks on the disposition. getInstance keeps one handler in a static field.
 */
package com.facebook.orca.notify;

import android.app.KeyguardManager;

import com.facebook.chatheads.ipc.ChatHeadMessageNotification;
import com.facebook.chatheads.ipc.ChatHeadsBroadcaster;
import com.facebook.common.android.KeyguardManagerMethodAutoProvider;
import com.facebook.common.hardware.ScreenPowerState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messages.ipc.peer.MessageNotificationPeer;
import com.facebook.messages.ipc.peer.MessageNotificationPeerContract;
import com.facebook.messages.ipc.peer.StatefulPeerManager_MessageNotificationPeerMethodAutoProvider;
import com.facebook.messaging.model.messages.MessageUtil;
import com.facebook.multiprocess.peer.state.StatefulPeerManager;
import com.facebook.orca.chatheads.annotations.IsChatHeadsEnabled;

import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ChatHeadMessagingNotificationHandler extends AbstractMessagingNotificationHandler {
  /**
   * Set once by getInstance under the class lock and never reset.
   */
  private static ChatHeadMessagingNotificationHandler instance;

  private final Provider<Boolean> chatHeadsEnabled;
  private final KeyguardManager keyguardManager;
  private final MessagesForegroundActivityListener messagesForegroundActivityListener;
  private final ChatHeadsBroadcaster chatHeadsBroadcaster;
  private final StatefulPeerManager peerManager;

  private final ScreenPowerState screenPowerState;
  private final MessageUtil messageUtil;

  private static ChatHeadMessagingNotificationHandler createInstance(InjectorLike injector) {
    return new ChatHeadMessagingNotificationHandler(
        Boolean_IsChatHeadsEnabledMethodAutoProvider.getProvider(injector),
        KeyguardManagerMethodAutoProvider.getKeyguardManager(injector),
        MessagesForegroundActivityListener.getInstance(injector),
        ChatHeadsBroadcaster.getInstance(injector),
        StatefulPeerManager_MessageNotificationPeerMethodAutoProvider.getInstance(injector),
        ScreenPowerState.getInstance(injector),
        MessageUtil.getInstance(injector));
  }

  /**
   * Returns the cached handler, building it on the first call that has a non-null injector. A null
   * injector before that build returns null; once the handler is built, the injector argument is
   * ignored. Both scopes are left in finally blocks, in reverse order of entry, so an exception
   * from createInstance still restores the scope state.
   */
  public static ChatHeadMessagingNotificationHandler getInstance(
      @Nullable InjectorLike injector) {
    synchronized (ChatHeadMessagingNotificationHandler.class) {
      if (instance == null && injector != null) {
        final ScopeSet scopeSet = ScopeSet.get();
        final byte oldScopeState = scopeSet.enterSingletonScope();
        try {
          final SingletonScope scopeAwareInjector = injector
              .getInstance(SingletonScope.class);
          final InjectorThreadStack injectorThreadStack = scopeAwareInjector
              .enterScope();
          try {
            // The handler is built from the application injector, not the caller's, so it does not
            // pick up dependencies from a narrower context.
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            scopeAwareInjector.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(oldScopeState);
        }
      }
    }

    return instance;
  }

  @Inject
  public ChatHeadMessagingNotificationHandler(
      @IsChatHeadsEnabled Provider<Boolean> chatHeadsEnabled,
      KeyguardManager keyguardManager,
      MessagesForegroundActivityListener messagesForegroundActivityListener,
      ChatHeadsBroadcaster chatHeadsBroadcaster,
      @MessageNotificationPeer StatefulPeerManager peerManager,
      ScreenPowerState screenPowerState,
      MessageUtil messageUtil) {

    this.chatHeadsEnabled = chatHeadsEnabled;
    this.keyguardManager = keyguardManager;
    this.messagesForegroundActivityListener = messagesForegroundActivityListener;
    this.chatHeadsBroadcaster = chatHeadsBroadcaster;
    this.peerManager = peerManager;
    this.screenPowerState = screenPowerState;
    this.messageUtil = messageUtil;
  }

  @Override
  protected void onNewMessage(NewMessageNotification notification) {
    AlertDisposition alertDisposition = notification.alertDisposition;

    // The flag is read through the Provider on each message rather than stored at construction. It
    // only ever sets the disabled mark to true and never clears it.
    if (!chatHeadsEnabled.get()) {
      alertDisposition.setChatHeadsDisabled(true);
    }
  }

  @Override
  protected void onNewMessageAlert(NewMessageNotification notification) {
    // A missing or null peer state counts as false, because Boolean.TRUE.equals(null) is false.
    // Both the foreground key and the active key must be exactly TRUE for this early return.
    if (notification.alertDisposition.isSilent() ||
        (Boolean.TRUE.equals(peerManager.getState(MessageNotificationPeerContract.FOREGROUND_STATE_KEY)) &&
            Boolean.TRUE.equals(peerManager.getState(MessageNotificationPeerContract.ACTIVE_STATE_KEY))) ) {
      return;
    }

    // Device locked while an activity is in the foreground
    if (keyguardManager.inKeyguardRestrictedInputMode() && messagesForegroundActivityListener.getForegroundActivity() != null) {
      return;
    }

    AlertDisposition disposition = notification.alertDisposition;
    // Suppression is checked after the silent and keyguard checks, so those earlier returns happen
    // whatever the suppressed mark says.
    if (disposition.isSuppressed()) {
      return;
    }

    if (messageUtil.isMuted(notification.message)) {
      return;
    }

    // Notify when the notification demands it, or when the thread's peer state is set while the
    // screen is on, or when the peer is active
    String threadKey = notification.message.threadKey.toKeyString();
    // Worked cases: a thread state of TRUE with the screen off and a null active state gives
    // false. The same thread state with the screen on gives true. An active state of TRUE gives
    // true whatever the screen or thread state.
    boolean forceNotification =
        (Boolean.TRUE.equals(peerManager.getState(MessageNotificationPeerContract.getThreadStateKey(threadKey))) &&
            screenPowerState.isScreenOn()) ||
        Boolean.TRUE.equals(peerManager.getState(MessageNotificationPeerContract.ACTIVE_STATE_KEY));

    // When only forceNotification holds, both sound and vibrate are sent as false, and the chat
    // head still gets the message.
    if (notification.shouldAlwaysAlert() || forceNotification) {
      boolean updateSound = false;
      // Sound is requested only when the disposition has no played-sound mark and the notification
      // allows sound. The mark is set before the broadcast, so it is recorded even if sending then
      // throws.
      if (notification.shouldAlwaysAlert() && !disposition.hasPlayedSound() && !notification.isSoundDisabled()) {
        disposition.markSoundPlayed();
        updateSound = true;
      }

      boolean updateVibrate = false;
      // Vibration follows the same rule as sound, independently: a notification may ask for one
      // without the other.
      if (notification.shouldAlwaysAlert() && !disposition.hasVibrated() && !notification.isVibrationDisabled()) {
        disposition.markVibrated();
        updateVibrate = true;
      }

      // Send the ChatHead message notification
      chatHeadsBroadcaster.sendMessageNotification(new ChatHeadMessageNotification.Builder()
          .setMessage(notification.message)
          .setPlaySound(updateSound)
          .setVibrate(updateVibrate)
          .build());
      // This mark is set only after sendMessageNotification returns. If the send throws, the sound
      // and vibrate marks are already set but the notified mark is not.
      disposition.markChatHeadNotified();
    }
  }

  @Override
  protected void onReadThread(ReadThreadNotification notification) {
    if (chatHeadsEnabled.get()) {
      // Each key of the read-times map is taken as a thread key, and each such thread is cleared
      // with the reason read_on_web. The String cast is needed because the Iterator is raw.
      for (Iterator iterator = notification.getThreadReadTimes().keySet().iterator(); iterator.hasNext();) {
        String threadKey = (String) iterator.next();
        chatHeadsBroadcaster.clearThread(threadKey, "read_on_web");
      }
    }
  }

  @Override
  public void clearThreadNotifications(String threadKey) {
    // Clearing passes a null reason, which sets it apart from the read_on_web clears above.
    if (chatHeadsEnabled.get()) {
      chatHeadsBroadcaster.clearThread(threadKey, null);
    }
  }

  @Override
  public void clearAllNotifications() {
    if (chatHeadsEnabled.get()) {
      chatHeadsBroadcaster.clearAll();
    }
  }
}
