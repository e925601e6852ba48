/*
 * Holds the privacy-option edges for a rated page as a Guava ImmutableList under the JSON key
 * "edges". Parcelling writes the list with Parcel.writeList and reads it back as an ArrayList that
 * ImmutableListHelper turns into an ImmutableList, each element rebuilt by the edge type's
 * CREATOR. The visitor sees the whole list as one list field, not edge by edge.
 */
package com.facebook.ratingsection.protocol.graphql;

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

@JsonSerialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_RatingPrivacyOptionsModelSerializer.class)
@JsonDeserialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_RatingPrivacyOptionsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Public static CREATOR through which Android rebuilds this model; newArray returns a
   * null-filled array of the given length.
   */
  public static final Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel> CREATOR = new Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel>() {
    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel createFromParcel(Parcel parcel) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel(parcel);
    }

    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel[] newArray(int size) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel[size];
    }
  };
  /**
   * Being an ImmutableList, the list cannot be changed through this model, which matters because
   * clone hands the same list to both copies.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel> edges;

  public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel() {
  }

  @Nullable
  public ImmutableList<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel> getEdges() {
    return edges;
  }

  protected GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel(Parcel parcel) {
    // readArrayList needs the edge class's loader to rebuild each element; order and count come
    // back as written, so a two-edge list returns as the same two edges in the same order.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes the length and then each element with its class name and its own parcelled
    // fields, which is why the reader must be given the edge class's loader.
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: both objects reference the same list and the same edge objects.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_RatingPrivacyOptionsModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The list is reported as a single field; whether each edge is then visited is left to the
      // visitor.
      visitor.visitListField("edges", "edges", edges, this);
    }
    // Runs whether or not visitModel returned true.
    visitor.afterVisitModel(this);
  }
}
