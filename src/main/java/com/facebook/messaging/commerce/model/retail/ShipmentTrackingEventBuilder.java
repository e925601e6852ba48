/*
 * Chained builder for ShipmentTrackingEvent: setters store values and return this, and build
 * passes the builder to the event's constructor, which reads every field through the getters. The
 * tracking url is turned into a Uri, and the event time is stored under a different name from the
 * event's statusText field.
 */
package com.facebook.messaging.commerce.model.retail;

import android.net.Uri;

import com.google.common.base.Strings;

import java.util.List;

import javax.annotation.Nullable;

public class ShipmentTrackingEventBuilder {
  private String id;
  private String shipmentId;
  private String trackingNumber;
  private Uri trackingUri;
  private String carrierName;
  private LogoImage carrierLogo;
  private RetailAddress location;
  private String trackingEventTimeForDisplay;
  private List<ReceiptItem> items;
  /**
   * Defaults to UNKNOWN, so a caller must set one of the tracking constants, or isShippingBubble
   * returns false for the built event.
   */
  private CommerceBubbleModelType bubbleType = CommerceBubbleModelType.UNKNOWN;

  public ShipmentTrackingEventBuilder setId(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public ShipmentTrackingEventBuilder setShipmentId(String shipmentId) {
    this.shipmentId = shipmentId;
    return this;
  }

  public String getShipmentId() {
    return shipmentId;
  }

  public ShipmentTrackingEventBuilder setTrackingNumber(String trackingNumber) {
    this.trackingNumber = trackingNumber;
    return this;
  }

  public String getTrackingNumber() {
    return trackingNumber;
  }

  /**
   * A null or empty url leaves the event without a tracking page.
   */
  public ShipmentTrackingEventBuilder setCarrierTrackingUrl(@Nullable String carrierTrackingUrl) {
    // Uri.parse does no checking, so any non-empty string gives a Uri, even a malformed one.
    this.trackingUri =
        Strings.isNullOrEmpty(carrierTrackingUrl) ? null : Uri.parse(carrierTrackingUrl);
    return this;
  }

  public Uri getTrackingUri() {
    return trackingUri;
  }

  public ShipmentTrackingEventBuilder setCarrierName(String carrierName) {
    this.carrierName = carrierName;
    return this;
  }

  public String getCarrierName() {
    return carrierName;
  }

  public ShipmentTrackingEventBuilder setCarrierLogo(LogoImage carrierLogo) {
    this.carrierLogo = carrierLogo;
    return this;
  }

  public LogoImage getCarrierLogo() {
    return carrierLogo;
  }

  /**
   * Stored as given; it becomes the event's location field and may stay null.
   */
  public ShipmentTrackingEventBuilder setLocation(RetailAddress location) {
    this.location = location;
    return this;
  }

  public RetailAddress getLocation() {
    return location;
  }

  public ShipmentTrackingEventBuilder setTrackingEventTimeForDisplay(String time) {
    this.trackingEventTimeForDisplay = time;
    return this;
  }

  public String getTrackingEventTimeForDisplay() {
    return trackingEventTimeForDisplay;
  }

  /**
   * Keeps the caller's list; the copy is made only in build, so changes before then show up in the
   * event.
   */
  public ShipmentTrackingEventBuilder setItems(List<ReceiptItem> items) {
    this.items = items;
    return this;
  }

  public List<ReceiptItem> getItems() {
    return items;
  }

  public ShipmentTrackingEventBuilder setBubbleType(CommerceBubbleModelType bubbleType) {
    this.bubbleType = bubbleType;
    return this;
  }

  public CommerceBubbleModelType getBubbleType() {
    return bubbleType;
  }

  /**
   * Each call makes a new event from the current state.
   */
  public ShipmentTrackingEvent build() {
    return new ShipmentTrackingEvent(this);
  }
}
