/*
 * Wraps the reaction results of a retriggered query in a model that satisfies the
 * ReactionRetriggerQuery interface. It is filled by Jackson through the annotated serializer and
 * deserializer, or restored from a Parcel. Its only state is the nullable reactionResults object,
 * which writeToParcel writes and the Parcel constructor reads back from the same single slot.
 * accept hands that object to a GraphQLModelVisitor, and getJsonFields returns the deserializer's
 * static field map, so all instances share one map.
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
 * The units of a retriggered reaction session.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionRetriggerQueryModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionRetriggerQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionRetriggerQueryModel implements FetchReactionGraphQLInterfaces$ReactionRetriggerQuery, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Creator that delegates to the Parcel constructor; newArray only allocates an array of nulls.
   */
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionRetriggerQueryModel> CREATOR = new Parcelable.Creator<FetchReactionGraphQLModels$ReactionRetriggerQueryModel>() {
    @Override
    public FetchReactionGraphQLModels$ReactionRetriggerQueryModel createFromParcel(Parcel parcel) {
      return new FetchReactionGraphQLModels$ReactionRetriggerQueryModel(parcel);
    }

    @Override
    public FetchReactionGraphQLModels$ReactionRetriggerQueryModel[] newArray(int size) {
      return new FetchReactionGraphQLModels$ReactionRetriggerQueryModel[size];
    }
  };
  /**
   * Bound to the JSON key reaction_results. A response without that key leaves it null, and
   * getReactionResults returns the null unchanged.
   */
  @JsonProperty("reaction_results")
  @Nullable
  FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel reactionResults;

  public FetchReactionGraphQLModels$ReactionRetriggerQueryModel() {
  }

  @Nullable
  public FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel getReactionResults() {
    return reactionResults;
  }

  /**
   * Must stay in step with writeToParcel: a new field has to be read here at the same position
   * where it is written there.
   */
  protected FetchReactionGraphQLModels$ReactionRetriggerQueryModel(Parcel parcel) {
    this.reactionResults = (FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(reactionResults, flags);
  }

  /**
   * Shallow copy: the clone and the original point at the same results object.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchReactionGraphQLModels_ReactionRetriggerQueryModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the field is visited at all; afterVisitModel is called in both
    // cases.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("reaction_results", "reactionResults", reactionResults, this);
    }
    visitor.afterVisitModel(this);
  }
}
