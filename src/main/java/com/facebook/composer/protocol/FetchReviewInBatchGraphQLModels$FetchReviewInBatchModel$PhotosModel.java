/*
 * Holds a review photo's id and image and carries them three ways: through Jackson, via the
 * serializer and deserializer classes named in the annotations; through Android parcels; and to a
 * GraphQLModelVisitor. writeToParcel and the parcel constructor keep the same order, id then
 * image, with the image written as its own Parcelable.
 */
package com.facebook.composer.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One photo of a review: its id and its image (photos{id,image{@DefaultImageFields}}).
 */
@JsonSerialize(using = FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PhotosModelSerializer.class)
@JsonDeserialize(using = FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PhotosModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds single objects through the parcel constructor and arrays through newArray.
   */
  public static final Parcelable.Creator<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel> CREATOR = new Parcelable.Creator<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel>() {
    @Override
    public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel createFromParcel(Parcel parcel) {
      return new FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel(parcel);
    }

    @Override
    public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel[] newArray(int size) {
      return new FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel[size];
    }
  };
  /**
   * Both fields stay null when nothing sets them.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("image")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel image;

  public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel getImage() {
    return image;
  }

  protected FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PhotosModel(Parcel parcel) {
    this.id = parcel.readString();
    // The generic readParcelable returns the image type without a cast. The image class's loader
    // lets it find that class, and a null image reads back as null.
    this.image = parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeParcelable(image, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same image object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The field map is held statically by the deserializer class and shared by every instance.
    return FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PhotosModelDeserializer.fieldsByName;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only if visitModel returns true; afterVisitModel runs either way. The
    // image is passed as a nested model.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("image", "image", image, this);
    }
    visitor.afterVisitModel(this);
  }
}
