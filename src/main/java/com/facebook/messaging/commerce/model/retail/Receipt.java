/*
 * Holds one receipt as immutable public fields filled from a ReceiptBuilder, and reports itself to
 * bubble code as a RECEIPT. Amounts such as total, tax and subtotal stay strings as given, with no
 * parsing.
 */
package com.facebook.messaging.commerce.model.retail;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * An order receipt. itemCount is the server's total, which can exceed items.size().
 */
public class Receipt implements CommerceBubbleModel {
  @Nullable public final String id;
  @Nullable public final String receiptId;
  @Nullable public final String receiptUrl;
  @Nullable public final String status;
  @Nullable public final String total;
  @Nullable public final String tax;
  @Nullable public final String subtotal;
  @Nullable public final LogoImage partnerLogo;
  @Nullable public final RetailAddress address;
  public final int itemCount;
  public final ImmutableList<ReceiptItem> items;

  Receipt(ReceiptBuilder builder) {
    this.id = builder.getId();
    this.receiptId = builder.getReceiptId();
    this.receiptUrl = builder.getReceiptUrl();
    this.status = builder.getStatus();
    this.total = builder.getTotal();
    this.tax = builder.getTax();
    this.subtotal = builder.getSubtotal();
    this.partnerLogo = builder.getPartnerLogo();
    this.address = builder.getAddress();
    this.itemCount = builder.getItemCount();
    // A null builder list becomes an empty list, so items is never null; any other list is copied,
    // so later changes to the builder's list don't reach the receipt, and a null element makes
    // copyOf throw.
    this.items = builder.getItems() == null ?
        ImmutableList.<ReceiptItem>of() :
        ImmutableList.copyOf(builder.getItems());
  }

  @Override
  public CommerceBubbleModelType getModelType() {
    return CommerceBubbleModelType.RECEIPT;
  }

  @Override
  public ImmutableList<ReceiptItem> getItems() {
    return items;
  }
}
