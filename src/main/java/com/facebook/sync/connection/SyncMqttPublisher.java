package com.facebook.sync.connection;

import android.os.RemoteException;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.mqtt.messages.MqttQOSLevel;
import com.facebook.push.mqtt.service.MqttPushServiceClient;
import com.facebook.push.mqtt.service.MqttPushServiceClientManager;
import com.facebook.push.mqtt.service.response.MqttResponse;
import com.facebook.push.mqtt.service.response.MqttResponseManager;
import com.facebook.push.mqtt.service.response.MqttResponseProcessor;
import com.facebook.sync.model.IrisQueueTypes;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sends the sync queues' requests to the server over the MQTT push service, as JSON messages
 * like the rest of the push client's publishes: creating a queue (answered on the queue's own
 * topic with a sync token or an error code) and resuming one after the connection came back.
 */
@Singleton
public class SyncMqttPublisher {
  private static final Class<?> TAG = SyncMqttPublisher.class;

  /** Topic of the create-queue request. */
  public static final String CREATE_QUEUE_TOPIC = "/sync_create_queue";
  /** Topic of the resume-queue request. */
  public static final String RESUME_QUEUE_TOPIC = "/sync_resume_queue";

  /** How long a create-queue request waits for its answer. */
  static final long RESPONSE_TIMEOUT_MS = 30000;

  /**
   * The answer to a create-queue request: the new queue's sync token, or the server's error code.
   */
  public static class CreateQueueResult {
    public final boolean success;
    @Nullable public final String syncToken;
    @Nullable public final String errorCode;

    private CreateQueueResult(
        boolean success, @Nullable String syncToken, @Nullable String errorCode) {
      this.success = success;
      this.syncToken = syncToken;
      this.errorCode = errorCode;
    }

    public static CreateQueueResult forSuccess(String syncToken) {
      return new CreateQueueResult(true, syncToken, null);
    }

    public static CreateQueueResult forError(@Nullable String errorCode) {
      return new CreateQueueResult(false, null, errorCode);
    }
  }

  private static SyncMqttPublisher instance;

  private final MqttPushServiceClientManager clientManager;
  private final MqttResponseManager responseManager;

  @Inject
  public SyncMqttPublisher(
      MqttPushServiceClientManager clientManager, MqttResponseManager responseManager) {
    this.clientManager = clientManager;
    this.responseManager = responseManager;
  }

  public static synchronized SyncMqttPublisher getInstance(InjectorLike injector) {
    if (instance == null) {
      InjectorLike app = injector.getApplicationInjector();
      instance = new SyncMqttPublisher(
          app.getInstance(MqttPushServiceClientManager.class),
          app.getInstance(MqttResponseManager.class));
    }
    return instance;
  }

  /**
   * Asks the server for a new queue of this type starting after the initial sequence id, and
   * waits for the answer that the processor reads off the queue's topic. Not on the main thread.
   */
  public MqttResponse<CreateQueueResult> createQueue(
      IrisQueueTypes queueType,
      int apiVersion,
      long initialSequenceId,
      MqttResponseProcessor<CreateQueueResult> responseProcessor) {
    ObjectNode message = newMessage(queueType, apiVersion);
    message.put("initial_seq_id", initialSequenceId);
    MqttResponseManager.PendingResponse<CreateQueueResult> pending =
        responseManager.expectResponse(responseProcessor);
    if (!publish(CREATE_QUEUE_TOPIC, message)) {
      responseManager.cancel(pending);
      return MqttResponse.forFailure(null);
    }
    return responseManager.awaitResponse(pending, RESPONSE_TIMEOUT_MS);
  }

  /**
   * Asks the server to go on sending the deltas of the queue after the last sequence id the
   * client holds. True when the request was published.
   */
  public boolean resumeQueue(
      IrisQueueTypes queueType, int apiVersion, String syncToken, long lastSequenceId) {
    ObjectNode message = newMessage(queueType, apiVersion);
    message.put("sync_token", syncToken);
    message.put("last_seq_id", lastSequenceId);
    return publish(RESUME_QUEUE_TOPIC, message);
  }

  private static ObjectNode newMessage(IrisQueueTypes queueType, int apiVersion) {
    ObjectNode message = JsonNodeFactory.instance.objectNode();
    message.put("queue_type", getQueueName(queueType));
    message.put("api_version", apiVersion);
    return message;
  }

  /**
   * "messages", "payments", "contacts".
   */
  static String getQueueName(IrisQueueTypes queueType) {
    return queueType.name().replace("_QUEUE_TYPE", "").toLowerCase(Locale.US);
  }

  private boolean publish(String topic, ObjectNode message) {
    MqttPushServiceClient client;
    try {
      client = clientManager.getClient();
    } catch (RemoteException e) {
      BLog.warn(TAG, "No MQTT push service to publish " + topic, e);
      return false;
    }
    try {
      return client.publish(topic, message, MqttQOSLevel.AT_LEAST_ONCE, null) != -1;
    } finally {
      client.release();
    }
  }
}
