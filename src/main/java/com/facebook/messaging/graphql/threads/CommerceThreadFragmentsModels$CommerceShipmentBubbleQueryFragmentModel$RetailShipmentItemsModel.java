/*
 * Holds the list of retail item models that make up a shipment, and moves that list through JSON,
 * Parcels and visitors. Android rebuilds instances through CREATOR, which calls the Parcel
 * constructor, and that constructor must read back exactly what writeToParcel wrote. The JSON
 * field table comes from the matching deserializer class, so calling getJsonFields also loads that
 * class and runs its registration.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.google.common.collect.ImmutableList;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The items of a shipment.
 */
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModelSerializer.class)
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel implements CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment$RetailShipmentItems, Cloneable {
  /**
   * Android uses this to rebuild instances: createFromParcel hands off to the protected Parcel
   * constructor, and newArray only allocates an array whose slots are all null.
   */
  public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel>() {
    @Override
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel createFromParcel(Parcel parcel) {
      return new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel(parcel);
    }

    @Override
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel[] newArray(int size) {
      return new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel[size];
    }
  };
  /**
   * Nullable, so readers must check it before iterating.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> nodes;

  public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel() {
  }

  @Nullable
  public ImmutableList<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> getNodes() {
    return nodes;
  }

  protected CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel(Parcel parcel) {
    // Reads the list that writeList stored in writeToParcel, resolving item classes with the
    // retail item model's class loader, then converts the resulting ArrayList to an ImmutableList.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(nodes);
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the same nodes list instance with the
   * original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading this static field loads the deserializer class, and its static block registers it in
    // the global cache before this map is returned.
    return CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true, but afterVisitModel runs either way,
    // so a visitor always gets a matching end call.
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
