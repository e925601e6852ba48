package com.facebook.messaging.commerce.model.retail;

import com.google.common.collect.ImmutableList;

/**
 * A receipt, cancellation, shipment or tracking event shown in a commerce bubble.
 */
public interface CommerceBubbleModel {
  CommerceBubbleModelType getModelType();

  ImmutableList<ReceiptItem> getItems();
}
