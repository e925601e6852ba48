package com.facebook.push.mqtt.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IBinder.DeathRecipient;
import android.os.RemoteException;

import com.facebook.common.process.ProcessName;
import com.facebook.common.process.ProcessUtil;
import com.facebook.debug.log.BLog;
import com.facebook.push.mqtt.ipc.MqttPublishArrivedListener;
import com.facebook.push.mqtt.ipc.StickySubscribeTopic;
import com.facebook.push.mqtt.ipc.SubscribeTopic;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class is the core engine of the MQTT push service. It takes care of the following:
 * <ul>
 * <li>Maintaining all of the client subscriptions.</li>
 * <li>Given a specific published message, finding all of the relevant processes to send the
 *     message to.</li>
 * <li>Routing specific published messages to their desired destinations.</li>
 * </ul>
 */
@ThreadSafe
@Singleton
public class MqttPushServicePeerManager {
  private static final Class<?> TAG = MqttPushServicePeerManager.class;

  /** Our connection to the MQTT backend. */
  private final MqttConnectionManager connectionManager;

  /**
   * All reads and edits of the tracker happen under this object's lock. Each edit's result must be
   * passed to applySubscriptionChange before it reaches the connection and the binder links.
   */
  @GuardedBy("this")
  private final MqttPushServiceSubscriptionTracker subscriptionTracker;
  private final ServicePublishTargetResolver publishTargetResolver;

  /**
   * The logic to broadcast message publish intents.
   */
  final PushStateBroadcaster pushStateBroadcaster;

  /**
   * Death recipients of the linked peer binders, held so that they stay strongly referenced and
   * can be unlinked later.
   */
  @GuardedBy("this")
  private final Map<IBinder, DeathRecipient> deathRecipients;

  /** Service-wide foreground state. */
  private final ServiceAppForegroundStateTracker foregroundStateTracker;

  private final ProcessUtil processUtil;

  /**
   * Count of the number of times start has been called minus the number of times stop has been
   * called. Starts at zero.
   */
  @GuardedBy("this")
  private int startCount;

  @Inject
  public MqttPushServicePeerManager(
      MqttConnectionManager connectionManager,
      MqttPushServiceSubscriptionTracker subscriptionTracker,
      ServicePublishTargetResolver publishTargetResolver,
      PushStateBroadcaster pushStateBroadcaster,
      ServiceAppForegroundStateTracker foregroundStateTracker,
      ProcessUtil processUtil) {
    this.connectionManager = connectionManager;
    this.subscriptionTracker = subscriptionTracker;
    this.publishTargetResolver = publishTargetResolver;
    this.pushStateBroadcaster = pushStateBroadcaster;
    this.deathRecipients = Maps.newHashMap();
    this.foregroundStateTracker = foregroundStateTracker;
    this.processUtil = processUtil;
  }

  /**
   * Loads the tracked subscriptions and applies them to the connection.
   *
   * @return the new start count
   */
  public synchronized int start() {
    // Each call loads the tracked subscriptions again and applies whatever the tracker reports as
    // changed. The first start returns 1, and every nested start must be balanced by a stop.
    BLog.debug(TAG, "Start begin");
    startCount++;
    applySubscriptionChange(subscriptionTracker.load());
    BLog.debug(TAG, "Start done");

    return startCount;
  }

  /**
   * Decrements the start count and applies the unloading of the tracked subscriptions.
   */
  public synchronized void stop() {
    BLog.debug(TAG, "Stop begin");
    // A stop without a matching start throws IllegalStateException here, before the count or the
    // subscriptions are touched.
    Preconditions.checkState(startCount > 0);
    startCount--;
    applySubscriptionChange(subscriptionTracker.unload());
    BLog.debug(TAG, "Stop done");
  }

  public synchronized void subscribe(List<String> topics, final MqttPublishArrivedListener listener) {
    // Throws UnsupportedOperationException while the start count is zero, so no edit is recorded
    // before start.
    ensureStarted();
    MqttPushServiceSubscriptionTracker.Editor editor = subscriptionTracker.edit();
    for (String topic : topics) {
      editor.addSubscription("any", topic, listener);
    }

    applySubscriptionChange(editor.commit());
  }

  public synchronized void unsubscribe(List<String> topics, final MqttPublishArrivedListener listener) {
    ensureStarted();
    MqttPushServiceSubscriptionTracker.Editor editor = subscriptionTracker.edit();
    for (String topic : topics) {
      editor.addQuietSubscription("any", topic, listener);
    }

    applySubscriptionChange(editor.commit());
  }

