/*
 * Chained builder for Shipment: setters store their argument and return this, and build passes the
 * builder to the Shipment constructor, which reads every field through the getters. Only the
 * tracking url is converted, to a Uri; every other value is kept unchanged, and the bubble type is
 * the only field with a default.
 */
package com.facebook.messaging.commerce.model.retail;

import android.net.Uri;

import com.google.common.base.Strings;

import java.util.List;

import javax.annotation.Nullable;

public class ShipmentBuilder {
  private String id;
  private String receiptId;
  private String trackingNumber;
  private String carrierName;
  private Uri trackingUri;
  /**
   * Display text, not a date; the Shipment constructor copies it into shipDate.
   */
  private String shipdateForDisplay;
  private RetailAddress origin;
  private RetailAddress destination;
  /**
   * This and the delayed time become Shipment's estimatedDelivery and delayedDelivery.
   */
  private String estimatedDeliveryTimeForDisplay;
  private String delayedDeliveryTimeForDisplay;
  private String serviceTypeDescription;
  private LogoImage carrierLogo;
  private List<ReceiptItem> items;
  /**
   * Defaults to SHIPMENT, so the unsupported-carrier kind must be set explicitly; any other
   * constant, or null, is accepted as given.
   */
  private CommerceBubbleModelType bubbleType = CommerceBubbleModelType.SHIPMENT;

  public ShipmentBuilder setId(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public ShipmentBuilder setReceiptId(String receiptId) {
    this.receiptId = receiptId;
    return this;
  }

  public String getReceiptId() {
    return receiptId;
  }

  public ShipmentBuilder setTrackingNumber(String trackingNumber) {
    this.trackingNumber = trackingNumber;
    return this;
  }

  public String getTrackingNumber() {
    return trackingNumber;
  }

  public ShipmentBuilder setCarrierName(String carrierName) {
    this.carrierName = carrierName;
    return this;
  }

  public String getCarrierName() {
    return carrierName;
  }

  /**
   * A null or empty url leaves the shipment without a tracking page.
   */
  public ShipmentBuilder setCarrierTrackingUrl(@Nullable String carrierTrackingUrl) {
    // Uri.parse does no checking, so any non-empty string, even a malformed one, gives a Uri.
    this.trackingUri =
        Strings.isNullOrEmpty(carrierTrackingUrl) ? null : Uri.parse(carrierTrackingUrl);
    return this;
  }

  /**
   * The getter name differs from the setter: the url given to setCarrierTrackingUrl comes back
   * here as a Uri.
   */
  public Uri getTrackingUri() {
    return trackingUri;
  }

  public ShipmentBuilder setShipdateForDisplay(String shipdateForDisplay) {
    this.shipdateForDisplay = shipdateForDisplay;
    return this;
  }

  public String getShipdateForDisplay() {
    return shipdateForDisplay;
  }

  public ShipmentBuilder setOrigin(RetailAddress origin) {
    this.origin = origin;
    return this;
  }

  public RetailAddress getOrigin() {
    return origin;
  }

  public ShipmentBuilder setDestination(RetailAddress destination) {
    this.destination = destination;
    return this;
  }

  public RetailAddress getDestination() {
    return destination;
  }

  public ShipmentBuilder setEstimatedDeliveryTimeForDisplay(String time) {
    this.estimatedDeliveryTimeForDisplay = time;
    return this;
  }

  public String getEstimatedDeliveryTimeForDisplay() {
    return estimatedDeliveryTimeForDisplay;
  }

  public ShipmentBuilder setDelayedDeliveryTimeForDisplay(String time) {
    this.delayedDeliveryTimeForDisplay = time;
    return this;
  }

  public String getDelayedDeliveryTimeForDisplay() {
    return delayedDeliveryTimeForDisplay;
  }

  /**
   * The value becomes Shipment's serviceType.
   */
  public ShipmentBuilder setServiceTypeDescription(String serviceTypeDescription) {
    this.serviceTypeDescription = serviceTypeDescription;
    return this;
  }

  public String getServiceTypeDescription() {
    return serviceTypeDescription;
  }

  public ShipmentBuilder setCarrierLogo(LogoImage carrierLogo) {
    this.carrierLogo = carrierLogo;
    return this;
  }

  public LogoImage getCarrierLogo() {
    return carrierLogo;
  }

  /**
   * Keeps the caller's list; the copy is made only in build, so changes before then show up in the
   * shipment.
   */
  public ShipmentBuilder setItems(List<ReceiptItem> items) {
    this.items = items;
    return this;
  }

  public List<ReceiptItem> getItems() {
    return items;
  }

  public ShipmentBuilder setBubbleType(CommerceBubbleModelType bubbleType) {
    this.bubbleType = bubbleType;
    return this;
  }

  public CommerceBubbleModelType getBubbleType() {
    return bubbleType;
  }

  /**
   * Each call makes a new Shipment from the current state, so the builder may be reused.
   */
  public Shipment build() {
    return new Shipment(this);
  }
}
