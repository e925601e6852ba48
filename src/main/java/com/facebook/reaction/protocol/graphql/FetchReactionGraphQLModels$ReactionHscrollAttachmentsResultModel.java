/*
 * Top-level result of the horizontal scroller's attachment fetch, wrapping one page of
 * attachments. JSON fills it through the generated serializer pair, and the page round-trips
 * through a Parcel as a single parcelable slot. The getter widens the stored page to its interface
 * type and may return null when the response had no attachments block. accept passes the page to a
 * GraphQL model visitor, whose own accept then walks its edges and paging info in turn.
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
 * A page of a reaction unit's attachments for the horizontal scroller.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionHscrollAttachmentsResultModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionHscrollAttachmentsResultModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this static field by name; it rebuilds results through the parcel constructor
   * and sizes arrays for bulk reads.
   */
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel> CREATOR = new Parcelable.Creator<FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel>() {
    @Override
    public FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel createFromParcel(Parcel parcel) {
      return new FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel(parcel);
    }

    @Override
    public FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel[] newArray(int size) {
      return new FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel[size];
    }
  };
  /**
   * Stored as the concrete page model so it can be parceled and visited; it is the only data here.
   */
  @JsonProperty("reaction_attachments")
  @Nullable
  FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel reactionAttachments;

  /**
   * No-argument constructor for JSON deserialization; the page starts null.
   */
  public FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel() {
  }

  /**
   * Returns the stored page through the interface type, or null when no attachments block came
   * back.
   */
  @Nullable
  public FetchReactionGraphQLInterfaces$ReactionHscrollAttachmentsResult$ReactionAttachments getReactionAttachments() {
    return reactionAttachments;
  }

  /**
   * Reads the one parcelable slot written by writeToParcel with the page model's class loader; the
   * cast relies on that slot's type.
   */
  protected FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel(Parcel parcel) {
    this.reactionAttachments = (FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A null page is written as null and read back as null.
    parcel.writeParcelable(reactionAttachments, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same nested page.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static field map held by the generated deserializer for this type.
    return FetchReactionGraphQLModels_ReactionHscrollAttachmentsResultModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Descends into the page only when visitModel agrees; afterVisitModel is always called so
    // visitors can close the model.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("reaction_attachments", "reactionAttachments", reactionAttachments, this);
    }
    visitor.afterVisitModel(this);
  }
}
