/*
 * Holds one trending entity edge: tracking and promote text strings plus a nested entity node and
 * a nested query, all nullable. JSON fills the fields by the annotated keys, a Parcel carries them
 * in a fixed order with the nested models written as parcelables, and a visitor receives the
 * strings as string fields and the nested models as model fields. The Parcel constructor and
 * writeToParcel must stay in step.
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

@JsonSerialize(using = FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModelSerializer.class)
@JsonDeserialize(using = FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel implements FetchTrendingEntitiesGraphQLInterfaces$FetchTrendingEntities$TrendingEntities$Edges, Cloneable {
  /**
   * Android calls createFromParcel to rebuild an edge, which in turn rebuilds its nested node and
   * query; newArray gives a null-filled array of the requested size.
   */
  public static final Parcelable.Creator<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel> CREATOR = new Parcelable.Creator<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel>() {
    @Override
    public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel createFromParcel(Parcel parcel) {
      return new FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel(parcel);
    }

    @Override
    public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel[] newArray(int size) {
      return new FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel[size];
    }
  };
  @JsonProperty("tracking")
  @Nullable
  String tracking;
  @JsonProperty("promote_text")
  @Nullable
  String promoteText;
  /**
   * Read from the JSON "node" object into the concrete node model type, which getNode also
   * returns.
   */
  @JsonProperty("node")
  @Nullable
  FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel node;
  @JsonProperty("query")
  @Nullable
  FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel query;

  public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel() {
  }

  @Override
  @Nullable
  public String getTracking() {
    return tracking;
  }

  @Override
  @Nullable
  public String getPromoteText() {
    return promoteText;
  }

  @Override
  @Nullable
  public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel getNode() {
    return node;
  }

  @Override
  @Nullable
  public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel getQuery() {
    return query;
  }

  protected FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel(Parcel parcel) {
    this.tracking = parcel.readString();
    this.promoteText = parcel.readString();
    // Each nested model is read with its own class's loader so the Parcel can find its creator; a
    // null written for an absent node or query reads back as null. The casts hold only if
    // writeToParcel wrote these same types in this order.
    this.node = (FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel) parcel.readParcelable(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel.class.getClassLoader());
    this.query = (FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel) parcel.readParcelable(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(tracking);
    parcel.writeString(promoteText);
    // writeParcelable stores the nested model's class name and then calls its writeToParcel, which
    // is why the reader needs a class loader.
    parcel.writeParcelable(node, flags);
    parcel.writeParcelable(query, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow: the clone points to the same node and query objects, so the two edges share their
    // nested models.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Delegates to the edge deserializer's static field map.
    return FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Nested models are handed to visitModelField even when null; none of the four fields is
    // reported unless visitModel returns true, and afterVisitModel always follows.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("tracking", "tracking", tracking, this);
      visitor.visitStringField("promote_text", "promoteText", promoteText, this);
      visitor.visitModelField("node", "node", node, this);
      visitor.visitModelField("query", "query", query, this);
    }
    visitor.afterVisitModel(this);
  }
}
