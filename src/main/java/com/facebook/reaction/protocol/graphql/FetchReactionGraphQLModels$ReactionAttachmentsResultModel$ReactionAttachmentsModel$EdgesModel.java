/*
 * Holds one edge of a story's reaction attachment list: a sort key string and the node model it
 * points to. Both fields come from JSON through the generated serializer pair, or from a Parcel
 * read in the same order writeToParcel writes them. accept passes the node, but not the sort key,
 * to a GraphQL model visitor. The getters add no defaults, so both may return null.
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
 * One reaction attachment of a page: its node (the story it shows) and its sort key.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModel_EdgesModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * The Parcelable reader is defined in a separate class rather than inline.
   */
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel> CREATOR = new FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$1();

  /**
   * Ordering key for the edge as sent by the server; it is kept only as an opaque string.
   */
  @JsonProperty("sort_key")
  @Nullable
  String sortKey;

  @JsonProperty("node")
  @Nullable
  FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel node;

  /**
   * No-argument constructor for JSON deserialization; both fields start null.
   */
  public FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel() {
  }

  /**
   * Reads the sort key first and the node second, matching writeToParcel; swapping either side
   * breaks every read.
   */
  protected FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel(Parcel parcel) {
    this.sortKey = parcel.readString();
    // The node's own class loader is passed so its parcelable can be rebuilt, and the cast relies
    // on writeToParcel storing that type.
    this.node = (FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel.class.getClassLoader());
  }

  @Nullable
  public String getSortKey() {
    return this.sortKey;
  }

  @Nullable
  public FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel getNode() {
    return this.node;
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Write order must stay sort key, then node, to match the parcel constructor.
    parcel.writeString(this.sortKey);
    parcel.writeParcelable(this.node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same node instance.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static field map held by the generated deserializer class for this edge type.
    return FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModel_EdgesModelDeserializer.fieldsByJsonName;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Only node is passed on when the visitor agrees to enter; afterVisitModel is called either
    // way.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("node", "node", this.node, this);
    }
    visitor.afterVisitModel(this);
  }
}
