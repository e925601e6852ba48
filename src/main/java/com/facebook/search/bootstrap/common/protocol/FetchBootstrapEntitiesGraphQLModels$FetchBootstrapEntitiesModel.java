/*
 * The root of the answer to the bootstrap entities query, holding the connection read from the
 * "bootstrap_entities" key. BootstrapEntitiesLoader takes this model from the executor and reads
 * getBootstrapEntities. It returns an empty list when the model or the connection is null. In
 * Parcel form the model is the connection alone, written with writeValue and rebuilt with
 * readValue through the connection's own creator.
 */
package com.facebook.search.bootstrap.common.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The viewer with its bootstrap entities: the answer of FetchBootstrapEntities.
 */
@JsonDeserialize(using = FetchBootstrapEntitiesGraphQLModels_FetchBootstrapEntitiesModelDeserializer.class)
public final class FetchBootstrapEntitiesGraphQLModels$FetchBootstrapEntitiesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchBootstrapEntitiesGraphQLModels$FetchBootstrapEntitiesModel> CREATOR =
      new Parcelable.Creator<FetchBootstrapEntitiesGraphQLModels$FetchBootstrapEntitiesModel>() {
        @Override
        public FetchBootstrapEntitiesGraphQLModels$FetchBootstrapEntitiesModel createFromParcel(Parcel parcel) {
          return new FetchBootstrapEntitiesGraphQLModels$FetchBootstrapEntitiesModel(parcel);
        }

        @Override
        public FetchBootstrapEntitiesGraphQLModels$FetchBootstrapEntitiesModel[] newArray(int size) {
          return new FetchBootstrapEntitiesGraphQLModels$FetchBootstrapEntitiesModel[size];
        }
      };

  /**
   * Null when unset, and the loader then returns an empty list.
   */
  @JsonProperty("bootstrap_entities")
  @Nullable
  FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel bootstrapEntities;

  public FetchBootstrapEntitiesGraphQLModels$FetchBootstrapEntitiesModel() {
  }

  FetchBootstrapEntitiesGraphQLModels$FetchBootstrapEntitiesModel(Parcel parcel) {
    // Reads the single value writeToParcel writes; the connection's class loader lets readValue
    // find its type.
    this.bootstrapEntities = (FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel) parcel.readValue(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel.class.getClassLoader());
  }

  @Nullable
  public FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel getBootstrapEntities() {
    return bootstrapEntities;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(bootstrapEntities);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // This model's JSON field map is kept in its deserializer class, and this returns it.
    return FetchBootstrapEntitiesGraphQLModels_FetchBootstrapEntitiesModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Only the connection is handed to the visitor, between visitModel and afterVisitModel.
      visitor.visitModelField("bootstrap_entities", "bootstrapEntities", bootstrapEntities, this);
    }
    visitor.afterVisitModel(this);
  }
}
