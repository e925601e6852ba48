/*
 * Holds one edge of a units connection, whose only state is a nullable story node. It is filled by
 * Jackson through the serializer and deserializer named in the annotations, or rebuilt from an
 * Android Parcel. The Parcel constructor and writeToParcel must move the same fields in the same
 * order, which here is just the node. accept lets a GraphQLModelVisitor walk the node, and
 * getJsonFields exposes the deserializer's static field map keyed by JSON name.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One unit of a reaction_units connection.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionQueryFragmentModel_ReactionUnitsModel_EdgesModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionQueryFragmentModel_ReactionUnitsModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Parcel entry point; it delegates to the protected Parcel constructor, so the reading logic
   * lives in one place.
   */
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$EdgesModel> CREATOR = new Parcelable.Creator<FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$EdgesModel>() {
    @Override
    public FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$EdgesModel(parcel);
    }

    @Override
    public FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$EdgesModel[] newArray(int size) {
      return new FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$EdgesModel[size];
    }
  };
  /**
   * Stays null when the JSON has no node; writeParcelable and readParcelable carry a null through
   * a parcel as null.
   */
  @JsonProperty("node")
  @Nullable
  FetchReactionGraphQLModels$ReactionStoryFragmentModel node;

  public FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$EdgesModel() {
  }

  @Nullable
  public FetchReactionGraphQLModels$ReactionStoryFragmentModel getNode() {
    return node;
  }

  /**
   * Reads exactly what writeToParcel writes. The story model's class loader lets the nested
   * Parcelable be rebuilt.
   */
  protected FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$EdgesModel(Parcel parcel) {
    this.node = (FetchReactionGraphQLModels$ReactionStoryFragmentModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(node, flags);
  }

  /**
   * Object.clone copies fields shallowly, so the clone shares the same node instance with the
   * original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchReactionGraphQLModels_ReactionQueryFragmentModel_ReactionUnitsModel_EdgesModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The node is offered to the visitor only when visitModel returns true, but afterVisitModel
    // runs either way, so those two calls always come in pairs.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
