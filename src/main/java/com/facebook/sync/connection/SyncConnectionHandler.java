package com.facebook.sync.connection;

import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.sync.SyncDbHandler;
import com.facebook.sync.analytics.FullRefreshReason;
import com.facebook.sync.model.IrisQueueTypes;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes sure a sync queue is receiving its deltas: a client that holds no queue has it created
 * by a full refresh; one whose queue is not attached to the connection that is up now (or that
 * is asked to refresh the connection) resumes it after the last sequence id it applied.
 */
@Singleton
public class SyncConnectionHandler {
  private static final Class<?> TAG = SyncConnectionHandler.class;

  private static SyncConnectionHandler instance;

  private final SyncMqttPublisher mqttPublisher;
  private final SyncConnectionStateManager connectionStateManager;

  @Inject
  public SyncConnectionHandler(
      SyncMqttPublisher mqttPublisher, SyncConnectionStateManager connectionStateManager) {
    this.mqttPublisher = mqttPublisher;
    this.connectionStateManager = connectionStateManager;
  }

  public static synchronized SyncConnectionHandler getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new SyncConnectionHandler(
          SyncMqttPublisher.getInstance(injector),
          SyncConnectionStateManager.getInstance(injector));
    }
    return instance;
  }

  public OperationResult ensureSync(
      IrisQueueTypes queueType,
      int apiVersion,
      SyncDbHandler<?, ?> dbHandler,
      @Nullable SyncConnectionHandler$ConnectionFreshness connectionFreshness,
      SyncConnectionRefresher refresher) {
    String syncToken = dbHandler.getSyncToken();
    long sequenceId = dbHandler.getSequenceId();
    if (syncToken == null || sequenceId < 0) {
      BLog.debug(TAG, "No %s queue yet; full refresh", queueType);
      return refresher.fullRefresh(FullRefreshReason.forNoExistingQueue(), null);
    }
    if (connectionFreshness != SyncConnectionHandler$ConnectionFreshness.REFRESH_CONNECTION
        && connectionStateManager.isQueueConnected(queueType)) {
      return OperationResult.forSuccess();
    }
    if (!mqttPublisher.resumeQueue(queueType, apiVersion, syncToken, sequenceId)) {
      return OperationResult.forException(
          new IllegalStateException("Could not resume the " + queueType + " queue"));
    }
    connectionStateManager.onQueueResumed(queueType);
    return OperationResult.forSuccess();
  }
}
