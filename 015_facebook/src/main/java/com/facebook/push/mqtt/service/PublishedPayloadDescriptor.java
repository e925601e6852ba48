package com.facebook.push.mqtt.service;

import android.os.Bundle;

/**
 * Describes a message that was published on an MQTT topic, including the contents
 * of that message.
 */
public class PublishedPayloadDescriptor {
  private final String topicName;
  private final byte[] payload;
  private final long receivedTimeMs;

  /**
   * @param topicName The name of the topic that the payload was published to
   * @param payload The raw body of the payload
   * @param receivedTimeMs The time the payload was received, in milliseconds
   */
  public PublishedPayloadDescriptor(
      String topicName,
      byte[] payload,
      long receivedTimeMs) {
    this.topicName = topicName;
    // Stored without copying, so later changes to the array by the caller show here.
    this.payload = payload;
    this.receivedTimeMs = receivedTimeMs;
  }

  public PublishedPayloadDescriptor(Bundle bundle) {
    // A missing received time reads as 0; a missing topic or payload reads as null.
    this(bundle.getString("topic_name"), bundle.getByteArray("payload"),
        bundle.getLong("received_time_ms", 0));
  }

  public Bundle toBundle() {
    // Keys must match those read by the Bundle constructor so a round trip keeps all three fields.
    Bundle bundle = new Bundle();
    bundle.putString("topic_name", topicName);
    bundle.putByteArray("payload", payload);
    bundle.putLong("received_time_ms", receivedTimeMs);
    return bundle;
  }

  public String getTopicName() {
    return topicName;
  }

  public byte[] getPayload() {
    return payload;
  }

  public long getReceivedTimeMs() {
    return receivedTimeMs;
  }
}
