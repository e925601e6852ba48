/*
 * Creates the messages sync queue over MQTT and turns the reply into a CreateQueueResult. It
 * passes the messages queue type, the current API version and the starting sequence id to the
 * shared SyncMqttPublisher. It also passes a response processor for the "/t_ms" topic, which
 * decodes each payload as a Thrift SyncPayload and maps it to success or error. One instance
 * serves the application, built lazily by getInstance.
 */
package com.facebook.orca.sync.connection;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.sync.model.thrift.SyncPayload;
import com.facebook.orca.sync.Integer_MessagesSyncApiVersionMethodAutoProvider;
import com.facebook.orca.sync.annotations.MessagesSyncApiVersion;
import com.facebook.push.mqtt.service.response.MqttResponse;
import com.facebook.sync.connection.SyncMqttPublisher;
import com.facebook.sync.connection.SyncMqttPublisher.CreateQueueResult;
import com.facebook.sync.methods.SyncPayloadMqttResponseProcessorFactory;
import com.facebook.sync.methods.SyncPayloadMqttResponseProcessorFactory.SyncPayloadCallback;
import com.facebook.sync.model.IrisQueueTypes;
import com.facebook.sync.model.ThriftDeserializationUtil;
import com.facebook.thrift.TException;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Thin wrapper around SyncMqttPublisher that creates the messages sync queue and parses the
 * SyncPayloads sent in response.
 */
@Singleton
public class MessagesSyncMqttPublisher {
  private static volatile MessagesSyncMqttPublisher instance;
  private static final Class<?> TAG = MessagesSyncMqttPublisher.class;

  private final SyncMqttPublisher syncMqttPublisher;
  final ThriftDeserializationUtil thriftDeserializationUtil;
  private final SyncPayloadMqttResponseProcessorFactory responseProcessorFactory;
  private final Provider<Integer> apiVersionProvider;

  private static MessagesSyncMqttPublisher createInstance(InjectorLike injector) {
    return new MessagesSyncMqttPublisher(
        SyncMqttPublisher.getInstance(injector),
        ThriftDeserializationUtil.getInstance(injector),
        SyncPayloadMqttResponseProcessorFactory.getInstance(injector),
        Integer_MessagesSyncApiVersionMethodAutoProvider.getProvider(injector));
  }

  /**
   * Builds the singleton inside singleton scope from the application injector on first call. With
   * a null injector and no instance yet, nothing is built and null is returned.
   */
  public static MessagesSyncMqttPublisher getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (MessagesSyncMqttPublisher.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public MessagesSyncMqttPublisher(
      SyncMqttPublisher syncMqttPublisher,
      ThriftDeserializationUtil thriftDeserializationUtil,
      SyncPayloadMqttResponseProcessorFactory responseProcessorFactory,
      @MessagesSyncApiVersion Provider<Integer> apiVersionProvider) {
    this.syncMqttPublisher = syncMqttPublisher;
    this.thriftDeserializationUtil = thriftDeserializationUtil;
    this.responseProcessorFactory = responseProcessorFactory;
    this.apiVersionProvider = apiVersionProvider;
  }

  public final MqttResponse<CreateQueueResult> createQueue(long initialSequenceId) {
    BLog.debug(TAG, "createQueue; initialSequenceId = %d", initialSequenceId);
    // The API version is read from the provider on each call, not fixed when the object is built.
    return syncMqttPublisher.createQueue(
        IrisQueueTypes.MESSAGES_QUEUE_TYPE,
        apiVersionProvider.get(),
        initialSequenceId,
        responseProcessorFactory.create("/t_ms", new SyncPayloadCallback<CreateQueueResult, SyncPayload>() {
          @Override
          public SyncPayload deserialize(byte[] bytes, int offset) throws TException {
            // Reads the payload from the bytes at the given offset through the shared
            // deserialization util's protocol.
            return SyncPayload.read(thriftDeserializationUtil.createProtocol(bytes, offset));
          }
          @Override
          public boolean isUsable(SyncPayload payload) {
            // A payload carrying neither a sync token nor an error code is reported as unusable.
            return payload.syncToken != null || payload.errorCode != null;
          }
          @Override
          public CreateQueueResult toResult(SyncPayload result) {
            // The token takes precedence: a payload with both a token and an error code maps to
            // success.
            return result.syncToken != null ?
                CreateQueueResult.forSuccess(result.syncToken) : CreateQueueResult.forError(result.errorCode);
          }
        }));
  }
}
