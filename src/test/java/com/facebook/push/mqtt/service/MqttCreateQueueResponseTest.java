/*
 * Drives queue creation through MessagesSyncMqttPublisher using an AbstractMqttPushService whose
 * publish override does two things. It records the topic and payload, then hands the prepared
 * answer bytes to the shared MqttResponseManager, first on /t_ms_other and then on /t_ms. The
 * answer is delivered on the publishing thread, inside the publish call itself. The first test
 * checks the published JSON and both outcomes of a finished creation. The second builds a
 * processor by hand and shows that an answer its callback rejects leaves awaitResponse to return a
 * failed, empty response.
 */
package com.facebook.push.mqtt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.facebook.messaging.sync.model.thrift.SyncPayload;
import com.facebook.mqtt.messages.MqttQOSLevel;
import com.facebook.orca.sync.connection.MessagesSyncMqttPublisher;
import com.facebook.push.mqtt.service.response.MqttResponse;
import com.facebook.push.mqtt.service.response.MqttResponseManager;
import com.facebook.push.mqtt.service.response.MqttResponseProcessor;
import com.facebook.sync.connection.SyncMqttPublisher;
import com.facebook.sync.connection.SyncMqttPublisher.CreateQueueResult;
import com.facebook.sync.methods.SyncPayloadMqttResponseProcessorFactory;
import com.facebook.sync.model.MqttThriftHeaderDeserialization;
import com.facebook.sync.model.ThriftDeserializationUtil;
import com.facebook.thrift.TException;
import com.facebook.thrift.protocol.TBinaryProtocol;
import com.facebook.thrift.transport.TIOStreamTransport;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Creating the messages queue publishes the request and waits on the response manager: the
 * answer on the queue's response topic ends the wait (a token is success, an error code a failed
 * creation); answers on other topics or without either don't, and the wait times out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MqttCreateQueueResponseTest {
  /**
   * Shared by the service's publish override and the publisher, so answers delivered inside
   * publish reach the pending creation; the second test also drives it directly.
   */
  private final MqttResponseManager responseManager = new MqttResponseManager();
  /**
   * One factory, used by the publisher and, in the second test, to build a processor for /t_ms by
   * hand.
   */
  private final SyncPayloadMqttResponseProcessorFactory processors =
      new SyncPayloadMqttResponseProcessorFactory(new MqttThriftHeaderDeserialization());
  /**
   * Set by publish to the topic, one space, then the payload decoded as a String: the create-queue
   * topic followed by its JSON body.
   */
  private String published;
  /**
   * Bytes that publish delivers as the answer; publish reads this field at call time, so each test
   * must set it before calling createQueue.
   */
  private byte[] answer;
  private MessagesSyncMqttPublisher publisher;

  @Before
  public void setUp() {
    final Application context = RuntimeEnvironment.getApplication();
    final AbstractMqttPushService service = new AbstractMqttPushService() {
      @Override
      public int publish(String topic, byte[] payload, MqttQOSLevel qosLevel,
          MqttPushServiceClient.MqttPublishListener listener) {
        published = topic + " " + new String(payload);
        // Sends the same bytes on an unrelated topic before /t_ms, so the response manager sees a
        // non-matching message ahead of the matching one.
        responseManager.onMessage("/t_ms_other", answer);
        responseManager.onMessage("/t_ms", answer);
        return 1;
      }
    };
    // getClient builds a new MqttPushServiceClient around the service on each call; its
    // ServiceConnection callbacks do nothing because the service object is passed in directly.
    MqttPushServiceClientManager clients = new MqttPushServiceClientManager(context, null) {
      @Override
      public MqttPushServiceClient getClient() {
        return new MqttPushServiceClient(context, new ServiceConnection() {
          @Override
          public void onServiceConnected(ComponentName name, IBinder binder) {
          }

          @Override
          public void onServiceDisconnected(ComponentName name) {
          }
        }, service);
      }
    };
    // The supplier () -> 2 is what the first test reads back as api_version 2 in the published
    // JSON.
    publisher = new MessagesSyncMqttPublisher(new SyncMqttPublisher(clients, responseManager),
        new ThriftDeserializationUtil(), processors, () -> 2);
  }

  /** The sync answer: an (empty) thrift header, then the payload. */
  private static byte[] answer(String syncToken, String errorCode) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    TBinaryProtocol protocol = new TBinaryProtocol(new TIOStreamTransport(bytes));
    // Writes the single 0 byte that forms the header ahead of the SyncPayload struct, so the
    // struct starts at offset 1 of the returned array.
    protocol.writeByte((byte) 0);
    // Only the token and error code are set; a token makes a success answer, an error code a
    // refusal, and both null the answer the timeout test uses.
    new SyncPayload(null, null, syncToken, errorCode).write(protocol);
    return bytes.toByteArray();
  }

  @Test
  public void answerOnTheResponseTopicCompletesTheCreation() throws Exception {
    // Must be set before createQueue, because publish delivers whatever answer holds at that
    // moment.
    answer = answer("tok1", null);
    // 41 is the initial sequence id, read back below from the JSON as initial_seq_id.
    MqttResponse<CreateQueueResult> created = publisher.createQueue(41L);

    assertTrue(created.success);
    assertEquals("tok1", created.value.syncToken);
    assertTrue(published, published.startsWith(SyncMqttPublisher.CREATE_QUEUE_TOPIC + " "));
    // substring keeps everything from the first space on, so the JSON text starts with that space,
    // which Jackson skips as whitespace.
    JsonNode message = new ObjectMapper().readTree(published.substring(published.indexOf(' ')));
    assertEquals(41L, message.get("initial_seq_id").asLong());
    assertEquals("messages", message.get("queue_type").asText());
    assertEquals(2, message.get("api_version").asInt());

    answer = answer(null, "ERROR_QUEUE_OVERFLOW");
    MqttResponse<CreateQueueResult> refused = publisher.createQueue(42L);
    // A refusal is still a delivered response: refused.success reports that the wait ended, while
    // value.success reports that the queue was not created.
    assertTrue(refused.success);
    assertFalse(refused.value.success);
    assertEquals("ERROR_QUEUE_OVERFLOW", refused.value.errorCode);
  }

  @Test
  public void answerWithoutTokenOrErrorDoesNotEndTheWaitWhichTimesOut() throws Exception {
    // The callback's isUsable accepts only a payload that carries a sync token, so an answer with
    // neither token nor error is not taken as the result.
    MqttResponseProcessor<String> processor = processors.create("/t_ms",
        new SyncPayloadMqttResponseProcessorFactory.SyncPayloadCallback<String, SyncPayload>() {
          @Override
          public SyncPayload deserialize(byte[] bytes, int offset) throws TException {
            // Reads the struct starting at the offset handed in by the processor.
            return SyncPayload.read(new ThriftDeserializationUtil().createProtocol(bytes, offset));
          }

          @Override
          public boolean isUsable(SyncPayload payload) {
            return payload.syncToken != null;
          }

          @Override
          public String toResult(SyncPayload payload) {
            return payload.syncToken;
          }
        });
    // Registered before onMessage below; awaitResponse then waits on this pending entry.
    MqttResponseManager.PendingResponse<String> pending = responseManager.expectResponse(processor);
    responseManager.onMessage("/t_ms", answer(null, null));

    // 50 is the wait limit given to awaitResponse; since the only answer was rejected, the call
    // ends with success false and a null value.
    MqttResponse<String> response = responseManager.awaitResponse(pending, 50);
    assertFalse(response.success);
    assertNull(response.value);
  }
}
