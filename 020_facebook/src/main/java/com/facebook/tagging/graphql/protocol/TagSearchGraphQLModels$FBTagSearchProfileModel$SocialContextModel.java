/*
 * Holds a single nullable text value attached to a tag-search profile, taken from the JSON key
 * text. It round-trips through Jackson via the named generated serializer and deserializer and
 * through Android parcels as one string. Instances are built from a builder or a parcel and do not
 * change afterwards apart from flags. As a leaf, accept has no children to walk.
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

@JsonDeserialize(using = TagSearchGraphQLModels_FBTagSearchProfileModel_SocialContextModelDeserializer.class)
@JsonSerialize(using = TagSearchGraphQLModels_FBTagSearchProfileModel_SocialContextModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel
    implements TagSearchGraphQLInterfaces$FBTagSearchProfile$SocialContext, Cloneable {
  /**
   * Creator used by Android to rebuild this model; createFromParcel calls the private Parcel
   * constructor and newArray allocates a typed array.
   */
  public static final Parcelable.Creator<TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel> CREATOR =
      new Parcelable.Creator<TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel>() {
    public final TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel createFromParcel(
        Parcel parcel) {
      return new TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel(parcel);
    }

    public final TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel[] newArray(
        int size) {
      return new TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel[size];
    }
  };
  /**
   * Outside the parcel layout, so restored instances hold 0.
   */
  public int flags = 0;
  @JsonProperty("text")
  @Nullable
  final String text;

  /**
   * Uses a fresh builder, so text starts at the builder's default.
   */
  private TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel() {
    this(new TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel$Builder());
  }

  @Nullable
  public String getText() {
    return this.text;
  }

  private TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel(Parcel parcel) {
    // Matches writeToParcel's single writeString; both sides must stay in step.
    this.text = parcel.readString();
  }

  @Override
  public int describeContents() {
    // The parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.text);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy of the one field.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel(TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel$Builder builder) {
    this.text = builder.text;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Static map from the deserializer, shared across instances.
    return TagSearchGraphQLModels_FBTagSearchProfileModel_SocialContextModelDeserializer.FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Always reports TextWithEntities.
    return GraphQLObjectType.ObjectType.TextWithEntities;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The boolean from visitModel does not matter here because there are no children;
    // afterVisitModel follows at once.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Unchecked, erased cast rethrows the original throwable.
    throw (T) thrown;
  }
}
