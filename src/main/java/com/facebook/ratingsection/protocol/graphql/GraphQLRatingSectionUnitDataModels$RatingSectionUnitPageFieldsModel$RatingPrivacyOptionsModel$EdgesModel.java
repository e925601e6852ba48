/*
 * Wraps one privacy-option node taken from a GraphQL edges list, so it can be bound from JSON
 * under "node", carried in an Android Parcel, cloned and walked by a visitor. The node is a
 * GraphQLPrivacyOption parcelled through its own writeToParcel and rebuilt through its own
 * CREATOR. RatingPrivacyOptionsModel keeps an ImmutableList of these edge objects, and parcelling
 * that list writes each edge through this class.
 */
package com.facebook.ratingsection.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One privacy option a rating can be posted with.
 */
@JsonSerialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_RatingPrivacyOptionsModel_EdgesModelSerializer.class)
@JsonDeserialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_RatingPrivacyOptionsModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds edges through this public static CREATOR, including when the enclosing list
   * is read back with readArrayList.
   */
  public static final Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel> CREATOR = new Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel>() {
    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel(parcel);
    }

    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel[] newArray(int size) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel[size];
    }
  };
  /**
   * Null when the JSON edge has no "node"; a null node is still written and read back as null.
   */
  @JsonProperty("node")
  @Nullable
  GraphQLPrivacyOption node;

  public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel() {
  }

  @Nullable
  public GraphQLPrivacyOption getNode() {
    return node;
  }

  protected GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel(Parcel parcel) {
    // Passing GraphQLPrivacyOption's class loader lets readParcelable find that type's CREATOR;
    // the cast assumes the Parcel holds what writeToParcel put there.
    this.node = (GraphQLPrivacyOption) parcel.readParcelable(GraphQLPrivacyOption.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The flags are passed through unchanged to the node's own writeToParcel.
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow: the clone and the original share the same GraphQLPrivacyOption instance.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_RatingPrivacyOptionsModel_EdgesModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The node goes to the visitor as a model field under the same JSON key and Java name; this
      // method does not descend into it.
      visitor.visitModelField("node", "node", node, this);
    }
    // afterVisitModel runs on every call, whether or not visitModel allowed the node to be
    // visited.
    visitor.afterVisitModel(this);
  }
}
