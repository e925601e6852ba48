/*
 * Names the three payments sync operations. The push handler starts the deltas and full-refresh
 * operations, and PaymentsSyncServiceHandler dispatches on all three by equality.
 */
package com.facebook.messaging.payment.sync.service;

import com.facebook.fbservice.service.OperationType;

public class PaymentsSyncOperationTypes {
    public static final OperationType ENSURE_PAYMENTS_SYNC = new OperationType("ensure_payments_sync");
    public static final OperationType PAYMENTS_FORCE_FULL_REFRESH = new OperationType("payments_force_full_refresh");
    public static final OperationType PAYMENTS_DELTAS = new OperationType("payments_deltas");
}
