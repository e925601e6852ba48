/*
 * Application-wide singleton that creates the messages sync queue on the server over MQTT.
 * createQueue forwards to the shared SyncMqttPublisher with the messages queue type, the API
 * version read from the injected provider and the caller's starting sequence id. It also passes a
 * response processor that the factory builds from "/t_ms" and a callback bound to this publisher.
 */
package com.facebook.orca.sync.connection;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.orca.sync.Integer_MessagesSyncApiVersionMethodAutoProvider;
import com.facebook.orca.sync.annotations.MessagesSyncApiVersion;
import com.facebook.push.mqtt.service.response.MqttResponse;
import com.facebook.sync.connection.SyncMqttPublisher;
import com.facebook.sync.methods.SyncPayloadMqttResponseProcessorFactory;
import com.facebook.sync.model.IrisQueueTypes;
import com.facebook.sync.model.ThriftDeserializationUtil;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class MessagesSyncMqttPublisher {
    private static final Class<?> TAG = MessagesSyncMqttPublisher.class;
    private final SyncMqttPublisher mqttPublisher;
    final ThriftDeserializationUtil thriftDeserializationUtil;
    private final SyncPayloadMqttResponseProcessorFactory responseProcessorFactory;
    private final Provider<Integer> apiVersionProvider;

    private static MessagesSyncMqttPublisher createFromInjector(InjectorLike injector) {
        return new MessagesSyncMqttPublisher((SyncMqttPublisher) SyncMqttPublisher.getInstance(injector), (ThriftDeserializationUtil) ThriftDeserializationUtil.getInstance(injector), (SyncPayloadMqttResponseProcessorFactory) SyncPayloadMqttResponseProcessorFactory.getInstance(injector), Integer_MessagesSyncApiVersionMethodAutoProvider.getProvider(injector));
    }

    /**
     * Creates the instance lazily with double-checked locking. The first call with a non-null
     * injector builds it inside the singleton scope from the application injector, so its
     * dependencies are not tied to the caller's scope. With no instance yet and a null injector,
     * null is returned. Later calls return the stored instance, whatever injector they pass.
     */
    public static MessagesSyncMqttPublisher getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (MessagesSyncMqttPublisher.class) {
                if (instance == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // Saves the thread's current scope flags so the finally block can restore them
                    // even if construction throws.
                    byte previousScopes = scopeSet.getScope();
                    try {
                        InjectorThreadStack enter = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
                        try {
                            instance = createFromInjector(injector.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(enter);
                        }
                    } finally {
                        scopeSet.exitScope(previousScopes);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Volatile, so an instance fully built inside the lock is visible to threads that read the
     * field outside the lock.
     */
    private static volatile MessagesSyncMqttPublisher instance = null;

    @Inject
    public MessagesSyncMqttPublisher(SyncMqttPublisher mqttPublisher, ThriftDeserializationUtil thriftDeserializationUtil, SyncPayloadMqttResponseProcessorFactory responseProcessorFactory, @MessagesSyncApiVersion Provider<Integer> apiVersionProvider) {
        this.mqttPublisher = mqttPublisher;
        this.thriftDeserializationUtil = thriftDeserializationUtil;
        this.responseProcessorFactory = responseProcessorFactory;
        this.apiVersionProvider = apiVersionProvider;
    }

    /**
     * The API version is read from the provider on every call, not once at construction. A null
     * from the provider would throw NullPointerException when unboxed.
     */
    public final MqttResponse<SyncMqttPublisher.CreateQueueResult> createQueue(long initialSequenceId) {
        BLog.debug(TAG, "createQueue; initialSequenceId = %d", Long.valueOf(initialSequenceId));
        return this.mqttPublisher.createQueue(IrisQueueTypes.MESSAGES_QUEUE_TYPE, ((Integer) this.apiVersionProvider.get()).intValue(), initialSequenceId, this.responseProcessorFactory.create("/t_ms", new MessagesSyncMqttPublisher$1(this)));
    }
}
