package com.facebook.sync.model;

/**
 * Where in an MQTT message the thrift payload starts, after the header.
 */
public class MqttThriftHeaderDeserialization$MqttThriftHeaderPayloadWrapper {
  public final int offset;

  public MqttThriftHeaderDeserialization$MqttThriftHeaderPayloadWrapper(int offset) {
    this.offset = offset;
  }
}
