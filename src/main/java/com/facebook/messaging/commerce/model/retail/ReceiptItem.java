/*
 * Holds one line item as immutable fields copied from a ReceiptItemBuilder; any field may be null,
 * and the three metalines and the total are plain strings.
 */
package com.facebook.messaging.commerce.model.retail;

import android.net.Uri;

import javax.annotation.Nullable;

/**
 * One item of a receipt or shipment.
 */
public class ReceiptItem {
  @Nullable public final String id;
  @Nullable public final String name;
  @Nullable public final String firstMetaline;
  @Nullable public final String secondMetaline;
  @Nullable public final String thirdMetaline;
  /**
   * Already parsed by the builder; null when the item has no image.
   */
  @Nullable public final Uri imageUri;
  @Nullable public final String total;

  ReceiptItem(ReceiptItemBuilder builder) {
    this.id = builder.getId();
    this.name = builder.getName();
    this.firstMetaline = builder.getFirstMetaline();
    this.secondMetaline = builder.getSecondMetaline();
    this.thirdMetaline = builder.getThirdMetaline();
    this.imageUri = builder.getImageUri();
    this.total = builder.getTotal();
  }
}
