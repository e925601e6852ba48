/*
 * Holds one shipment as immutable fields filled from a ShipmentBuilder, and reports the bubble
 * type the builder carried rather than a fixed one. Display strings such as ship date, estimated
 * and delayed delivery and service type are stored as the builder gives them.
 */
package com.facebook.messaging.commerce.model.retail;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * A shipment of an order: SHIPMENT, or SHIPMENT_FOR_UNSUPPORTED_CARRIER when the carrier's own
 * tracking page is the only tracking there is.
 */
public class Shipment implements CommerceBubbleModel {
  @Nullable public final String id;
  @Nullable public final String receiptId;
  @Nullable public final String trackingNumber;
  @Nullable public final String carrierName;
  @Nullable public final Uri trackingUri;
  @Nullable public final String shipDate;
  @Nullable public final RetailAddress origin;
  @Nullable public final RetailAddress destination;
  @Nullable public final String estimatedDelivery;
  @Nullable public final String delayedDelivery;
  @Nullable public final String serviceType;
  @Nullable public final LogoImage carrierLogo;
  public final ImmutableList<ReceiptItem> items;
  /**
   * Comes from the builder, SHIPMENT unless changed; if null was set, getModelType returns null,
   * which isShippingBubble treats as not shipping.
   */
  private final CommerceBubbleModelType bubbleType;

  Shipment(ShipmentBuilder builder) {
    this.id = builder.getId();
    this.receiptId = builder.getReceiptId();
    this.trackingNumber = builder.getTrackingNumber();
    this.carrierName = builder.getCarrierName();
    this.trackingUri = builder.getTrackingUri();
    this.shipDate = builder.getShipdateForDisplay();
    this.origin = builder.getOrigin();
    this.destination = builder.getDestination();
    this.estimatedDelivery = builder.getEstimatedDeliveryTimeForDisplay();
    this.delayedDelivery = builder.getDelayedDeliveryTimeForDisplay();
    this.serviceType = builder.getServiceTypeDescription();
    this.carrierLogo = builder.getCarrierLogo();
    // A null list becomes empty and any other is copied, so items is never null and can't change
    // after construction.
    this.items = builder.getItems() == null ?
        ImmutableList.<ReceiptItem>of() :
        ImmutableList.copyOf(builder.getItems());
    this.bubbleType = builder.getBubbleType();
  }

  @Override
  public CommerceBubbleModelType getModelType() {
    return bubbleType;
  }

  @Override
  public ImmutableList<ReceiptItem> getItems() {
    return items;
  }
}
