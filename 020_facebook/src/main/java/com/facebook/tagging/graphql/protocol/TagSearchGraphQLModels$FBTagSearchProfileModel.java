/*
 * Describes one tag-search result profile: its GraphQL type, an id, a name, and two nested models
 * for the picture and the social_context text. The builder, Jackson and parcel paths fill the same
 * five fields, and the parcel path reads them in exactly the order writeToParcel writes them.
 * accept visits the profile and then, if allowed, the picture before the social context.
 */
package com.facebook.tagging.graphql.protocol;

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

@JsonDeserialize(using = TagSearchGraphQLModels_FBTagSearchProfileModelDeserializer.class)
@JsonSerialize(using = TagSearchGraphQLModels_FBTagSearchProfileModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TagSearchGraphQLModels$FBTagSearchProfileModel
    implements TagSearchGraphQLInterfaces$FBTagSearchProfile, Cloneable {
  /**
   * Android rebuilds profiles through this creator; createFromParcel calls the private Parcel
   * constructor and newArray allocates a typed array.
   */
  public static final Parcelable.Creator<TagSearchGraphQLModels$FBTagSearchProfileModel> CREATOR = new Parcelable.Creator<TagSearchGraphQLModels$FBTagSearchProfileModel>() {
    public final TagSearchGraphQLModels$FBTagSearchProfileModel createFromParcel(Parcel parcel) {
      return new TagSearchGraphQLModels$FBTagSearchProfileModel(parcel);
    }

    public final TagSearchGraphQLModels$FBTagSearchProfileModel[] newArray(int size) {
      return new TagSearchGraphQLModels$FBTagSearchProfileModel[size];
    }
  };
  /**
   * Not parcelled, so a profile read from a parcel starts at 0.
   */
  public int flags = 0;
  /**
   * Filled from the JSON key __type__; unlike getObjectType, which is fixed, this holds the type
   * sent with the data and may be null.
   */
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  final String id;
  @JsonProperty("name")
  @Nullable
  final String name;
  @JsonProperty("profile_picture")
  @Nullable
  final TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel profilePicture;
  @JsonProperty("social_context")
  @Nullable
  final TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel socialContext;

  /**
   * Delegates to the builder constructor, so all five fields take a new builder's defaults.
   */
  private TagSearchGraphQLModels$FBTagSearchProfileModel() {
    this(new TagSearchGraphQLModels$FBTagSearchProfileModel$Builder());
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return this.graphqlObjectType;
  }

  @Nullable
  public String getId() {
    return this.id;
  }

  @Nullable
  public String getName() {
    return this.name;
  }

  @Nullable
  public TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel getProfilePicture() {
    return this.profilePicture;
  }

  @Nullable
  public TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel getSocialContext() {
    return this.socialContext;
  }

  private TagSearchGraphQLModels$FBTagSearchProfileModel(Parcel parcel) {
    // Order type, id, name, picture, social context must match writeToParcel exactly; changing one
    // method without the other shifts every later field.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
    this.name = parcel.readString();
    // Each nested model is read with its own class's loader so Android can find its creator; nulls
    // written out come back as null.
    this.profilePicture = (TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel) parcel.readParcelable(TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel.class.getClassLoader());
    this.socialContext = (TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel) parcel.readParcelable(TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // No file descriptors inside this parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The type is written through GraphQLObjectType's own parcel format rather than as a string.
    parcel.writeParcelable(this.graphqlObjectType, flags);
    parcel.writeString(this.id);
    parcel.writeString(this.name);
    parcel.writeParcelable(this.profilePicture, flags);
    parcel.writeParcelable(this.socialContext, flags);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone shares the type, picture and social context objects with the
      // original.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private TagSearchGraphQLModels$FBTagSearchProfileModel(TagSearchGraphQLModels$FBTagSearchProfileModel$Builder builder) {
    this.graphqlObjectType = builder.graphqlObjectType;
    this.id = builder.id;
    this.name = builder.name;
    this.profilePicture = builder.profilePicture;
    this.socialContext = builder.socialContext;
  }

  /**
   * Another accessor for id; getId and getProfileId always agree.
   */
  @Nullable
  public String getProfileId() {
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Shared static field map from the deserializer.
    return TagSearchGraphQLModels_FBTagSearchProfileModelDeserializer.FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Always Profile, independent of the graphqlObjectType field.
    return GraphQLObjectType.ObjectType.Profile;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // If visitModel returns false both children are skipped; otherwise each is visited only when
    // non-null, picture first, then social context.
    if (visitor.visitModel(this)) {
      if (this.profilePicture != null) {
        this.profilePicture.accept(visitor);
      }
      if (this.socialContext != null) {
        this.socialContext.accept(visitor);
      }
    }
    // Closes this profile's visit after any children have finished.
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erased cast rethrows without wrapping.
    throw (T) thrown;
  }
}
