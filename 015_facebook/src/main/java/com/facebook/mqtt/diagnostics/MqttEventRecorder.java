/*
 * Keeps a ring buffer of MQTT client events and renders them as a JSON array of their string
 * forms.
 */
package com.facebook.mqtt.diagnostics;

import com.facebook.common.collect.RingBuffer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stores the most recent events on the MQTT client.
 */
@Singleton
public class MqttEventRecorder {
  private static final int BUFFER_SIZE = 5;

  private final ObjectMapper objectMapper;
  private final RingBuffer<MqttRecorderEvent> events;

  @Inject
  public MqttEventRecorder(ObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
    this.events = new RingBuffer<MqttRecorderEvent>(BUFFER_SIZE);
  }

  public void record(MqttRecorderEvent event) {
    events.add(event);
  }

  public JsonNode toJsonNode() {
    ArrayNode jsonNode = objectMapper.createArrayNode();
    // Indices run from highest to lowest, so the array reverses the buffer's index order, with
    // each entry the event's toString; an empty buffer yields an empty array.
    for (int i = events.size() - 1; i >= 0; i--) {
      jsonNode.add(events.get(i).toString());
    }
    return jsonNode;
  }
}