  public synchronized void subscribeTopics(List<SubscribeTopic> topics, final MqttPublishArrivedListener listener) {
    ensureStarted();
    MqttPushServiceSubscriptionTracker.Editor editor = subscriptionTracker.edit();
    for (SubscribeTopic topic : topics) {
      editor.addTopicSubscription("any", topic, listener);
    }

    applySubscriptionChange(editor.commit());
  }

  public synchronized void unsubscribeTopics(List<String> topics, final MqttPublishArrivedListener listener) {
    ensureStarted();
    MqttPushServiceSubscriptionTracker.Editor editor = subscriptionTracker.edit();
    for (String topic : topics) {
      editor.addTransientSubscription("any", topic, listener);
    }

    applySubscriptionChange(editor.commit());
  }

  /**
   * Replaces the sticky subscriptions with the given topics.
   */
  public synchronized void subscribeSticky(
      List<StickySubscribeTopic> topics,int deviceState) {
    ensureStarted();

    MqttPushServiceSubscriptionTracker.Editor editor = subscriptionTracker.edit();
    // Clearing every subscription of this id first makes each call replace the whole sticky set.
    // An empty list removes them all in the same commit.
    editor.removeSubscriptionsForId("any");
    for (StickySubscribeTopic stickyTopic : topics) {
      // Targets are resolved here once, from the category and the device state at subscribe time.
      // Delivery may refresh them later.
      Collection<MqttPushServiceTargetComponent> targets =
          publishTargetResolver.resolveTargets(
              stickyTopic.getCategory(),
              deviceState);

      editor.addStickySubscription("any", stickyTopic, targets);
    }

    applySubscriptionChange(editor.commit());
  }

  /**
   * Runs under the manager lock, so listener callbacks and broadcasts happen while the lock is
   * held. Returns how many delivery commands ran; zero means the message was dropped.
   */
  public synchronized int dispatchPushedMessage(PublishedPayloadDescriptor publishedPayloadDescriptor){
    Iterable<ServiceSubscriptionRecord> subscriptions =
        subscriptionTracker.getRecordsForTopic(publishedPayloadDescriptor.getTopicName());

    Set<DeliverPushedMessageCommand> commandsToRun = Sets.newHashSet();
    for (ServiceSubscriptionRecord record : subscriptions) {
      Collection<MqttPublishArrivedListener> listeners =
          subscriptionTracker.getListeners(record);
      // Live listeners take priority: a record with any listener is never broadcast to its
      // category targets.
      if (!listeners.isEmpty()) {
        for (MqttPublishArrivedListener listener : listeners) {
          commandsToRun.add(new LiveListenerDeliveryCommand(listener));
        }
      } else if(record.getCategory().isPresent()){
        // Without a live listener, broadcast the message to the target processes of the category.
        commandsToRun.addAll(createDeliveryCommands(record));
      } else {
        BLog.warn(TAG, "No listener or category for '%s'", record);
      }
    }
    if (commandsToRun.isEmpty()) {
      BLog.warn(TAG, "Dropping message on topic %s", publishedPayloadDescriptor.getTopicName());
    } else {
      for (DeliverPushedMessageCommand command : commandsToRun) {
        command.deliver(publishedPayloadDescriptor);
      }
    }
    return commandsToRun.size();
  }
  /**
   * Compute the delivery command information to deliver the pushed message to subscribing
   * publish targets. If the stored targets have changed they will be updated in the subscription
   * tracker for subsequent reuse.
   *
   * @param record The subscription record to create a broadcast delivery command for.
   * @return The delivery commands to run
   */
  private Collection<DeliverPushedMessageCommand> createDeliveryCommands(
      ServiceSubscriptionRecord record) {
    // Compute any required target updates.
    final Set<MqttPushServiceTargetComponent> targets = publishTargetResolver.refreshTargets(
        record.getCategory().get(),
        record.getTargets());
    // Writing back only on a change means the tracker is not touched on every message when the
    // resolved targets stay the same.
    if (!Objects.equal(targets, record.getTargets())) {
      subscriptionTracker.updateRecordTargets(record, targets);
    }

    // Add a command to deliver to each target.
    final List<DeliverPushedMessageCommand> commands = Lists.newArrayList();
    for (MqttPushServiceTargetComponent target : targets) {
      // Both get() calls rely on the caller having checked that the category is present.
      commands.add(new BroadcastDeliveryCommand(target.getProcessName(), record.getCategory().get()));
    }
    return commands;
  }

