/*
 * Describes one person related to an attachment action by a nullable id, name and url, set by
 * Jackson or read from a Parcel. The parent action model keeps a list of these and parcels that
 * list with writeList, which works because each element is itself Parcelable. writeToParcel writes
 * id, name, url, and the Parcel constructor reads the three strings back in that order. accept
 * reports the strings to a GraphQLModelVisitor, and getJsonFields returns the deserializer's
 * static field map.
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
 * The people an attachment action is about.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModel_RelatedUsersModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModel_RelatedUsersModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel implements FetchReactionGraphQLInterfaces$ReactionStoryAttachmentActionFragment$RelatedUsers, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Creator that delegates to the Parcel constructor; newArray returns an array of nulls of the
   * requested size.
   */
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel> CREATOR = new Parcelable.Creator<FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel>() {
    @Override
    public FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel createFromParcel(Parcel parcel) {
      return new FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel(parcel);
    }

    @Override
    public FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel[] newArray(int size) {
      return new FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel[size];
    }
  };
  /**
   * Like name and url, this stays null when the JSON omits it; the getters pass that null on.
   */
  @JsonProperty("id")
  @Nullable
  String id;

  @JsonProperty("name")
  @Nullable
  String name;

  @JsonProperty("url")
  @Nullable
  String url;

  public FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getUrl() {
    return url;
  }

  /**
   * Reads the three strings in the order writeToParcel writes them. Reordering either method
   * without the other would, for instance, put a url into name.
   */
  protected FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
    this.url = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Defines the parcel layout the constructor above depends on: first id, then name, then url.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeString(url);
  }

  /**
   * Shallow copy: the clone shares the same string instances, which cannot change.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModel_RelatedUsersModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The three string fields are reported only when visitModel returns true; afterVisitModel is
    // called either way, so begin and end calls stay paired.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitStringField("url", "url", url, this);
    }
    visitor.afterVisitModel(this);
  }
}
