/*
 * Holds one immutable subscription (subscriber id, mode, topic, QoS, optional category and a set
 * of target components) and serializes it through DataStreamable. Factory methods build quiet,
 * transient and sticky records, and withTargets copies a record with a new target set.
 * writeToStream and READER use the same field order, so the two must change together. Equality and
 * hashing cover every field except qos.
 */
package com.facebook.push.mqtt.service;

import com.facebook.common.datastream.DataStreamable;
import com.facebook.common.datastream.DataStreamables;
import com.facebook.common.datastream.ExternalTypes;
import com.facebook.push.mqtt.ipc.StickySubscribeTopic;
import com.facebook.push.mqtt.ipc.SubscribeTopic;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.io.DataInput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Set;

/**
 * Stores a subscription record.
 */
public class ServiceSubscriptionRecord implements DataStreamable{
  /**
   * Reads fields in the order writeToStream writes them: subscriber, mode ordinal, topic, qos,
   * optional category, target set. The mode is stored as its ordinal, so the order of the enum's
   * constants must stay fixed for saved records to load; an ordinal outside the enum's range
   * throws ArrayIndexOutOfBoundsException here.
   */
  public static final DataStreamable.Reader<ServiceSubscriptionRecord> READER =
      new Reader<ServiceSubscriptionRecord>() {
        @Override
        public ServiceSubscriptionRecord readFromStream(DataInput input)
            throws IOException {
          return new ServiceSubscriptionRecord(
              input.readUTF(),
              MqttPushServiceSubscriptionMode.values()[input.readInt()],
              input.readUTF(),
              input.readInt(),
              ExternalTypes.OPTIONAL_STRING.read(input),
              DataStreamables.readSet(input, MqttPushServiceTargetComponent.READER));
        }
  };

  /** Id of the subscriber to which the subscription belongs. */
  private final String subscriber;
  private final String topic;
  private final int qos;
  private final MqttPushServiceSubscriptionMode mode;
  /**
   * Absent for quiet and transient records and present for sticky ones;
   * MqttPushServicePeerManager.dispatchPushedMessage broadcasts to targets only when a record has
   * a category and no live listener.
   */
  private final Optional<String> category;
  /**
   * Always an ImmutableSet copied in the constructor, so later changes to the caller's collection
   * do not reach the record.
   */
  private final Set<MqttPushServiceTargetComponent> targets;

  /**
   * Quiet records carry QoS 0, no category and no targets.
   */
  public static ServiceSubscriptionRecord createQuiet(
      String subscriber,
      String topic) {
    return new ServiceSubscriptionRecord(
        subscriber,
        MqttPushServiceSubscriptionMode.QUIET,
        topic,
        0,
        Optional.<String>absent(),
        ImmutableSet.<MqttPushServiceTargetComponent>of());
  }

  /**
   * Takes the topic name and QoS from the SubscribeTopic; like quiet records it has no category or
   * targets.
   */
  public static ServiceSubscriptionRecord createTransient(
      String subscriber,
      SubscribeTopic topic) {
    return new ServiceSubscriptionRecord(
        subscriber,
        MqttPushServiceSubscriptionMode.TRANSIENT,
        topic.getTopicName(),
        topic.getQos(),
        Optional.<String>absent(),
        ImmutableSet.<MqttPushServiceTargetComponent>of());
  }

  /**
   * The mode comes from modeFor, which throws IllegalArgumentException for any SubscribeWhen value
   * other than SUBSCRIBE_ALWAYS or SUBSCRIBE_ON_DEVICE_USE.
   */
  public static ServiceSubscriptionRecord createSticky(
      String subscriber,
      StickySubscribeTopic topic,
      Collection<MqttPushServiceTargetComponent> targets) {
    return new ServiceSubscriptionRecord(
        subscriber,
        modeFor(topic),
        topic.getSubscribeTopic().getTopicName(),
        topic.getSubscribeTopic().getQos(),
        Optional.of(topic.getCategory()),
        targets);
  }

