/*
 * Carries a shipment's id, tracking number, carrier tracking address, carrier model and shipment
 * items model, with JSON, Parcel and visitor support. All five fields are nullable and are filled
 * either through their JsonProperty bindings or by the Parcel constructor, and the getters return
 * them as stored. Parceling writes the three strings and then the two nested models in a fixed
 * order, which the Parcel constructor reads back one for one. The nested models parcel themselves
 * through writeParcelable. accept walks the same five fields and hands the nested models to the
 * visitor so it can descend into them.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A shipment as a thread bubble shows it: its id, tracking number and tracking address, carrier and
 * items.
 */
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModelSerializer.class)
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds a shipment through the Parcel constructor, which reads the fields in the order
   * writeToParcel wrote them.
   */
  public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel>() {
    @Override
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel createFromParcel(Parcel parcel) {
      return new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel(parcel);
    }

    @Override
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel[] newArray(int size) {
      return new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel[size];
    }
  };
  /**
   * Each JsonProperty gives the snake_case JSON key, and accept passes that same key to the
   * visitor next to the Java field name.
   */
  @JsonProperty("id")
  @Nullable
  String id;

  @JsonProperty("tracking_number")
  @Nullable
  String trackingNumber;

  @JsonProperty("carrier_tracking_url")
  @Nullable
  String carrierTrackingUrl;

  @JsonProperty("retail_carrier")
  @Nullable
  CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel retailCarrier;

  @JsonProperty("retail_shipment_items")
  @Nullable
  CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel retailShipmentItems;

  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel() {
  }

  @Nullable
  public String getId() {
    return id;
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
  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel getRetailCarrier() {
    return retailCarrier;
  }

  @Nullable
  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel getRetailShipmentItems() {
    return retailShipmentItems;
  }

  protected CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel(Parcel parcel) {
    // The read order must mirror writeToParcel step for step: three strings, then the carrier,
    // then the items. A new field has to go in at the same position in both methods.
    this.id = parcel.readString();
    this.trackingNumber = parcel.readString();
    this.carrierTrackingUrl = parcel.readString();
    // Each nested model is loaded with its own class's loader, and the cast assumes the parcel
    // holds exactly that type at this position.
    this.retailCarrier = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel.class.getClassLoader());
    this.retailShipmentItems = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(trackingNumber);
    parcel.writeString(carrierTrackingUrl);
    // The flags received here are passed unchanged to both nested models.
    parcel.writeParcelable(retailCarrier, flags);
    parcel.writeParcelable(retailShipmentItems, flags);
  }

  /**
   * Shallow copy: the clone shares its carrier and items model instances with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Touching this field initializes the shipment deserializer class, which registers it globally
    // as a side effect.
    return CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Strings go through visitStringField and the two nested models through visitModelField, in
    // the same order as the parcel layout.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("tracking_number", "trackingNumber", trackingNumber, this);
      visitor.visitStringField("carrier_tracking_url", "carrierTrackingUrl", carrierTrackingUrl, this);
      visitor.visitModelField("retail_carrier", "retailCarrier", retailCarrier, this);
      visitor.visitModelField("retail_shipment_items", "retailShipmentItems", retailShipmentItems, this);
    }
    // Called even when visitModel declined, which keeps paired bookkeeping in the visitor
    // balanced.
    visitor.afterVisitModel(this);
  }
}
