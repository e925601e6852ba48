/*
 * Holds one actor of a story attachment: its object type tag, name and profile picture. Jackson
 * fills it from the annotated JSON keys, Android flattens it into a Parcel and rebuilds it, and a
 * GraphQLModelVisitor can walk it. writeToParcel and the Parcel constructor must handle the three
 * fields in one order (type, then name, then picture), because a Parcel gives values back by
 * position.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionStoryAttachmentStoryFragmentModel_ActorsModelDeserializer.class)
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionStoryAttachmentStoryFragmentModel_ActorsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel implements FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment$Actors, Cloneable {
  /**
   * Android looks this field up by the name CREATOR when it rebuilds an instance from a Parcel.
   */
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel> CREATOR = new FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel$1();
  /**
   * Filled from the "__type__" key; it is parcelled and visited but has no getter in this class.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("profile_picture")
  @Nullable
  FetchReactionGraphQLModels$ReactionImageFieldsModel profilePicture;

  public FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel() {
  }

  @Nullable
  public final String getName() {
    return this.name;
  }

  @Nullable
  public final FetchReactionGraphQLModels$ReactionImageFieldsModel getProfilePicture() {
    return this.profilePicture;
  }

  /**
   * Reads in the order writeToParcel wrote: type, name, picture. Each nested parcelable is read
   * with its own class's loader so its class can be found.
   */
  protected FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.name = parcel.readString();
    this.profilePicture = (FetchReactionGraphQLModels$ReactionImageFieldsModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionImageFieldsModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    // Zero means the parcelled form holds no file descriptors.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeParcelable(this.graphqlObjectType, i);
    parcel.writeString(this.name);
    parcel.writeParcelable(this.profilePicture, i);
  }

  /**
   * Object.clone copies fields shallowly, so the copy shares its name and profile picture model
   * with the original. Any throwable is passed on unchanged through rethrow$.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static map, which the deserializer owns.
    return FetchReactionGraphQLModels_ReactionStoryAttachmentStoryFragmentModel_ActorsModelDeserializer.fieldMap;
  }

  public final GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Actor;
  }

  /**
   * The three fields are visited only when visitModel returns true, but afterVisitModel runs in
   * either case. Each call passes the JSON key, then the Java field name, then the value.
   */
  public final void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
      visitor.visitStringField("name", "name", this.name, this);
      visitor.visitModelField("profile_picture", "profilePicture", this.profilePicture, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