  /**
   * Keeps every field of the original except the targets; the peer manager uses it through the
   * tracker when refreshTargets returns a different set.
   */
  public static ServiceSubscriptionRecord withTargets(
      ServiceSubscriptionRecord original,
      Collection<MqttPushServiceTargetComponent> targets) {
    return new ServiceSubscriptionRecord(
        original.subscriber,
        original.mode,
        original.topic,
        original.qos,
        original.category,
        targets);
  }

  /**
   * Null subscriber, topic, mode or category fail with NullPointerException through checkNotNull;
   * a null targets collection also fails, inside ImmutableSet.copyOf.
   */
  ServiceSubscriptionRecord(
      String subscriber,
      MqttPushServiceSubscriptionMode mode,
      String topic,
      int qos,
      Optional<String> category,
      Collection<MqttPushServiceTargetComponent> targets) {
    this.subscriber = Preconditions.checkNotNull(subscriber);
    this.topic = Preconditions.checkNotNull(topic);
    this.mode = Preconditions.checkNotNull(mode);
    this.qos = qos;
    this.category = Preconditions.checkNotNull(category);
    this.targets = ImmutableSet.copyOf(targets);
  }

  public String getSubscriber() {
    return subscriber;
  }

  public MqttPushServiceSubscriptionMode getMode() {
    return mode;
  }

  public String getTopic() {
    return topic;
  }

  public int getQos() {
    return qos;
  }

  public Optional<String> getCategory() {
    return category;
  }

  public Set<MqttPushServiceTargetComponent> getTargets() {
    return targets;
  }

  public boolean isQuiet() {
    return mode == MqttPushServiceSubscriptionMode.QUIET;
  }

  /**
   * Only the two sticky modes count as persistent; QUIET and TRANSIENT records do not.
   */
  public boolean isPersistent() {
    return mode == MqttPushServiceSubscriptionMode.ALWAYS ||
        mode == MqttPushServiceSubscriptionMode.DEVICE_USE;
  }

  @Override
  public boolean equals(Object otherOb) {
    if (this == otherOb) {
      return true;
    }
    if (otherOb == null || getClass() != otherOb.getClass()) {
      return false;
    }

    ServiceSubscriptionRecord other = (ServiceSubscriptionRecord) otherOb;
    // qos is left out, so two records that differ only in QoS are equal and collapse into one
    // entry in a set, such as the ImmutableSet built when loading.
    return Objects.equal(subscriber, other.subscriber)
        && Objects.equal(mode, other.mode)
        && Objects.equal(topic, other.topic)
        && Objects.equal(category, other.category)
        && Objects.equal(targets, other.targets);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, leaving out qos, so equal records always share a
    // hash code.
    return Objects.hashCode(
        subscriber,
        mode,
        topic,
        category,
        targets);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("subscriber", subscriber)
        .add("mode", getMode())
        .add("topic", getTopic())
        .add("qos", getQos())
        .add("category", getCategory())
        .add("targets", getTargets())
        .toString();
  }

  private static MqttPushServiceSubscriptionMode modeFor(StickySubscribeTopic stickyTopic) {
    switch (stickyTopic.getSubscribeWhen()) {
      case SUBSCRIBE_ALWAYS:
        return MqttPushServiceSubscriptionMode.ALWAYS;
      case SUBSCRIBE_ON_DEVICE_USE:
        return MqttPushServiceSubscriptionMode.DEVICE_USE;
      default:
        throw new IllegalArgumentException("Unknown SubscribeWhen value: " + stickyTopic.getSubscribeWhen());
    }
  }

  @Override
  public void writeToStream(DataOutputStream out) throws IOException {
    out.writeUTF(subscriber);
    out.writeInt(mode.ordinal());
    out.writeUTF(topic);
    out.writeInt(getQos());
    ExternalTypes.OPTIONAL_STRING.write(out, category);
    DataStreamables.writeCollection(out, targets);
  }
}
