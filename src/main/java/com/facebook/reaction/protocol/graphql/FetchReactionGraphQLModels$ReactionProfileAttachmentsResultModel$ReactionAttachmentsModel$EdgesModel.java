/*
 * Wraps one edge of a paged connection: a single node holding a profile attachment. Jackson sets
 * the node from the JSON key "node" through the generated deserializer; it stays null when the key
 * is missing. The node travels through an Android Parcel as one nested parcelable and is reported
 * to a GraphQLModelVisitor as a model field.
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
 * One profile of a page of a unit's profile attachments.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionProfileAttachmentsResultModel_ReactionAttachmentsModel_EdgesModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionProfileAttachmentsResultModel_ReactionAttachmentsModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel> CREATOR = new Parcelable.Creator<FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel>() {
    @Override
    public FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel(parcel);
    }

    @Override
    public FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel[] newArray(int size) {
      return new FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel[size];
    }
  };
  /**
   * The node may be null when the response has no "node" key; getNode passes that null through
   * unchanged.
   */
  @JsonProperty("node")
  @Nullable
  FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel node;

  public FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel() {
  }

  @Nullable
  public FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel getNode() {
    return node;
  }

  /**
   * Reads the single nested node with the attachment model's class loader, mirroring the one
   * writeParcelable call in writeToParcel.
   */
  protected FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel(Parcel parcel) {
    this.node = (FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionProfileAttachmentFragmentModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * writeParcelable writes a null marker when node is null, so the constructor reads back null
   * rather than failing.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone and the original point at the same node object.
    return super.clone();
  }

  /**
   * Hands back the generated deserializer's static field table, shared by all instances.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchReactionGraphQLModels_ReactionProfileAttachmentsResultModel_ReactionAttachmentsModel_EdgesModelDeserializer.fieldMap;
  }

  /**
   * When visitModel returns false the node is skipped, but afterVisitModel still runs so the
   * visitor's enter and leave calls stay paired.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
