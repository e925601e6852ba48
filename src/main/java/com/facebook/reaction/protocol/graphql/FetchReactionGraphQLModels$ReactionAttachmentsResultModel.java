/*
 * Top-level result of a reaction attachments fetch, holding a single page of attachments. It is
 * filled from JSON by the generated serializer pair and can cross Android component boundaries as
 * a Parcel holding that one nested parcelable. The getter returns the nested page as stored, so it
 * may be null when the response had no attachments block. accept passes the nested page on to a
 * GraphQL model visitor, which can then walk into its edges.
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

@JsonSerialize(using = FetchReactionGraphQLModels_ReactionAttachmentsResultModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionAttachmentsResultModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionAttachmentsResultModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * The Parcelable reader is defined in a separate class rather than inline.
   */
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionAttachmentsResultModel> CREATOR = new FetchReactionGraphQLModels$ReactionAttachmentsResultModel$1();
  /**
   * The only data in this model; null until JSON or a parcel sets it.
   */
  @JsonProperty("reaction_attachments")
  @Nullable
  FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel reactionAttachments;

  /**
   * No-argument constructor for JSON deserialization; the nested page starts null.
   */
  public FetchReactionGraphQLModels$ReactionAttachmentsResultModel() {
  }

  @Nullable
  public FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel getReactionAttachments() {
    return reactionAttachments;
  }

  /**
   * Reads back the single parcelable slot written by writeToParcel, using the nested model's class
   * loader; the cast relies on that slot's type.
   */
  protected FetchReactionGraphQLModels$ReactionAttachmentsResultModel(Parcel parcel) {
    this.reactionAttachments = (FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes the nested page, possibly null, as the parcel's only entry.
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
    return FetchReactionGraphQLModels_ReactionAttachmentsResultModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visits the nested page only when the visitor agrees to enter; afterVisitModel runs in both
    // cases.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("reaction_attachments", "reactionAttachments", reactionAttachments, this);
    }
    visitor.afterVisitModel(this);
  }
}
