package com.facebook.messaging.commerce.model.retail;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * A cancellation of some items of an order. receiptId and partnerLogo are those of the cancelled
 * receipt; items are the cancelled ones.
 */
public class ReceiptCancellation implements CommerceBubbleModel {
  @Nullable public final String id;
  @Nullable public final String receiptId;
  @Nullable public final LogoImage partnerLogo;
  public final ImmutableList<ReceiptItem> items;

  public ReceiptCancellation(@Nullable String id, Receipt cancelledReceipt) {
    this.id = id;
    this.receiptId = cancelledReceipt.receiptId;
    this.partnerLogo = cancelledReceipt.partnerLogo;
    this.items = cancelledReceipt.items;
  }

  @Override
  public CommerceBubbleModelType getModelType() {
    return CommerceBubbleModelType.CANCELLATION;
  }

  @Override
  public ImmutableList<ReceiptItem> getItems() {
    return items;
  }
}
