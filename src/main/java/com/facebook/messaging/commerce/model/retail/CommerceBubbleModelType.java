/*
 * Names each kind of commerce bubble and sorts the kinds into two groups, receipt bubbles and
 * shipping bubbles, with UNKNOWN in neither.
 */
package com.facebook.messaging.commerce.model.retail;

/**
 * The kinds of commerce bubble a thread can show.
 */
public enum CommerceBubbleModelType {
  RECEIPT,
  CANCELLATION,
  SHIPMENT,
  SHIPMENT_FOR_UNSUPPORTED_CARRIER,
  SHIPMENT_ETA,
  SHIPMENT_TRACKING_ETA,
  SHIPMENT_TRACKING_IN_TRANSIT,
  SHIPMENT_TRACKING_OUT_FOR_DELIVERY,
  SHIPMENT_TRACKING_DELIVERED,
  SHIPMENT_TRACKING_DELAYED,
  UNKNOWN;

  public static boolean isReceiptBubble(CommerceBubbleModelType type) {
    return type == RECEIPT || type == CANCELLATION;
  }

  /**
   * Null gives false, and so do RECEIPT, CANCELLATION and UNKNOWN, which leaves the eight SHIPMENT
   * kinds.
   */
  public static boolean isShippingBubble(CommerceBubbleModelType type) {
    return type != null && !isReceiptBubble(type) && type != UNKNOWN;
  }
}
