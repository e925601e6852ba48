/*
 * Keeps the push service's subscription state in memory: a multimap from topic to subscription
 * records, and a map from each record to the binders of its listeners, both guarded by the
 * tracker's own monitor. load() fills this state from the subscription store and unload() empties
 * it. Between them, callers change it through an Editor, whose methods each lock the tracker and
 * note the first-seen state of every topic and binder they touch. Editor.commit() saves changed
 * persistent subscribers, then compares current state with the noted state to report which topics
 * and binders appeared or vanished.
 */
package com.facebook.push.mqtt.service;

import android.os.IBinder;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.debug.log.BLog;
import com.facebook.push.mqtt.ipc.MqttPublishArrivedListener;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.NotThreadSafe;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

/**
 * Tracks all subscription state and provides a transactional API for modifying it.
 */
@ThreadSafe
public class MqttPushServiceSubscriptionTracker {
  /**
   * Multiset of subscription records, keyed by topic.
   */
  @GuardedBy("this")
  final Multimap<String, ServiceSubscriptionRecord> recordsByTopic = ArrayListMultimap.create();

  /**
   * Listener binders registered for each subscription record.
   */
  @GuardedBy("this")
  final Map<ServiceSubscriptionRecord, BinderRecord> binderRecords = Maps.newHashMap();

  /**
   * Set by load() and cleared by unload(); load() refuses to run while it is set, and unload()
   * refuses to run while it is clear.
   */
  @GuardedBy("this")
  private boolean loaded;

  /**
   * Despite its name, holds subscriber ids rather than topics: markDirty() adds the subscriber of
   * each changed persistent record, and saveDirty() saves every listed subscriber and then clears
   * the set.
   */
  @GuardedBy("this")
  private final Set<String> dirtyTopics = Sets.newHashSet();

  private final ServiceSubscriptionStore subscriptionStore;
  /**
   * Used by load() and by Editor.removeSubscription() for soft error reports.
   */
  final FbErrorReporter errorReporter;

  @Inject
  MqttPushServiceSubscriptionTracker(
      ServiceSubscriptionStore subscriptionStore,
      FbErrorReporter errorReporter) {
    this.subscriptionStore = subscriptionStore;
    this.errorReporter = errorReporter;
  }

  /**
   * Returns a snapshot, so callers may iterate it while the tracker changes; an unknown topic
   * yields an empty list.
   */
  public synchronized Collection<ServiceSubscriptionRecord> getRecordsForTopic(String topic) {
    return ImmutableList.copyOf(recordsByTopic.get(topic));
  }

  public synchronized Collection<MqttPublishArrivedListener> getListeners(
      ServiceSubscriptionRecord record) {
    // A record with no BinderRecord yields an empty list rather than null.
    BinderRecord binderRecord = binderRecords.get(record);
    return binderRecord == null ? ImmutableList.<MqttPublishArrivedListener>of() :
        binderRecord.getListeners();
  }

  /**
   * Loads all subscriptions from the subscription store and returns a result indicating the
   * full set of subscriptions being made.
   * @throws IllegalStateException if there are existing subscriptions or the tracker is already
   * loaded
   */
  public SubscriptionChangeResult load() {
    SubscriptionChangeResult result;
    synchronized (this) {
      // Each check throws IllegalStateException: load() needs an empty, unloaded tracker, so a
      // second load() without an unload() in between fails.
      Preconditions.checkState(binderRecords.isEmpty());
      Preconditions.checkState(recordsByTopic.isEmpty());
      Preconditions.checkState(!loaded);

      // Set before the store is read, so even a failed read leaves the tracker loaded and a later
      // load() fails until unload().
      loaded = true;

      Set<ServiceSubscriptionRecord> records;
      try {
        records = subscriptionStore.loadAllSubscriptions();
      } catch (IOException e) {
        // A failed read is reported and treated as no subscriptions, so the connection proceeds
        // with an empty set instead of throwing.
        errorReporter.softReport(
            "MqttPushServiceSubscriptionTracker",
            "Loading subscriptions failed",
            e);
        records = ImmutableSet.of();
      }
      final SubscriptionChangeResult.Builder resultBuilder = SubscriptionChangeResult.newBuilder();

      synchronized (this) {
        for (final ServiceSubscriptionRecord record : records) {
          recordsByTopic.put(record.getTopic(), record);
          // Gives each loaded record an empty BinderRecord, which removeSubscriptionsForId()
          // requires to exist for persistent records.
          getOrCreateBinderRecord(record);
          // Every stored record must be non-quiet, otherwise this throws IllegalStateException.
          Preconditions.checkState(!record.isQuiet());
          // The result asks for a subscription to each loaded record's topic at that record's QoS.
          resultBuilder.addTopic(record.getTopic(), record.getQos());
        }
      }

      result = resultBuilder.build();
    }
    return result;
  }