  /**
   * Removes the subscriptions of a peer whose binder has died.
   */
  @VisibleForTesting
  synchronized void handleDeadPeer(IBinder token) {
    // Reached from Malthael on a binder thread or from a failed link inside
    // applySubscriptionChange. Both paths hold this lock.
    BLog.debug(TAG, "Detected dead peer %s", token);
    applySubscriptionChange(subscriptionTracker.removeBinder(token));
    // Checked after the change is applied, so any recipients it removed are already gone. An empty
    // map means no peer is linked, and the app is then no longer treated as foreground.
    if (deathRecipients.isEmpty()) {
      foregroundStateTracker.setAppForeground(false);
    }
  }

  /** Applies a subscription change. */
  @GuardedBy("this")
  private void applySubscriptionChange(SubscriptionChangeResult change) {
    Collection<String> topicsToSubscribe = change.getTopicsToSubscribe();
    // Empty collections are skipped so the connection manager only receives actual topic changes.
    if (!topicsToSubscribe.isEmpty()) {
      connectionManager.subscribe(topicsToSubscribe);
    }

    Collection<String> topicsToUnsubscribe = change.getTopicsToUnsubscribe();
    if (!topicsToUnsubscribe.isEmpty()) {
      connectionManager.unsubscribe(topicsToUnsubscribe);
    }

    for (IBinder peer : change.getAddedBinders()) {
      DeathRecipient deathRecipient = new Malthael(peer);
      // The recipient is stored before linking so it stays strongly referenced and a later removal
      // can find it to unlink.
      deathRecipients.put(peer, deathRecipient);
      try {
        peer.linkToDeath(deathRecipient, 0);
      } catch (RemoteException e) {
        // If linkToDeath throws then it's already dead.
        handleDeadPeer(peer);
      }
    }
    for (IBinder peer : change.getRemovedBinders()) {
      DeathRecipient deathRecipient = deathRecipients.remove(peer);
      // Every removed binder must have been added through this method earlier. A binder with no
      // stored recipient fails here with NullPointerException.
      Preconditions.checkNotNull(deathRecipient);
      peer.unlinkToDeath(deathRecipient, 0);
    }
  }

  @GuardedBy("this")
  private void ensureStarted() {
    if (startCount == 0) {
      // Outside a binder call this is this process's own pid. It is only used for the error log.
      int callerPid = Binder.getCallingPid();
      ProcessName callerProcessName = processUtil.getProcessNameForPid(callerPid);
      BLog.error(TAG, "Peer manager called while stopped from pid %d (%s)",
          callerPid,
          callerProcessName);
      throw new UnsupportedOperationException("Peer manager called while stopped.");
    }
  }

  /**
   * Listener to receive token death notifications. It keeps a strong reference to the token that
   * it is listening to and reports the token as a dead peer when its binder dies.
   */
  private class Malthael implements DeathRecipient {
    private final IBinder mToken;

    public Malthael(IBinder token) {
      mToken = token;
    }

    @Override
    public void binderDied() {
      handleDeadPeer(mToken);
    }
  }

  /**
   * Interface used to finish the delivery of a published message.
   */
  private interface DeliverPushedMessageCommand {
    /** Run this command to request that the specified packet be delivered. */
    void deliver(PublishedPayloadDescriptor publishedPayloadDescriptor);
  }

  /**
   * A delivery command implementation that broadcasts the message of a category to a target
   * process.
   */
  private class BroadcastDeliveryCommand implements DeliverPushedMessageCommand {
    private final String destinationProcessName;
    private final String category;

    public BroadcastDeliveryCommand(String destinationProcessName,
        String category) {
      this.destinationProcessName = destinationProcessName;
      this.category = category;
    }

    @Override
    public void deliver(PublishedPayloadDescriptor publishedPayloadDescriptor) {
      pushStateBroadcaster.broadcastPublishArrived(
          destinationProcessName,
          category,
          publishedPayloadDescriptor);
    }
  }

  /**
   * A delivery command implementation used when a subscription has an existing live listener this process,
   * when this message is arrived we can just deliver the message to the listener.
   */
  private static class LiveListenerDeliveryCommand implements DeliverPushedMessageCommand {
    private final MqttPublishArrivedListener listener;

    public LiveListenerDeliveryCommand(MqttPublishArrivedListener listener) {
      this.listener = listener;
    }

    @Override
    public void deliver(PublishedPayloadDescriptor publishedPayloadDescriptor) {
      // Only the topic name and content reach a live listener; the category is not passed.
      listener.messageArrived(
          publishedPayloadDescriptor.getTopicName(),
          publishedPayloadDescriptor.getPayload());
    }
  }

}
