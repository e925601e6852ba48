/*
 * Holds the edges list of a trending-entities answer and moves it between three forms. JSON goes
 * through the serializer and deserializer named in the annotations, an Android Parcel goes through
 * CREATOR, writeToParcel and the Parcel constructor, and a visitor walk goes through accept. The
 * Parcel constructor reads back exactly the one list that writeToParcel writes, so a field added
 * to one side must be added to the other in the same order. clone is shallow, so a copy shares the
 * original's edges list.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModelSerializer.class)
@JsonDeserialize(using = FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel implements FetchTrendingEntitiesGraphQLInterfaces$FetchTrendingEntities$TrendingEntities, Cloneable {
  /**
   * Android rebuilds a Parcelable through its public static CREATOR. createFromParcel hands the
   * parcel to the protected constructor below, and newArray only allocates an empty array of the
   * requested size.
   */
  public static final Parcelable.Creator<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel> CREATOR = new Parcelable.Creator<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel>() {
    @Override
    public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel createFromParcel(Parcel parcel) {
      return new FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel(parcel);
    }

    @Override
    public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel[] newArray(int size) {
      return new FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel[size];
    }
  };
  /**
   * Package-private and not final, so the JSON code in this package can reach it; stays null until
   * set from JSON or a parcel.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel> edges;

  public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel() {
  }

  @Override
  @Nullable
  public ImmutableList<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel> getEdges() {
    return edges;
  }

  /**
   * The EdgesModel class loader lets Parcel resolve the class of each stored entry. The ArrayList
   * it returns is turned into an ImmutableList so it fits the field's type.
   */
  protected FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel(Parcel parcel) {
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList stores the list in the form that readArrayList in the Parcel constructor reads
    // back. This is the only value written, so the reading side expects nothing else in the
    // parcel.
    parcel.writeList(edges);
  }

  /**
   * Object.clone copies the reference only, so the clone and the original share one edges list;
   * being a Guava ImmutableList, it can't be changed through either of them.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModelDeserializer.getFieldMap();
  }

  /**
   * visitListField runs only when visitModel returns true, but afterVisitModel runs either way, so
   * a visitor that declines to descend still gets its closing call. The first name is the JSON key
   * and the second is the Java field.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
