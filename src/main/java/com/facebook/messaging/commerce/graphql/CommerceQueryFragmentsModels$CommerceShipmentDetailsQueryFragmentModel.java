/*
 * Carries one shipment's details through JSON, Android parcels and GraphQL visitors. Jackson fills
 * the thirteen fields by their JSON keys through the deserializer named on the class. The parcel
 * constructor reads them back in exactly the order writeToParcel writes them, seven strings first
 * and then six nested models, and accept walks them in that same order. The receipt and the
 * tracking events are nested models parcelled through their own writeToParcel, so one shipment
 * parcel also carries the receipt's logo and every tracking event.
 */
package com.facebook.messaging.commerce.graphql;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A shipment in detail: ids, tracking number and address, service and delivery times (as shown),
 * origin and destination, carrier, items, receipt and tracking events.
 */
@JsonSerialize(using = CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModelSerializer.class)
@JsonDeserialize(using = CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds a shipment through the protected parcel constructor, which in turn reads the nested
   * receipt and event models; newArray returns an array of nulls.
   */
  public static final Parcelable.Creator<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel>() {
    @Override
    public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel createFromParcel(Parcel parcel) {
      return new CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel(parcel);
    }

    @Override
    public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel[] newArray(int size) {
      return new CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel[size];
    }
  };
  /**
   * Each field is null when the JSON lacks its key, and each getter returns it unchanged, so
   * callers must check for null.
   */
  @JsonProperty("id")
  @Nullable
  String id;

  /**
   * Stored apart from the nested receipt model, which carries the recipient name and logo rather
   * than an id.
   */
  @JsonProperty("receipt_id")
  @Nullable
  String receiptId;

  @JsonProperty("tracking_number")
  @Nullable
  String trackingNumber;

  /**
   * Kept as a plain string; nothing here parses it.
   */
  @JsonProperty("carrier_tracking_url")
  @Nullable
  String carrierTrackingUrl;

  @JsonProperty("service_type_description")
  @Nullable
  String serviceTypeDescription;

  /**
   * Both delivery times are display text, not timestamps; either may be null, and nothing here
   * chooses between them.
   */
  @JsonProperty("estimated_delivery_time_for_display")
  @Nullable
  String estimatedDeliveryTimeForDisplay;

  @JsonProperty("delayed_delivery_time_for_display")
  @Nullable
  String delayedDeliveryTimeForDisplay;

  /**
   * Origin and destination share one location model type and are parcelled and visited separately,
   * origin first.
   */
  @JsonProperty("commerce_origin")
  @Nullable
  CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel commerceOrigin;

  @JsonProperty("commerce_destination")
  @Nullable
  CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel commerceDestination;

  @JsonProperty("retail_carrier")
  @Nullable
  CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel retailCarrier;

  @JsonProperty("retail_shipment_items")
  @Nullable
  CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel retailShipmentItems;

  /**
   * Each nested model may be null; a null one is written as a null marker and reads back as null.
   */
  @JsonProperty("receipt")
  @Nullable
  CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel receipt;

  @JsonProperty("shipment_tracking_events")
  @Nullable
  CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel shipmentTrackingEvents;

  /**
   * Leaves all thirteen fields null.
   */
  public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getReceiptId() {
    return receiptId;
  }

  @Nullable
  public String getTrackingNumber() {
    return trackingNumber;
  }

  @Nullable
  public String getCarrierTrackingUrl() {
    return carrierTrackingUrl;
  }

  @Nullable
  public String getServiceTypeDescription() {
    return serviceTypeDescription;
  }

  @Nullable
  public String getEstimatedDeliveryTimeForDisplay() {
    return estimatedDeliveryTimeForDisplay;
  }

  @Nullable
  public String getDelayedDeliveryTimeForDisplay() {
    return delayedDeliveryTimeForDisplay;
  }

  @Nullable
  public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getCommerceOrigin() {
    return commerceOrigin;
  }

  @Nullable
  public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getCommerceDestination() {
    return commerceDestination;
  }

  @Nullable
  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel getRetailCarrier() {
    return retailCarrier;
  }

  @Nullable
  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel getRetailShipmentItems() {
    return retailShipmentItems;
  }

  @Nullable
  public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel getReceipt() {
    return receipt;
  }

  @Nullable
  public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel getShipmentTrackingEvents() {
    return shipmentTrackingEvents;
  }

  /**
   * The order must match writeToParcel line for line: a misplaced read would shift strings into
   * the wrong fields or misread a nested model. Each nested model is read with its own class's
   * loader so the parcel can find that class.
   */
  protected CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel(Parcel parcel) {
    this.id = parcel.readString();
    this.receiptId = parcel.readString();
    this.trackingNumber = parcel.readString();
    this.carrierTrackingUrl = parcel.readString();
    this.serviceTypeDescription = parcel.readString();
    this.estimatedDeliveryTimeForDisplay = parcel.readString();
    this.delayedDeliveryTimeForDisplay = parcel.readString();
    this.commerceOrigin = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
    this.commerceDestination = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
    this.retailCarrier = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel.class.getClassLoader());
    this.retailShipmentItems = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel.class.getClassLoader());
    // Reads the receipt's recipient name and logo back through that model's creator.
    this.receipt = (CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel) parcel.readParcelable(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel.class.getClassLoader());
    // Reads the tracking events through that model's creator, which rebuilds the immutable list of
    // event models.
    this.shipmentTrackingEvents = (CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel) parcel.readParcelable(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Seven strings, then six nested models; keep this in step with the parcel constructor above.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(receiptId);
    parcel.writeString(trackingNumber);
    parcel.writeString(carrierTrackingUrl);
    parcel.writeString(serviceTypeDescription);
    parcel.writeString(estimatedDeliveryTimeForDisplay);
    parcel.writeString(delayedDeliveryTimeForDisplay);
    parcel.writeParcelable(commerceOrigin, flags);
    parcel.writeParcelable(commerceDestination, flags);
    parcel.writeParcelable(retailCarrier, flags);
    parcel.writeParcelable(retailShipmentItems, flags);
    parcel.writeParcelable(receipt, flags);
    parcel.writeParcelable(shipmentTrackingEvents, flags);
  }

  /**
   * Object.clone is shallow, so the clone shares every nested model, including the receipt and the
   * tracking events.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * The field table is a static of the deserializer, the same map for every shipment.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModelDeserializer.jsonFields;
  }

  /**
   * Visits in the parcel order, with nested models going through visitModelField so the visitor
   * chooses whether to descend; afterVisitModel runs even when visitModel returns false.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("receipt_id", "receiptId", receiptId, this);
      visitor.visitStringField("tracking_number", "trackingNumber", trackingNumber, this);
      visitor.visitStringField("carrier_tracking_url", "carrierTrackingUrl", carrierTrackingUrl, this);
      visitor.visitStringField("service_type_description", "serviceTypeDescription", serviceTypeDescription, this);
      visitor.visitStringField("estimated_delivery_time_for_display", "estimatedDeliveryTimeForDisplay", estimatedDeliveryTimeForDisplay, this);
      visitor.visitStringField("delayed_delivery_time_for_display", "delayedDeliveryTimeForDisplay", delayedDeliveryTimeForDisplay, this);
      visitor.visitModelField("commerce_origin", "commerceOrigin", commerceOrigin, this);
      visitor.visitModelField("commerce_destination", "commerceDestination", commerceDestination, this);
      visitor.visitModelField("retail_carrier", "retailCarrier", retailCarrier, this);
      visitor.visitModelField("retail_shipment_items", "retailShipmentItems", retailShipmentItems, this);
      visitor.visitModelField("receipt", "receipt", receipt, this);
      visitor.visitModelField("shipment_tracking_events", "shipmentTrackingEvents", shipmentTrackingEvents, this);
    }
    visitor.afterVisitModel(this);
  }
}
