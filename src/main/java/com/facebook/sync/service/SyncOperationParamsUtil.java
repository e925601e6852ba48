package com.facebook.sync.service;

import android.os.Bundle;

import com.facebook.fbservice.service.OperationParams;
import com.facebook.inject.InjectorLike;
import com.facebook.sync.analytics.FullRefreshReason;
import com.facebook.sync.connection.SyncConnectionHandler$ConnectionFreshness;

import java.io.Serializable;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The params of the sync queues' operations: the connection freshness of an ensure-sync, the
 * reason of a full refresh, the payload of a deltas operation.
 */
public class SyncOperationParamsUtil {
  private static final String CONNECTION_FRESHNESS = "connectionFreshness";
  private static final String FULL_REFRESH_REASON = "fullRefreshReason";
  private static final String PAYLOAD = "syncPayload";

  @Inject
  public SyncOperationParamsUtil() {
  }

  public static SyncOperationParamsUtil getInstance(InjectorLike injector) {
    return new SyncOperationParamsUtil();
  }

  public Bundle createParams(SyncConnectionHandler$ConnectionFreshness connectionFreshness) {
    Bundle params = new Bundle();
    params.putSerializable(CONNECTION_FRESHNESS, connectionFreshness);
    return params;
  }

  /**
   * Null when the operation asked for no particular freshness.
   */
  @Nullable
  public SyncConnectionHandler$ConnectionFreshness getConnectionFreshness(
      OperationParams operationParams) {
    return (SyncConnectionHandler$ConnectionFreshness)
        operationParams.getBundle().getSerializable(CONNECTION_FRESHNESS);
  }

  public Bundle createFullRefreshParams(FullRefreshReason fullRefreshReason) {
    Bundle params = new Bundle();
    params.putParcelable(FULL_REFRESH_REASON, fullRefreshReason);
    return params;
  }

  public FullRefreshReason getFullRefreshReason(OperationParams operationParams) {
    return operationParams.getBundle().getParcelable(FULL_REFRESH_REASON);
  }

  /**
   * The payload travels as the thrift struct it is (thrift structs are Serializable).
   */
  public Bundle createPayloadParams(Serializable payload) {
    Bundle params = new Bundle();
    params.putSerializable(PAYLOAD, payload);
    return params;
  }

  public Object getPayload(OperationParams operationParams) {
    return operationParams.getBundle().getSerializable(PAYLOAD);
  }
}
