package com.facebook.sync.connection;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.sync.analytics.FullRefreshReason;

import javax.annotation.Nullable;

/**
 * Rebuilds a sync queue from scratch: fetches the current state from the server, creates a new
 * queue from it and stores the new sync token and sequence id.
 */
public interface SyncConnectionRefresher {
  OperationResult fullRefresh(FullRefreshReason fullRefreshReason, @Nullable CallerContext callerContext);
}
