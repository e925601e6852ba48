package com.facebook.messaging.payment.sync.delta;

/**
 * What the payments deltas of a batch need fetched before they are applied. The payments
 * handlers read everything from the deltas themselves, so it carries nothing.
 */
public class PaymentsPrefetchedSyncData {
}
