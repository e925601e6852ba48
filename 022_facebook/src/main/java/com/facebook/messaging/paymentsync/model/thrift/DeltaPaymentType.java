/*
 * Lists the valid payment delta type codes 1 through 8 and maps each code to its name.
 */
package com.facebook.messaging.paymentsync.model.thrift;

import com.facebook.thrift.IntRangeSet;

import java.util.Map;

public class DeltaPaymentType {
    public static final IntRangeSet validTypes = new IntRangeSet(new int[]{1, 2, 3, 4, 5, 6, 7, 8});
    public static final Map<Integer, String> typeNames = new DeltaPaymentTypeNames();
}
