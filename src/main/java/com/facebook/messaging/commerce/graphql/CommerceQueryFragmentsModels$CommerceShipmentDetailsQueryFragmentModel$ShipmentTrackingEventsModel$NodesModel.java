/*
 * Carries one shipment tracking event through JSON, Android parcels and GraphQL visitors. The
 * description and time arrive as text ready to show, and the place is a nested location model. The
 * parcel constructor and writeToParcel move the three fields in the same order, and accept walks
 * them for a visitor between visitModel and afterVisitModel. Events reach a parcel on their own or
 * as elements of the tracking events list.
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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One tracking event of a shipment: what happened, when (as shown) and where.
 */
@JsonSerialize(using = CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ShipmentTrackingEventsModel_NodesModelSerializer.class)
@JsonDeserialize(using = CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ShipmentTrackingEventsModel_NodesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Also reached for each element when the tracking events list is read back with readArrayList,
   * since each event is written there as a Parcelable value.
   */
  public static final Parcelable.Creator<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel> CREATOR = new Parcelable.Creator<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel>() {
    @Override
    public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel createFromParcel(Parcel parcel) {
      return new CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel(parcel);
    }

    @Override
    public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel[] newArray(int size) {
      return new CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel[size];
    }
  };
  /**
   * A field is null when the JSON lacks its key; getters return fields unchanged.
   */
  @JsonProperty("tracking_event_description")
  @Nullable
  String trackingEventDescription;

  @JsonProperty("tracking_event_time_for_display")
  @Nullable
  String trackingEventTimeForDisplay;

  /**
   * A nested location model, carried as a Parcelable in parcels and as a model field to visitors.
   */
  @JsonProperty("messenger_commerce_location")
  @Nullable
  CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel messengerCommerceLocation;

  /**
   * Leaves all three fields null.
   */
  public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel() {
  }

  @Nullable
  public String getTrackingEventDescription() {
    return trackingEventDescription;
  }

  @Nullable
  public String getTrackingEventTimeForDisplay() {
    return trackingEventTimeForDisplay;
  }

  @Nullable
  public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getMessengerCommerceLocation() {
    return messengerCommerceLocation;
  }

  /**
   * The order must match writeToParcel: description, time, then location. The location is read
   * with its own class's loader, and a location written as null reads back as null.
   */
  protected CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel(Parcel parcel) {
    this.trackingEventDescription = parcel.readString();
    this.trackingEventTimeForDisplay = parcel.readString();
    this.messengerCommerceLocation = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes in the order the parcel constructor reads; null strings and a null location are kept as
   * null markers.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(trackingEventDescription);
    parcel.writeString(trackingEventTimeForDisplay);
    parcel.writeParcelable(messengerCommerceLocation, flags);
  }

  /**
   * Object.clone is shallow, so the clone shares the location model with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * The field table is a static of the deserializer, the same map for every event.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ShipmentTrackingEventsModel_NodesModelDeserializer.jsonFields;
  }

  /**
   * afterVisitModel always runs, even when visitModel returns false and the three fields are
   * skipped.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("tracking_event_description", "trackingEventDescription", trackingEventDescription, this);
      visitor.visitStringField("tracking_event_time_for_display", "trackingEventTimeForDisplay", trackingEventTimeForDisplay, this);
      visitor.visitModelField("messenger_commerce_location", "messengerCommerceLocation", messengerCommerceLocation, this);
    }
    visitor.afterVisitModel(this);
  }
}
