/*
 * Holds the answer to a reaction query: the session id and the list of units the server returned.
 * Jackson fills both from "session_id" and "units" through the generated deserializer. An Android
 * Parcel carries the session id as a string and the units as a generic list, in that order, and
 * accept reports both to a GraphQLModelVisitor. Callers reading units get an empty list instead of
 * null, while the parcel and the visitor see the raw field.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The units of a reaction session, with the session id the server answered for.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionQueryFragmentModel_ReactionResultsModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionQueryFragmentModel_ReactionResultsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel> CREATOR = new Parcelable.Creator<FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel>() {
    @Override
    public FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel createFromParcel(Parcel parcel) {
      return new FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel(parcel);
    }

    @Override
    public FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel[] newArray(int size) {
      return new FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel[size];
    }
  };
  /**
   * Null when the response carries no "session_id"; the getter returns it unchanged.
   */
  @JsonProperty("session_id")
  @Nullable
  String sessionId;

  /**
   * Each element is a full story fragment model; the field is null when the JSON has no "units"
   * key.
   */
  @JsonProperty("units")
  @Nullable
  ImmutableList<FetchReactionGraphQLModels$ReactionStoryFragmentModel> units;

  public FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel() {
  }

  @Nullable
  public String getSessionId() {
    return sessionId;
  }

  /** Empty when the server sent none. */
  @Nonnull
  public ImmutableList<FetchReactionGraphQLModels$ReactionStoryFragmentModel> getUnits() {
    return units == null ? ImmutableList.<FetchReactionGraphQLModels$ReactionStoryFragmentModel>of() : units;
  }

  /**
   * Reads the session id first and the units second, as writeToParcel writes them. readArrayList
   * uses the story model's class loader so each parcelled unit can be rebuilt, and the list is
   * then wrapped as an ImmutableList.
   */
  protected FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel(Parcel parcel) {
    this.sessionId = parcel.readString();
    this.units = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * writeList writes each unit as a list element; the order must match the Parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(sessionId);
    parcel.writeList(units);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies only references, so the clone shares the same immutable units list.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchReactionGraphQLModels_ReactionQueryFragmentModel_ReactionResultsModelDeserializer.fieldMap;
  }

  /**
   * The two fields are visited only if visitModel returns true; afterVisitModel runs either way.
   * The raw units field is passed, so the visitor may see null where getUnits gives an empty list.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("session_id", "sessionId", sessionId, this);
      visitor.visitListField("units", "units", units, this);
    }
    visitor.afterVisitModel(this);
  }
}
