/*
 * Carries one nullable picture URI for a tag-search profile, serialized by Jackson through the
 * named generated classes and by Android parcels as a single string. It has the same shape as the
 * picture model under suggested-friend nodes but is a separate type with its own field map. As a
 * leaf, accept reports it to the visitor and closes the visit straight away.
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

@JsonDeserialize(using = TagSearchGraphQLModels_FBTagSearchProfileModel_ProfilePictureModelDeserializer.class)
@JsonSerialize(using = TagSearchGraphQLModels_FBTagSearchProfileModel_ProfilePictureModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel
    implements TagSearchGraphQLInterfaces$FBTagSearchProfile$ProfilePicture, Cloneable {
  /**
   * Android restores pictures through this creator; createFromParcel uses the private Parcel
   * constructor and newArray allocates a typed array.
   */
  public static final Parcelable.Creator<TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel> CREATOR =
      new Parcelable.Creator<TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel>() {
    public final TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel createFromParcel(
        Parcel parcel) {
      return new TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel(parcel);
    }

    public final TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel[] newArray(
        int size) {
      return new TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel[size];
    }
  };
  /**
   * Not written to the parcel, so a restored instance has 0.
   */
  public int flags = 0;
  @JsonProperty("uri")
  @Nullable
  final String uri;

  /**
   * Delegates to the builder constructor with a new builder, taking its default uri.
   */
  private TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel() {
    this(new TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel$Builder());
  }

  @Nullable
  public String getUri() {
    return this.uri;
  }

  private TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel(Parcel parcel) {
    // Reads the one string writeToParcel writes; the two must change together.
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    // No file descriptors in the parcelled form.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.uri);
  }

  @Override
  public Object clone() {
    try {
      // Shallow field copy; since Cloneable is implemented, the catch is not expected to run.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel(TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel$Builder builder) {
    this.uri = builder.uri;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, the same for every instance.
    return TagSearchGraphQLModels_FBTagSearchProfileModel_ProfilePictureModelDeserializer.FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Always Image, whatever the uri.
    return GraphQLObjectType.ObjectType.Image;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel's result is ignored since there is nothing beneath this model to visit.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erased cast throws the caught object as-is.
    throw (T) thrown;
  }
}
