/*
 * Top-level answer of the trending-entities query, wrapping one nested TrendingEntitiesModel under
 * the JSON key trending_entities. JSON passes through the annotated serializer and deserializer,
 * and a Parcel passes through CREATOR, writeToParcel and the Parcel constructor, which handle the
 * single child in matching order. accept gives the child to the visitor as a model field instead
 * of walking into it itself.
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

@JsonSerialize(using = FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModelSerializer.class)
@JsonDeserialize(using = FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel implements FetchTrendingEntitiesGraphQLInterfaces$FetchTrendingEntities, Cloneable {
  /**
   * createFromParcel delegates to the protected Parcel constructor; Android looks up this public
   * static field by name when it unparcels the model.
   */
  public static final Parcelable.Creator<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel> CREATOR = new Parcelable.Creator<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel>() {
    @Override
    public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel createFromParcel(Parcel parcel) {
      return new FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel(parcel);
    }

    @Override
    public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel[] newArray(int size) {
      return new FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel[size];
    }
  };
  /**
   * Maps the trending_entities key to this field; package-private so the JSON code in the same
   * package can set and read it.
   */
  @JsonProperty("trending_entities")
  @Nullable
  FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel trendingEntities;

  public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel() {
  }

  @Override
  @Nullable
  public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel getTrendingEntities() {
    return trendingEntities;
  }

  protected FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel(Parcel parcel) {
    // readParcelable reads the class name that writeParcelable stored and resolves it with the
    // TrendingEntitiesModel class loader. A null child written by writeToParcel comes back as
    // null.
    this.trendingEntities = (FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel) parcel.readParcelable(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // flags are passed on unchanged, so the child writes itself, edges included, in the same
    // context as this parent.
    parcel.writeParcelable(trendingEntities, flags);
  }

  /**
   * Shallow: the clone points at the same TrendingEntitiesModel instance, so a change made to that
   * child through one model shows through the other.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModelDeserializer.getFieldMap();
  }

  /**
   * The child is reported through visitModelField only when visitModel returns true.
   * afterVisitModel is called whether or not the child was visited.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("trending_entities", "trendingEntities", trendingEntities, this);
    }
    visitor.afterVisitModel(this);
  }
}
