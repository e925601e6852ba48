/*
 * A cover photo with a nullable id and three nullable image models for the low-resolution,
 * portrait and landscape renditions. Unlike the other models here, it implements a photo interface
 * rather than Parcelable and GraphQLVisitableModel directly. The four fields move in one fixed
 * order, id then low-res, portrait and landscape. That order holds through writeToParcel and the
 * Parcel constructor, through flat buffer slots 0 to 3, and through accept. A new field must take
 * the same position in every one of these.
 */
package com.facebook.events.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_EventCommonFragmentModel_CoverPhotoModel_PhotoModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventCommonFragmentModel_CoverPhotoModel_PhotoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel implements EventsGraphQLInterfaces$EventCommonFragment$CoverPhoto$Photo, Flattenable, Cloneable {
  /**
   * Android looks up this static CREATOR to unparcel photos. createFromParcel passes the Parcel to
   * the protected constructor, which reads the four fields in write order.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel>() {
    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel[] newArray(int size) {
      return new EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("imageLowres")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel imageLowres;
  @JsonProperty("imagePortrait")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel imagePortrait;
  @JsonProperty("imageLandscape")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel imageLandscape;

  public EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel() {
  }

  protected EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel(Parcel parcel) {
    this.id = parcel.readString();
    // Each image model is read with its class's loader so its CREATOR can be found. The three
    // reads must stay in the order that writeToParcel used, or the renditions would be swapped.
    this.imageLowres = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
    this.imagePortrait = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
    this.imageLandscape = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel getImageLowres() {
    return imageLowres;
  }

  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel getImagePortrait() {
    return imagePortrait;
  }

  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel getImageLandscape() {
    return imageLandscape;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // All four child offsets are produced before startObject(4). The table itself then holds only
    // references, in slots 0 to 3.
    int offset0 = builder.createString(id);
    int offset1 = builder.createFlattenable(imageLowres);
    int offset2 = builder.createFlattenable(imagePortrait);
    int offset3 = builder.createFlattenable(imageLandscape);
    // Four slots, one per field. If a field is added, the count must rise and the new reference
    // must get the next index.
    builder.startObject(4);
    builder.addReference(0, offset0);
    builder.addReference(1, offset1);
    builder.addReference(2, offset2);
    builder.addReference(3, offset3);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Slot indexes 0 to 3 mirror packIntoBuffer. For example, slot 2 is read as imagePortrait
    // because packIntoBuffer put offset2 there.
    this.id = flatBuffer.getString(position, 0);
    this.imageLowres = flatBuffer.getFlattenable(position, 1, CommonGraphQLModels$DefaultImageFieldsModel.class);
    this.imagePortrait = flatBuffer.getFlattenable(position, 2, CommonGraphQLModels$DefaultImageFieldsModel.class);
    this.imageLandscape = flatBuffer.getFlattenable(position, 3, CommonGraphQLModels$DefaultImageFieldsModel.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    // The caller's flags pass through to each nested image model.
    parcel.writeParcelable(imageLowres, flags);
    parcel.writeParcelable(imagePortrait, flags);
    parcel.writeParcelable(imageLandscape, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the three image model objects with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventCommonFragmentModel_CoverPhotoModel_PhotoModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns true, the id is visited as a string and each image is visited as a
    // nested model the visitor can enter. afterVisitModel always runs.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("imageLowres", "imageLowres", imageLowres, this);
      visitor.visitModelField("imagePortrait", "imagePortrait", imagePortrait, this);
      visitor.visitModelField("imageLandscape", "imageLandscape", imageLandscape, this);
    }
    visitor.afterVisitModel(this);
  }
}
