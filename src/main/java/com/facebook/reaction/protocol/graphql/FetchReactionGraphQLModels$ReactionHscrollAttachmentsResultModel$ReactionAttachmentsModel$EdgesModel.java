/*
 * Holds one edge of the horizontal scroller's attachment page, which points at a single story
 * attachment model. JSON fills the node through the generated serializer pair, and a Parcel
 * carries it as one parcelable slot. It implements the scroller edge interface, so callers reach
 * the node through getNode as the interface type. accept passes the node on to a GraphQL model
 * visitor. The node may be null on any path, so readers must check it.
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
 * One attachment of a page of a unit's attachments.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionHscrollAttachmentsResultModel_ReactionAttachmentsModel_EdgesModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionHscrollAttachmentsResultModel_ReactionAttachmentsModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel implements FetchReactionGraphQLInterfaces$ReactionHscrollAttachmentsResult$ReactionAttachments$Edges, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this static field by name; it rebuilds edges through the parcel constructor and
   * sizes arrays for bulk reads.
   */
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel> CREATOR = new Parcelable.Creator<FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel>() {
    @Override
    public FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel(parcel);
    }

    @Override
    public FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel[] newArray(int size) {
      return new FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel[size];
    }
  };
  /**
   * Stored as the concrete model so it can be parceled and visited; exposed only through the
   * interface type.
   */
  @JsonProperty("node")
  @Nullable
  FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel node;

  /**
   * No-argument constructor for JSON deserialization; the node starts null.
   */
  public FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel() {
  }

  /**
   * Returns the stored model, widened to the interface type, or null when no attachment was sent.
   */
  @Nullable
  public FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment getNode() {
    return node;
  }

  /**
   * Reads the single parcelable slot written by writeToParcel; the cast holds because only that
   * model type is ever written there.
   */
  protected FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel(Parcel parcel) {
    this.node = (FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The node is the only entry in this model's parcel data, and a null node is written as null.
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same attachment model.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static field map held by the generated deserializer for this edge type.
    return FetchReactionGraphQLModels_ReactionHscrollAttachmentsResultModel_ReactionAttachmentsModel_EdgesModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Only node is visited, and only when visitModel agrees; afterVisitModel is always called
    // afterward.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
