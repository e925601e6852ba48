/*
 * Pairs one result node with the distance text the server sent for it; either may be null. An edge
 * is one entry of place_results.edges in the query. JSON maps distance_string and node onto the
 * two fields. writeToParcel writes the string and then the node, and the parcel constructor reads
 * them back in that order, rebuilding the node through its own CREATOR. accept reports both fields
 * when visitModel allows it, and calls afterVisitModel in every case.
 */
package com.facebook.messaging.location.sending.graphql;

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

@JsonSerialize(using = NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModelSerializer.class)
@JsonDeserialize(using = NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Parcel.readParcelable uses CREATOR to rebuild an edge, and Parcelable requires it to be a
   * public static field with this name.
   */
  public static final Parcelable.Creator<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel> CREATOR = new Parcelable.Creator<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel>() {
    @Override
    public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel(parcel);
    }

    @Override
    public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel[] newArray(int size) {
      return new NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel[size];
    }
  };
  /**
   * Kept as the text the server returned; nothing here parses it into a number or unit.
   */
  @JsonProperty("distance_string")
  @Nullable
  String distanceString;
  /**
   * The place this edge points to; null when the JSON edge has no node.
   */
  @JsonProperty("node")
  @Nullable
  NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel node;

  /**
   * Leaves both fields null.
   */
  public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel() {
  }

  @Nullable
  public String getDistanceString() {
    return distanceString;
  }

  @Nullable
  public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel getNode() {
    return node;
  }

  protected NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel(Parcel parcel) {
    this.distanceString = parcel.readString();
    // Must follow the string read, matching writeToParcel. Passing NodeModel's class loader lets
    // readParcelable find the node's CREATOR, which then reads the node's own six fields in their
    // order.
    this.node = (NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel) parcel.readParcelable(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(distanceString);
    // The node writes its own fields inside this call, so its whole block sits after the distance
    // string in the parcel.
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same node object with this edge.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Field metadata comes from the generated deserializer's table for edges.
    return NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("distance_string", "distanceString", distanceString, this);
      // Hands the node to visitModelField, leaving the choice of descending into it to the
      // visitor. The call is made even when the node is null.
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
