/*
 * Holds the id and name of a group tied to an attachment action, as two nullable strings set by
 * Jackson or read from a Parcel. writeToParcel writes id and then name, and the Parcel constructor
 * reads them back in that order; swapping either side would put the name into id. accept reports
 * both strings to a GraphQLModelVisitor as string fields. getJsonFields hands out the
 * deserializer's static map of JSON fields, which is the same map for every instance.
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
 * The group an attachment action is about.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModel_GroupModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModel_GroupModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$GroupModel implements FetchReactionGraphQLInterfaces$ReactionStoryAttachmentActionFragment$Group, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Creator that delegates to the Parcel constructor so reading stays in one place.
   */
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$GroupModel> CREATOR = new Parcelable.Creator<FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$GroupModel>() {
    @Override
    public FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$GroupModel createFromParcel(Parcel parcel) {
      return new FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$GroupModel(parcel);
    }

    @Override
    public FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$GroupModel[] newArray(int size) {
      return new FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$GroupModel[size];
    }
  };
  /**
   * Either string stays null when the JSON lacks it; writeString and readString carry a null
   * through a parcel as null.
   */
  @JsonProperty("id")
  @Nullable
  String id;

  @JsonProperty("name")
  @Nullable
  String name;

  public FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$GroupModel() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  /**
   * Reads in the order writeToParcel writes: first id, then name. A group written with id "7" and
   * no name reads back as id "7" and name null.
   */
  protected FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$GroupModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
  }

  /**
   * Field-by-field copy: the clone and the original refer to the same immutable strings.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModel_GroupModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Each string is reported with both its JSON key and its Java field name, but only when
    // visitModel returns true; afterVisitModel always follows.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
    }
    visitor.afterVisitModel(this);
  }
}
