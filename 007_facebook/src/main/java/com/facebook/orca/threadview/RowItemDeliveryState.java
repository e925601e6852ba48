/*
 * Lists the delivery states a message row can have; RowItemDifferentiator treats a change of state
 * as a changed row.
 */
package com.facebook.orca.threadview;

public enum RowItemDeliveryState {
   QUEUED,
   SENDING,
   SENT,
   DELIVERED,
   SENT_TO_NON_MESSENGER_USER,
   READ,
   HIDDEN,
   FAILED;
}