  /**
   * This is the opposite of {@link #load()}.
   * It will remove all subscriptions and get ready to handle a new connection.
   * @throws IllegalStateException if the tracker is not loaded
   */
  public synchronized SubscriptionChangeResult unload() {
    // Throws IllegalStateException unless load() has run since the last unload().
    Preconditions.checkState(loaded);
    loaded = false;
    final SubscriptionChangeResult.Builder result = SubscriptionChangeResult.newBuilder();
    // Every held topic and binder is reported as removed before the state is cleared; a topic held
    // by several records is passed to removeTopic once per record.
    for (ServiceSubscriptionRecord record : this.recordsByTopic.values()) {
      result.removeTopic(record.getTopic());
    }
    for (BinderRecord binderRecord : binderRecords.values()) {
      for (IBinder binder : binderRecord.binders) {
        result.removeBinder(binder);
      }
    }

    this.recordsByTopic.clear();
    this.binderRecords.clear();
    return result.build();
  }

  /**
   * Opens a new editor for making subscription changes.
   */
  public Editor edit() {
    // Each editor keeps its own before-state maps, so its commit() reports changes relative to the
    // state when that editor first touched each topic or binder.
    return new Editor(this);
  }

  /**
   * Convenience method to unregister a binder outside of an editor.
   */
  public synchronized SubscriptionChangeResult removeBinder(IBinder binder) {
    // Runs a one-step edit and commits it while holding the tracker lock, so the store write and
    // the result come from one call.
    return edit().unregisterBinder(binder).commit();
  }

  /**
   * Replaces every record equal to the input with a copy carrying the given targets. Note that
   * this is O(n) in total subscriptions, so it shouldn't be used frequently.
   */
  public synchronized void updateRecordTargets(
      ServiceSubscriptionRecord record,
      Set<MqttPushServiceTargetComponent> targets) {
    ServiceSubscriptionRecord newRecord = ServiceSubscriptionRecord.withTargets(record, targets);
    // Iterates a copy because the loop removes and adds entries under the same topic. Each equal
    // entry is swapped one for one, so if the record is present twice, two entries are removed and
    // two copies of newRecord are added.
    for (final ServiceSubscriptionRecord candidate : ImmutableList.copyOf(
        recordsByTopic.get(record.getTopic()))) {
      if (Objects.equal(candidate, record)) {
        recordsByTopic.remove(record.getTopic(), record);
        recordsByTopic.put(newRecord.getTopic(), newRecord);
        markDirty(newRecord);
      }
    }

    // Moves the binder list to the new record so getListeners(newRecord) keeps returning the same
    // listeners.
    BinderRecord binderRecord = binderRecords.remove(record);
    if (binderRecord != null) {
      binderRecords.put(newRecord, binderRecord);
    }

    // Persists the subscribers of any replaced persistent records.
    saveDirty();
  }


