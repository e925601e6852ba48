/*
 * Holds the fields shown for one profile: its GraphQL object type, id, name, tags, profile URL,
 * picture and cover photo. Jackson fills each field by its JSON key through the generated
 * deserializer, and every field may be null when its key is missing. The seven fields are written
 * to and read from an Android Parcel in one fixed order, and accept reports them to a
 * GraphQLModelVisitor in that same order. Callers reading tags get an empty list instead of null.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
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
 * A profile (person, page, group) a reaction attachment or action shows.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionProfileFieldsModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionProfileFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionProfileFieldsModel implements FetchReactionGraphQLInterfaces$ReactionProfileFields, Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionProfileFieldsModel> CREATOR = new Parcelable.Creator<FetchReactionGraphQLModels$ReactionProfileFieldsModel>() {
    @Override
    public FetchReactionGraphQLModels$ReactionProfileFieldsModel createFromParcel(Parcel parcel) {
      return new FetchReactionGraphQLModels$ReactionProfileFieldsModel(parcel);
    }

    @Override
    public FetchReactionGraphQLModels$ReactionProfileFieldsModel[] newArray(int size) {
      return new FetchReactionGraphQLModels$ReactionProfileFieldsModel[size];
    }
  };
  /**
   * Read from "__type__" and reported to the visitor through its object-type hook rather than as a
   * string or model field.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;

  @JsonProperty("id")
  @Nullable
  String id;

  @JsonProperty("name")
  @Nullable
  String name;

  /**
   * Null when the JSON has no "tags" key; getTags turns that into an empty list for callers.
   */
  @JsonProperty("tags")
  @Nullable
  ImmutableList<String> tags;

  @JsonProperty("profile_url")
  @Nullable
  String profileUrl;

  @JsonProperty("image")
  @Nullable
  FetchReactionGraphQLModels$ReactionImageFieldsModel image;

  @JsonProperty("cover_photo")
  @Nullable
  FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel coverPhoto;

  public FetchReactionGraphQLModels$ReactionProfileFieldsModel() {
  }

  @Nullable
  public GraphQLObjectType getObjectType() {
    return graphqlObjectType;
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
   * Returns the stored list, or an empty immutable list when tags is null. For example, a profile
   * sent with no "tags" key gives zero tags here rather than null.
   */
  @Nonnull
  public ImmutableList<String> getTags() {
    return tags == null ? ImmutableList.<String>of() : tags;
  }

  @Nullable
  public String getProfileUrl() {
    return profileUrl;
  }

  /** The profile's picture. */
  @Nullable
  public FetchReactionGraphQLInterfaces$ReactionImageFields getImage() {
    return image;
  }

  @Nullable
  public FetchReactionGraphQLInterfaces$ReactionProfileFields$CoverPhoto getCoverPhoto() {
    return coverPhoto;
  }

  /**
   * Reads type, id, name, tags, profile URL, image and cover photo in the exact order
   * writeToParcel writes them; moving one read shifts every later value. Tags come back through
   * readArrayList and are wrapped as an ImmutableList, while each nested model is rebuilt with its
   * own class loader.
   */
  protected FetchReactionGraphQLModels$ReactionProfileFieldsModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
    this.name = parcel.readString();
    this.tags = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.profileUrl = parcel.readString();
    this.image = (FetchReactionGraphQLModels$ReactionImageFieldsModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionImageFieldsModel.class.getClassLoader());
    this.coverPhoto = (FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Strings go through writeString and nested models through writeParcelable, both of which record
   * nulls, so absent fields come back as null after unparcelling.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeList(tags);
    parcel.writeString(profileUrl);
    parcel.writeParcelable(image, flags);
    parcel.writeParcelable(coverPhoto, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares its tags list, image and cover photo objects with the
    // original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchReactionGraphQLModels_ReactionProfileFieldsModelDeserializer.fieldMap;
  }

  /**
   * Fields are visited only when visitModel returns true, each with its JSON key first and Java
   * field name second, such as "profile_url" and "profileUrl". The raw tags field is passed, so
   * the visitor may see null where getTags would give an empty list.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitListField("tags", "tags", tags, this);
      visitor.visitStringField("profile_url", "profileUrl", profileUrl, this);
      visitor.visitModelField("image", "image", image, this);
      visitor.visitModelField("cover_photo", "coverPhoto", coverPhoto, this);
    }
    visitor.afterVisitModel(this);
  }
}
