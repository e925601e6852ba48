/*
 * Fills a HashMap with names for type codes 1 through 8 when it is constructed, and
 * DeltaPaymentType shares one instance of it; a lookup of any other code returns null.
 */
package com.facebook.messaging.paymentsync.model.thrift;

import java.util.HashMap;

final class DeltaPaymentTypeNames extends HashMap<Integer, String> {
    DeltaPaymentTypeNames() {
        put(Integer.valueOf(1), "NEW_TRANSFER");
        put(Integer.valueOf(2), "TRANSFER_STATUS");
        put(Integer.valueOf(3), "PAYMENT_METHOD_UPDATED");
        put(Integer.valueOf(4), "PAYMENT_METHOD_REMOVED");
        put(Integer.valueOf(5), "PAYMENT_METHOD_PRIMARY");
        put(Integer.valueOf(6), "PIN_CODE");
        put(Integer.valueOf(7), "PAYMENT_NOOP");
        put(Integer.valueOf(8), "FETCH_PAYMENT");
    }
}
