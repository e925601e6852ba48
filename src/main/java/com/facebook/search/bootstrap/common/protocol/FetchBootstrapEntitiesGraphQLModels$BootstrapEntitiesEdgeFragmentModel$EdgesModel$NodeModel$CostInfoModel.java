/*
 * Carries one cost value between JSON, Parcel and the visitor. The deserializer named in the
 * annotation fills the field from the "cost" key. writeToParcel and the Parcel constructor move it
 * as a single double.
 */
package com.facebook.search.bootstrap.common.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The ranking cost of a bootstrap entity.
 */
@JsonDeserialize(using = FetchBootstrapEntitiesGraphQLModels_BootstrapEntitiesEdgeFragmentModel_EdgesModel_NodeModel_CostInfoModelDeserializer.class)
public final class FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel$CostInfoModel implements FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges$Node$CostInfo, Cloneable {
  /**
   * Android calls this creator to rebuild the model from a Parcel, through the package-private
   * Parcel constructor.
   */
  public static final Parcelable.Creator<FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel$CostInfoModel> CREATOR =
      new Parcelable.Creator<FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel$CostInfoModel>() {
        @Override
        public FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel$CostInfoModel createFromParcel(Parcel parcel) {
          return new FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel$CostInfoModel(parcel);
        }

        @Override
        public FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel$CostInfoModel[] newArray(int size) {
          return new FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel$CostInfoModel[size];
        }
      };

  /**
   * Until the deserializer or the Parcel constructor sets it, a new model holds 0.0.
   */
  @JsonProperty("cost")
  double cost;

  public FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel$CostInfoModel() {
  }

  /**
   * Must read exactly what writeToParcel writes, one double, or later reads from the same Parcel
   * would be out of step.
   */
  FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel$NodeModel$CostInfoModel(Parcel parcel) {
    this.cost = parcel.readDouble();
  }

  @Override
  public double getCost() {
    return cost;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeDouble(cost);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow field copy, which is allowed because the class implements
    // Cloneable.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchBootstrapEntitiesGraphQLModels_BootstrapEntitiesEdgeFragmentModel_EdgesModel_NodeModel_CostInfoModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // With no nested models, nothing is visited between visitModel and afterVisitModel, and
    // afterVisitModel runs whatever visitModel returns.
    if (visitor.visitModel(this)) {
    }
    visitor.afterVisitModel(this);
  }
}