  /**
   * Linear scan over every BinderRecord; true if any of them still lists the binder.
   */
  @GuardedBy("this")
  private boolean hasBinder(IBinder binder) {
    for (BinderRecord binderRecord : binderRecords.values()) {
      if (binderRecord.containsBinder(binder)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Quiet records do not count, so a topic held only by quiet records is inactive; an unknown
   * topic also yields false.
   */
  @GuardedBy("this")
  private boolean hasActiveRecordForTopic(String topic) {
    for (final ServiceSubscriptionRecord record : recordsByTopic.get(topic)) {
      if (!record.isQuiet()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Highest QoS among non-quiet records, or 0 when there are none; for non-quiet records with QoS
   * 0 and 1, this returns 1.
   */
  @GuardedBy("this")
  private int getMaxQos(String topic) {
    int qos = 0;
    for (ServiceSubscriptionRecord record : recordsByTopic.get(topic)) {
      if (!record.isQuiet()) {
        qos = Math.max(record.getQos(), qos);
      }
    }
    return qos;
  }

  /**
   * Removes the BinderRecord of a {@link ServiceSubscriptionRecord} that no longer has any entry
   * in {@link #recordsByTopic}.
   */
  @GuardedBy("this")
  private void removeStaleBinderRecord(ServiceSubscriptionRecord record) {
    // containsEntry looks for any remaining copy, so a record put several times keeps its
    // BinderRecord until its last copy is gone.
    if (!recordsByTopic.containsEntry(record.getTopic(), record)) {
      binderRecords.remove(record);
    }
  }

  /**
   * Returns the existing BinderRecord, or stores and returns a new empty one, so all copies of a
   * record share one binder list.
   */
  @GuardedBy("this")
  private BinderRecord getOrCreateBinderRecord(ServiceSubscriptionRecord record) {
    BinderRecord binderRecord = binderRecords.get(record);
    if (binderRecord == null) {
      binderRecord = new BinderRecord();
      binderRecords.put(record, binderRecord);
    }
    return binderRecord;
  }

  @GuardedBy("this")
  final void markDirty(ServiceSubscriptionRecord record) {
    // Non-persistent records are never marked, so their changes never reach the store.
    if (record.isPersistent()) {
      dirtyTopics.add(record.getSubscriber());
    }
  }

  /**
   * Gathers every persistent record of each dirty subscriber and saves them as one group per id. A
   * subscriber whose records were all removed gets an empty collection from HashMultimap.get. Save
   * failures are only logged, and the dirty set is cleared either way, so a failed save is not
   * retried on the next call.
   */
  @GuardedBy("this")
  final void saveDirty() {
    final Multimap<String, ServiceSubscriptionRecord> recordsToSave
        = HashMultimap.create();
    for (final ServiceSubscriptionRecord record : this.recordsByTopic.values()) {
      if (dirtyTopics.contains(record.getSubscriber()) && record.isPersistent()) {
        recordsToSave.put(record.getSubscriber(), record);
      }
    }

    for (final String id : dirtyTopics) {
      final Collection<ServiceSubscriptionRecord> records = recordsToSave.get(id);
      try {
        subscriptionStore.saveSubscriptions(id, records);
      } catch (IOException e) {
        BLog.error("MqttPushServiceSubscriptionTracker",
            e,
            "Error saving subscriptions for '%s': %s",
            new Object[]{id, records});
      }
    }
    dirtyTopics.clear();
  }


  /**
   * Represents a group of changes to the subscription state. Currently, these changes are: removing
   * a topic and adding a topic, optionally with a specific listener interface.
   */
  @ThreadSafe
  public static class Editor {
    /**
     * Each Editor method locks this tracker only for its own duration, so several calls on one
     * editor do not form a single atomic step.
     */
    final MqttPushServiceSubscriptionTracker tracker;

    /**
     * These maps record, per topic and per binder, the state before this editor first changed it.
     */
    @GuardedBy("MqttPushServiceSubscriptionTracker.this") Map<String, Boolean> topicStates;
    /**
     * True if any BinderRecord held the binder before this editor first touched it.
     */
    @GuardedBy("MqttPushServiceSubscriptionTracker.this") Map<IBinder, Boolean> binderStates;

    public Editor(MqttPushServiceSubscriptionTracker tracker) {
      this.tracker = tracker;
      topicStates = Maps.newHashMap();
      binderStates = Maps.newHashMap();
    }

    /**
     * Adds a quiet record, which by itself does not make the topic active in commit(); the
     * listener must be non-null.
     */
    public Editor addSubscription(
        String id,
        String topic,
        MqttPublishArrivedListener listener) {
      Preconditions.checkNotNull(listener);
      return addRecord(
          ServiceSubscriptionRecord.createQuiet(id, topic),
          listener);
    }

    /**
     * Each call puts a new entry, even for an equal record, and adds the listener's binder to the
     * shared BinderRecord once more.
     */
    public Editor addSubscription(
        String id,
        com.facebook.push.mqtt.ipc.SubscribeTopic subscribeTopic,
        MqttPublishArrivedListener listener) {
      Preconditions.checkNotNull(listener);
      return addRecord(
          ServiceSubscriptionRecord.createTransient(id, subscribeTopic),
          listener);
    }

    /**
     * The listener comes from the sticky topic; if it is null, the record is added with no binder.
     */
    public Editor addStickySubscription(
        String id,
        com.facebook.push.mqtt.ipc.StickySubscribeTopic stickySubscribeTopic,
        Collection<MqttPushServiceTargetComponent> targets) {
      return addRecord(
          ServiceSubscriptionRecord.createSticky(
              id,
              stickySubscribeTopic,
              targets),
          stickySubscribeTopic.getListener());
    }

    public Editor addQuietSubscription(String id, String topic, MqttPublishArrivedListener resolve) {
      return removeSubscription(id, topic, resolve, MqttPushServiceSubscriptionMode.QUIET);
    }

    public Editor addTransientSubscription(String id, String topic, MqttPublishArrivedListener resolve) {
      return removeSubscription(id, topic, resolve, MqttPushServiceSubscriptionMode.TRANSIENT);
    }

    private Editor unregisterBinder(IBinder binder) {
      synchronized (tracker) {
        // Removes every listener hosted in the given binder without naming the listeners
        // individually, collecting all records that reference the binder.
        final Set<ServiceSubscriptionRecord> records = Sets.newHashSet();
        for (Map.Entry<ServiceSubscriptionRecord, BinderRecord> entry
            : tracker.binderRecords.entrySet()) {
          BinderRecord binderRecord = entry.getValue();
          if (binderRecord.containsBinder(binder)) {
            records.add(entry.getKey());
          }
        }
        // The binder's before-state is noted once, before any removal, so commit() sees that it
        // was held.
        backupBinderState(binder);

        // For a non-persistent record, one recordsByTopic entry is removed per stripped copy of
        // the binder, on the rule that each entry was added together with one copy. For example,
        // two copies stripped means two entries must go, or checkState throws. Persistent records
        // keep their entries and lose only the binder.
        for (ServiceSubscriptionRecord record : records) {
          final BinderRecord binderRecord = tracker.binderRecords.get(record);
          int binderCount = binderRecord.removeAllBinders(binder);
          if (!record.isPersistent()) {
            backupTopicState(record.getTopic());
            for (int i = 0; i < binderCount; i++) {
              Preconditions.checkState(tracker.recordsByTopic.remove(record.getTopic(), record));
            }
          }
          // Drops the BinderRecord only when no entry of the record is left in recordsByTopic.
          tracker.removeStaleBinderRecord(record);
        }
        return this;
      }
    }

    /**
     * Removes each persistent record of the subscriber completely: all its copies in
     * recordsByTopic and its BinderRecord. Each such record must have a BinderRecord, or
     * checkNotNull throws.
     */
    public Editor removeSubscriptionsForId(String id) {
      synchronized (tracker) {
        // Iterates a copy because entries are removed inside the loop; the set also visits a
        // record held several times only once.
        for (final ServiceSubscriptionRecord record :
            ImmutableSet.copyOf(tracker.recordsByTopic.values())) {
          if (Objects.equal(record.getSubscriber(), id) && record.isPersistent()) {
            for (IBinder binder : Preconditions.checkNotNull(tracker.binderRecords.get(record))
                .binders) {
              // Binder states are noted before the BinderRecord is dropped, so commit() can report
              // binders that lose their last record.
              backupBinderState(binder);
            }

            tracker.binderRecords.remove(record);
            backupTopicState(record.getTopic());
            while (tracker.recordsByTopic.containsEntry(record.getTopic(), record)) {
              tracker.recordsByTopic.remove(record.getTopic(), record);
            }
            // Marks the subscriber so commit() saves its remaining persistent records, which may
            // be none.
            tracker.markDirty(record);
          }
        }
        return this;
      }
    }

    /**
     * Returns a result detailing all the changes that this editor made.
     */
    public SubscriptionChangeResult commit() {
      // Saving and building the result use two separate lock blocks, so other threads can change
      // state between them.
      synchronized (tracker) {
        tracker.saveDirty();
      }

      final SubscriptionChangeResult.Builder resultBuilder
          = SubscriptionChangeResult.newBuilder();
      synchronized (tracker) {
        // Verify changes in topic state (e.g. topics that are now present or missing)
        for (final Map.Entry<String, Boolean> entry : topicStates.entrySet()) {
          final String topic = entry.getKey();
          final boolean wasActive = entry.getValue();
          final boolean isActive = tracker.hasActiveRecordForTopic(topic);
          // Only real transitions are reported, so a topic removed and re-added in one editor
          // yields nothing. A newly active topic is added at the highest QoS of its non-quiet
          // records.
          if (isActive != wasActive) {
            if (isActive) {
              resultBuilder.addTopic(
                  topic,
                  tracker.getMaxQos(topic));
            } else {
              resultBuilder.removeTopic(topic);
            }
          }
        }

        // Verify changes in binder state (e.g. binders that are now present or missing)
        for (Map.Entry<IBinder, Boolean> entry : binderStates.entrySet()) {
          final IBinder binder = entry.getKey();
          final boolean wasActive = entry.getValue();
          final boolean isActive = tracker.hasBinder(binder);
          // Same comparison as for topics: a binder counts as present while any BinderRecord lists
          // it.
          if (isActive != wasActive) {
            if (isActive) {
              resultBuilder.addBinder(binder);
            } else {
              resultBuilder.removeBinder(binder);
            }
          }
        }
      }

      return resultBuilder.build();
    }

    /**
     * Before-state is noted before the put, so commit() compares against the state without this
     * record. The record is put even if an equal one exists, which gives it one more entry; a
     * non-null listener adds one more copy of its binder.
     */
    private Editor addRecord(ServiceSubscriptionRecord record, MqttPublishArrivedListener listener) {
      synchronized (tracker) {
        backupTopicState(record.getTopic());

        tracker.recordsByTopic.put(record.getTopic(), record);
        BinderRecord binderRecord = tracker.getOrCreateBinderRecord(record);

        if (listener != null) {
          IBinder binder = listener.asBinder();
          backupBinderState(binder);

          binderRecord.addBinder(binder);
        }
        tracker.markDirty(record);
        return this;
      }
    }

    /**
     * Removes only the first record under the topic whose subscriber, mode and binder all match,
     * taking away one entry and one copy of the binder. The loop reads a snapshot from
     * getRecordsForTopic, so removing inside it is allowed.
     */
    private Editor removeSubscription(
        String id,
        String topic,
        MqttPublishArrivedListener listener,
        MqttPushServiceSubscriptionMode mode) {
      final IBinder binder = listener.asBinder();
      final String message;
      synchronized (tracker) {
        for (ServiceSubscriptionRecord record : tracker.getRecordsForTopic(topic)) {
          BinderRecord binderRecord = tracker.binderRecords.get(record);
          if (Objects.equal(record.getSubscriber(), id) &&
              Objects.equal(record.getMode(), mode) &&
              binderRecord.containsBinder(binder)) {
            backupTopicState(topic);
            Preconditions.checkState(tracker.recordsByTopic.remove(topic, record));
            backupBinderState(binder);
            binderRecord.removeBinder(binder);
            tracker.removeStaleBinderRecord(record);
            tracker.markDirty(record);
            return this;
          }
        }
        // The message is built under the lock because it reads the records; the soft report runs
        // after the lock is released.
        message = StringLocaleUtil.format(
            "removeSubscription: Requested subscription (id=%s, topic=%s, mode=%s) not found among: %s",
            new Object[]{
                id,
                topic,
                mode,
                ImmutableSet.copyOf(tracker.getRecordsForTopic(topic))});
      }
      // The requested subscription was not found; report it as a soft error.
      tracker.errorReporter.softReport(
          "MqttPushServiceSubscriptionTracker",
          message);
      return this;
    }

    /**
     * Only the first call per topic stores a value, so the map keeps the state from before this
     * editor's first change.
     */
    @GuardedBy("MqttPushServiceSubscriptionTracker.this")
    private void backupTopicState(String topic) {
      if (!topicStates.containsKey(topic)) {
        topicStates.put(topic, tracker.hasActiveRecordForTopic(topic));
      }
    }

    /**
     * Only the first call per binder stores a value, mirroring backupTopicState().
     */
    @GuardedBy("MqttPushServiceSubscriptionTracker.this")
    private void backupBinderState(IBinder binder) {
      if (!binderStates.containsKey(binder)) {
        binderStates.put(binder, tracker.hasBinder(binder));
      }
    }
  }

  /**
   * Holds a record's binders, duplicates allowed, plus a lazily built listener list that every
   * change resets to null.
   */
  @NotThreadSafe
  static class BinderRecord {
    final List<IBinder> binders = Lists.newArrayList();
    private List<MqttPublishArrivedListener> cachedListeners;

    public void addBinder(IBinder binder) {
      binders.add(binder);
      cachedListeners = null;
    }

    /**
     * Removes exactly one binder equal to the input.
     */
    public void removeBinder(IBinder binder) {
      // Removes only the first copy; throws IllegalStateException if the binder is absent.
      Preconditions.checkState(binders.remove(binder));
      cachedListeners = null;
    }

    public boolean containsBinder(IBinder binder) {
      return binders.contains(binder);
    }

    /**
     * Returns the number of removed binders.
     */
    public int removeAllBinders(IBinder binder) {
      // Compacts the list in place: kept binders shift forward, then the tail is cut. For [A, B,
      // A, C] and A, B and C move to positions 0 and 1, and two tail elements are removed, leaving
      // [B, C] and returning 2.
      int newIndex = 0;
      int bindersRemoved = 0;
      for (int oldIndex = 0; oldIndex < binders.size(); oldIndex++) {
        if (!Objects.equal(binders.get(oldIndex), binder)) {
          if (newIndex != oldIndex) {
            binders.set(newIndex, binders.get(oldIndex));
          }
          newIndex++;
        }
      }
      bindersRemoved = binders.size() - newIndex;
      for (int i = 0; i < bindersRemoved; i++) {
        binders.remove(binders.size() - 1);
      }
      cachedListeners = null;
      return bindersRemoved;
    }

    /**
     * Binders are deduplicated before conversion, so a binder added twice yields one listener. The
     * cache is rebuilt only after a change, and each call returns a copy.
     */
    public List<MqttPublishArrivedListener> getListeners() {
      if (cachedListeners == null) {
        final ImmutableList.Builder<MqttPublishArrivedListener> builder
            = ImmutableList.builder();
        for (IBinder binder : ImmutableSet.copyOf(binders)) {
          builder.add(MqttPublishArrivedListener.Stub.asInterface(binder));
        }
        cachedListeners = builder.build();
      }

      return ImmutableList.copyOf(cachedListeners);
    }
  }
}
