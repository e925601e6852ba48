/*
 * Wraps the ordered list of a shipment's tracking events for JSON, Android parcels and GraphQL
 * visitors. The list goes into a parcel with writeList and comes back through readArrayList, after
 * which it is stored as an immutable list. accept hands the whole list to the visitor as one list
 * field rather than visiting each event itself.
 */
package com.facebook.messaging.commerce.graphql;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The tracking events of a shipment, in order.
 */
@JsonSerialize(using = CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ShipmentTrackingEventsModelSerializer.class)
@JsonDeserialize(using = CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ShipmentTrackingEventsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds the list wrapper from parcels through the protected parcel constructor; newArray
   * returns an array of nulls.
   */
  public static final Parcelable.Creator<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel> CREATOR = new Parcelable.Creator<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel>() {
    @Override
    public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel createFromParcel(Parcel parcel) {
      return new CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel(parcel);
    }

    @Override
    public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel[] newArray(int size) {
      return new CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel[size];
    }
  };
  /**
   * Null when the JSON lacks the key; once set, the list's contents cannot be changed through it.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel> nodes;

  public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel() {
  }

  @Nullable
  public ImmutableList<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel> getNodes() {
    return nodes;
  }

  /**
   * readArrayList rebuilds each event through its Parcelable creator, using the event class's
   * loader to find it, and ImmutableListHelper turns the resulting ArrayList into the stored list.
   */
  protected CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel(Parcel parcel) {
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes the size and then each event as a Parcelable value in list order, so the
    // order of events survives the round trip.
    parcel.writeList(nodes);
  }

  /**
   * Object.clone is shallow, so the clone shares the same list and event models.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ShipmentTrackingEventsModelDeserializer.jsonFields;
  }

  /**
   * The events are visited as one list field; afterVisitModel runs whether or not visitModel lets
   * the list through.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
