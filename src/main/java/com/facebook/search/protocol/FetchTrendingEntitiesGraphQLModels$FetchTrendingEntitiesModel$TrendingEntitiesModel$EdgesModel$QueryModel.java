/*
 * Holds the query function string of a trending entity edge, which may be null. It is filled from
 * the JSON "query_function" key, carried through a Parcel as a single string, and offered to a
 * visitor under its JSON and Java names.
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

@JsonSerialize(using = FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModel_QueryModelSerializer.class)
@JsonDeserialize(using = FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModel_QueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel implements FetchTrendingEntitiesGraphQLInterfaces$FetchTrendingEntities$TrendingEntities$Edges$Query, Cloneable {
  /**
   * Android rebuilds the model through this creator, which calls the protected Parcel constructor;
   * newArray returns an array of nulls of the given size.
   */
  public static final Parcelable.Creator<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel> CREATOR = new Parcelable.Creator<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel>() {
    @Override
    public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel createFromParcel(Parcel parcel) {
      return new FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel(parcel);
    }

    @Override
    public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel[] newArray(int size) {
      return new FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel[size];
    }
  };
  /**
   * Package-private and nullable; getQueryFunction returns it as stored, with no default.
   */
  @JsonProperty("query_function")
  @Nullable
  String queryFunction;

  public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel() {
  }

  @Override
  @Nullable
  public String getQueryFunction() {
    return queryFunction;
  }

  protected FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel(Parcel parcel) {
    // Reads the one string writeToParcel writes; Parcel keeps null, so a missing query function
    // stays null after the trip.
    this.queryFunction = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(queryFunction);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone gives a field-by-field copy; since the only field is an immutable string, the
    // two copies cannot affect each other.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Delegates to the query deserializer's static field map.
    return FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModel_QueryModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // query_function is visited only when visitModel returns true, while afterVisitModel always
    // runs.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("query_function", "queryFunction", queryFunction, this);
    }
    visitor.afterVisitModel(this);
  }
}
