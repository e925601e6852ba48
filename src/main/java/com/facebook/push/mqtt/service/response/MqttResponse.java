package com.facebook.push.mqtt.service.response;

import javax.annotation.Nullable;

/**
 * The outcome of an MQTT request that waits for its answer on a response topic: whether an
 * answer came back (and was usable), the value made from it, and when it arrived
 * (connectionInfo, the clock's time in ms): a queue attached by that answer lives on the
 * connection that was up at that time.
 */
public class MqttResponse<T> {
  public final boolean success;
  @Nullable public final T value;
  public final long connectionInfo;
  @Nullable public final Exception error;

  private MqttResponse(
      boolean success, @Nullable T value, long connectionInfo, @Nullable Exception error) {
    this.success = success;
    this.value = value;
    this.connectionInfo = connectionInfo;
    this.error = error;
  }

  public static <T> MqttResponse<T> forSuccess(T value, long connectionInfo) {
    return new MqttResponse<T>(true, value, connectionInfo, null);
  }

  /**
   * No usable answer: the publish failed, timed out, or the service could not be reached.
   */
  public static <T> MqttResponse<T> forFailure(@Nullable Exception error) {
    return new MqttResponse<T>(false, null, -1, error);
  }
}
