/*
 * Top-level result of a request for a reaction unit's profile attachments: it only wraps the
 * attachments connection under the JSON key "reaction_attachments". Jackson fills it through the
 * generated deserializer, an Android Parcel carries it as one nested parcelable, and accept hands
 * it to a GraphQLModelVisitor as a model field.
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
 * A page of a reaction unit's profile attachments.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionProfileAttachmentsResultModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionProfileAttachmentsResultModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel> CREATOR = new Parcelable.Creator<FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel>() {
    @Override
    public FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel createFromParcel(Parcel parcel) {
      return new FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel(parcel);
    }

    @Override
    public FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel[] newArray(int size) {
      return new FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel[size];
    }
  };
  /**
   * Null when the response lacks "reaction_attachments"; the getter returns it as is, without an
   * empty default.
   */
  @JsonProperty("reaction_attachments")
  @Nullable
  FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel reactionAttachments;

  public FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel() {
  }

  @Nullable
  public FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel getReactionAttachments() {
    return reactionAttachments;
  }

  /**
   * Mirrors writeToParcel's single writeParcelable call, using the connection model's class loader
   * to rebuild the nested page.
   */
  protected FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel(Parcel parcel) {
    this.reactionAttachments = (FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A null connection is written as a null marker and read back as null.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(reactionAttachments, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The clone shares the same connection object with the original, since Object.clone does not
    // copy nested models.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the generated deserializer's static field table rather than a per-instance map.
    return FetchReactionGraphQLModels_ReactionProfileAttachmentsResultModelDeserializer.fieldsByJsonName;
  }

  /**
   * The connection is visited only if visitModel returns true; afterVisitModel runs either way.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("reaction_attachments", "reactionAttachments", reactionAttachments, this);
    }
    visitor.afterVisitModel(this);
  }
}
