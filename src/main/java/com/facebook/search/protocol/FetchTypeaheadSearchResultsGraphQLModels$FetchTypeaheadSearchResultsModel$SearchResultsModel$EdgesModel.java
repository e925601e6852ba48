/*
 * Wraps one entry of the results list: a category string, a subtext string, and the node model
 * between them. JSON goes through the annotated serializer and deserializer. Parcel round trips
 * embed the whole node model inline. accept reports the three fields to a GraphQLModelVisitor in a
 * fixed order.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModelSerializer.class)
@JsonDeserialize(using = FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel implements FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$Edges, Cloneable {
  /**
   * Android rebuilds edge models through this static field. createFromParcel calls the protected
   * Parcel constructor, and newArray returns a null-filled array of the given size.
   */
  public static final Parcelable.Creator<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel> CREATOR = new Parcelable.Creator<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel>() {
    @Override
    public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel(parcel);
    }

    @Override
    public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel[] newArray(int size) {
      return new FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel[size];
    }
  };
  @JsonProperty("category")
  @Nullable
  String category;
  /**
   * A nested model, parcelled with writeParcelable. Its own fields are written in the middle of
   * this model's stream, between category and subtext.
   */
  @JsonProperty("node")
  @Nullable
  FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel node;
  @JsonProperty("subtext")
  @Nullable
  String subtext;

  /**
   * Leaves category, node and subtext null until they are assigned by a deserializer or
   * same-package code.
   */
  public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel() {
  }

  @Override
  @Nullable
  public String getCategory() {
    return category;
  }

  @Override
  @Nullable
  public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel getNode() {
    return node;
  }

  @Override
  @Nullable
  public String getSubtext() {
    return subtext;
  }

  /**
   * Must read category, then node, then subtext, matching writeToParcel. All of the node's bytes
   * lie between the two strings, so a change to the order in only one method misreads the node and
   * subtext. Passing NodeModel's class loader lets the recorded class name resolve.
   */
  protected FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel(Parcel parcel) {
    this.category = parcel.readString();
    this.node = (FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel) parcel.readParcelable(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class.getClassLoader());
    this.subtext = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(category);
    parcel.writeParcelable(node, flags);
    parcel.writeString(subtext);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The node is handed to visitModelField as a whole. Whether its own fields are visited depends
    // on the visitor. afterVisitModel follows in every case.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("category", "category", category, this);
      visitor.visitModelField("node", "node", node, this);
      visitor.visitStringField("subtext", "subtext", subtext, this);
    }
    visitor.afterVisitModel(this);
  }
}
