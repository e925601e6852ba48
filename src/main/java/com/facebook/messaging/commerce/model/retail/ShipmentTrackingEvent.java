/*
 * Holds one tracking update as immutable fields filled from a ShipmentTrackingEventBuilder, tied
 * to its shipment by shipmentId, and reports the bubble type the builder carried.
 */
package com.facebook.messaging.commerce.model.retail;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * A tracking update of a shipment. statusText is the event's time as the server words it.
 */
public class ShipmentTrackingEvent implements CommerceBubbleModel {
  @Nullable public final String id;
  @Nullable public final String shipmentId;
  @Nullable public final String trackingNumber;
  @Nullable public final Uri trackingUri;
  @Nullable public final String carrierName;
  @Nullable public final LogoImage carrierLogo;
  @Nullable public final RetailAddress location;
  @Nullable public final String statusText;
  public final ImmutableList<ReceiptItem> items;
  /**
   * UNKNOWN unless the builder set a tracking type; with UNKNOWN, isShippingBubble is false and
   * the event counts as neither a receipt nor shipping.
   */
  private final CommerceBubbleModelType bubbleType;

  ShipmentTrackingEvent(ShipmentTrackingEventBuilder builder) {
    this.id = builder.getId();
    this.shipmentId = builder.getShipmentId();
    this.trackingNumber = builder.getTrackingNumber();
    this.trackingUri = builder.getTrackingUri();
    this.carrierName = builder.getCarrierName();
    this.carrierLogo = builder.getCarrierLogo();
    this.location = builder.getLocation();
    this.statusText = builder.getTrackingEventTimeForDisplay();
    // A null list becomes empty and any other is copied, so items is never null; a null element in
    // the list makes copyOf throw.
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
