package com.facebook.sync.methods;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.push.mqtt.service.response.MqttResponseProcessor;
import com.facebook.sync.model.MqttThriftHeaderDeserialization;
import com.facebook.thrift.TException;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the response processors of the sync queues' MQTT requests: the answer arrives on the
 * queue's topic as a thrift header followed by the queue's payload struct; the callback reads
 * the payload, says whether it answers the request and turns it into the request's result.
 */
@Singleton
public class SyncPayloadMqttResponseProcessorFactory {
  private static final Class<?> TAG = SyncPayloadMqttResponseProcessorFactory.class;

  /**
   * What the processor needs to know of one queue's payload.
   */
  public interface SyncPayloadCallback<R, P> {
    P deserialize(byte[] bytes, int offset) throws TException;

    boolean isUsable(P payload);

    R toResult(P payload);
  }

  private final MqttThriftHeaderDeserialization mqttThriftHeaderDeserialization;

  @Inject
  public SyncPayloadMqttResponseProcessorFactory(
      MqttThriftHeaderDeserialization mqttThriftHeaderDeserialization) {
    this.mqttThriftHeaderDeserialization = mqttThriftHeaderDeserialization;
  }

  public static SyncPayloadMqttResponseProcessorFactory getInstance(InjectorLike injector) {
    return new SyncPayloadMqttResponseProcessorFactory(
        MqttThriftHeaderDeserialization.getInstance(injector));
  }

  public <R, P> MqttResponseProcessor<R> create(
      final String responseTopic, final SyncPayloadCallback<R, P> callback) {
    return new MqttResponseProcessor<R>() {
      @Override
      public String getResponseTopic() {
        return responseTopic;
      }

      /**
       * Null for a payload that can't be read or doesn't answer (e.g. a plain delta push).
       */
      @Nullable
      @Override
      public R process(byte[] bytes) {
        P payload;
        try {
          int offset = mqttThriftHeaderDeserialization.deserialize(bytes).offset;
          payload = callback.deserialize(bytes, offset);
        } catch (TException e) {
          BLog.warn(TAG, "Unreadable payload on " + responseTopic, e);
          return null;
        }
        return callback.isUsable(payload) ? callback.toResult(payload) : null;
      }
    };
  }
}
