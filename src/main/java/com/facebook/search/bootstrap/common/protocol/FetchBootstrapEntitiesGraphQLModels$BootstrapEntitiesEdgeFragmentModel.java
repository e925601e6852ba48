/*
 * Holds the list of edges of the bootstrap entities connection. The deserializer fills the list
 * from the "edges" key, and its field map records EdgesModel as the element type. In Parcel form
 * the list is written with writeList, read back with readArrayList and then turned into an
 * ImmutableList. The loader copies this list into its result, which works because each EdgesModel
 * implements the Edges interface.
 */
package com.facebook.search.bootstrap.common.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The bootstrap entities connection.
 */
@JsonDeserialize(using = FetchBootstrapEntitiesGraphQLModels_BootstrapEntitiesEdgeFragmentModelDeserializer.class)
public final class FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel> CREATOR =
      new Parcelable.Creator<FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel>() {
        @Override
        public FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel createFromParcel(Parcel parcel) {
          return new FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel(parcel);
        }

        @Override
        public FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel[] newArray(int size) {
          return new FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel[size];
        }
      };

  /**
   * Null until set; the loader treats a null list the same as an empty one.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel> edges;

  public FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel() {
  }

  FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel(Parcel parcel) {
    // The EdgesModel class loader lets readArrayList rebuild each edge through its creator.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel.class.getClassLoader()));
  }

  @Nullable
  public ImmutableList<FetchBootstrapEntitiesGraphQLModels$BootstrapEntitiesEdgeFragmentModel$EdgesModel> getEdges() {
    return edges;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchBootstrapEntitiesGraphQLModels_BootstrapEntitiesEdgeFragmentModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The list goes to visitListField rather than visitModelField, with the JSON key, the field
      // name and the value.
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
