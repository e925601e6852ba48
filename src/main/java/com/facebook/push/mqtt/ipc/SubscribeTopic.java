/*
 * A value type of topic name plus level that can serve as a map key or set member: equal instances
 * hash alike.
 */
package com.facebook.push.mqtt.ipc;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * An MQTT topic name with the quality of service to subscribe at.
 */
public class SubscribeTopic {
  private final String topicName;
  private final int qos;

  public SubscribeTopic(String topicName, int qos) {
    this.topicName = topicName;
    this.qos = qos;
  }

  public String getTopicName() {
    return topicName;
  }

  public int getQos() {
    return qos;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof SubscribeTopic)) {
      return false;
    }
    SubscribeTopic other = (SubscribeTopic) o;
    // Both fields must match, so ("a", 1) and ("a", 0) differ; Objects.equal lets two null names
    // compare equal instead of throwing.
    return qos == other.qos && Objects.equal(topicName, other.topicName);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(topicName, qos);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("topicName", topicName).add("qos", qos).toString();
  }
}
