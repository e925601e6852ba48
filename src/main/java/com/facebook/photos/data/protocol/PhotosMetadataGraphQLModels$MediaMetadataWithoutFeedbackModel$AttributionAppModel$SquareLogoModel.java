/*
 * Wraps the single nullable uri of a square logo and carries it through JSON, an Android Parcel
 * and a GraphQLModelVisitor. Jackson fills uri via the generated deserializer named in the
 * annotations. writeToParcel and the Parcel constructor write and read it as one string, and
 * accept reports it to a visitor under both its JSON name and its Java name.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AttributionAppModel_SquareLogoModelSerializer.class)
@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AttributionAppModel_SquareLogoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$SquareLogoModel implements PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$AttributionApp$SquareLogo, Cloneable {
  public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$SquareLogoModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$SquareLogoModel>() {
    @Override
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$SquareLogoModel createFromParcel(Parcel parcel) {
      return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$SquareLogoModel(parcel);
    }

    @Override
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$SquareLogoModel[] newArray(int size) {
      return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$SquareLogoModel[size];
    }
  };
  /**
   * Stays null until Jackson, the Parcel constructor or package code sets it; getUri passes a null
   * through unchanged.
   */
  @JsonProperty("uri")
  @Nullable
  String uri;

  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$SquareLogoModel() {
  }

  @Override
  @Nullable
  public String getUri() {
    return uri;
  }

  protected PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$SquareLogoModel(Parcel parcel) {
    // Reads the one string writeToParcel wrote, and a null uri comes back as null. Any added field
    // needs the same position in both methods.
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(uri);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map itself, so every instance hands out the same object.
    return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AttributionAppModel_SquareLogoModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the uri is skipped, but afterVisitModel still runs, so each
    // model gets a matched pair of calls.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
    }
    visitor.afterVisitModel(this);
  }
}
