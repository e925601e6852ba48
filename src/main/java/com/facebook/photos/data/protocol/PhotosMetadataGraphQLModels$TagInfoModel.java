/*
 * Models one photo tag as a time, a remove permission and two optional nested models for position
 * and tagger. fromGraphQLTag and toGraphQLTag convert it to and from the GraphQLPhotoTag graph
 * type, copying field by field. They build a nested model or builder only when the source part is
 * non-null, so a missing location or tagger stays null in both directions. Parcel transport writes
 * and reads time, the flag, location and tagger in that one order. accept walks only the two
 * nested models.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLActor$Builder;
import com.facebook.graphql.model.GraphQLPhotoTag;
import com.facebook.graphql.model.GraphQLPhotoTag$Builder;
import com.facebook.graphql.model.GraphQLVect2;
import com.facebook.graphql.model.GraphQLVect2$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * One tag of a photo: where on the photo it sits, who tagged, when, and whether the viewer may
 * remove it.
 */
@JsonDeserialize(using = PhotosMetadataGraphQLModels_TagInfoModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_TagInfoModelSerializer.class)
public final class PhotosMetadataGraphQLModels$TagInfoModel
    implements PhotosMetadataGraphQLInterfaces$TagInfo, Cloneable {
  public static final Parcelable.Creator<PhotosMetadataGraphQLModels$TagInfoModel> CREATOR =
      new Parcelable.Creator<PhotosMetadataGraphQLModels$TagInfoModel>() {
        @Override
        public PhotosMetadataGraphQLModels$TagInfoModel createFromParcel(Parcel parcel) {
          return new PhotosMetadataGraphQLModels$TagInfoModel(parcel);
        }

        @Override
        public PhotosMetadataGraphQLModels$TagInfoModel[] newArray(int size) {
          return new PhotosMetadataGraphQLModels$TagInfoModel[size];
        }
      };

  @JsonProperty("time")
  long time;
  @JsonProperty("can_viewer_remove_tag")
  boolean canViewerRemoveTag;
  @JsonProperty("location")
  @Nullable
  PhotosMetadataGraphQLModels$TagInfoModel$LocationModel location;
  @JsonProperty("tagger")
  @Nullable
  PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel tagger;

  public PhotosMetadataGraphQLModels$TagInfoModel() {
  }

  /**
   * Reads the fields in the order writeToParcel writes them.
   */
  PhotosMetadataGraphQLModels$TagInfoModel(Parcel parcel) {
    this.time = parcel.readLong();
    // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and only a
    // read of exactly 1 yields true.
    this.canViewerRemoveTag = parcel.readByte() == 1;
    // Nested models are written with writeParcelable, which records null. A tag without a location
    // therefore reads back with a null location rather than an empty one.
    this.location = parcel.readParcelable(
        PhotosMetadataGraphQLModels$TagInfoModel$LocationModel.class.getClassLoader());
    this.tagger = parcel.readParcelable(
        PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel.class.getClassLoader());
  }

  public long getTime() {
    return time;
  }

  public boolean getCanViewerRemoveTag() {
    return canViewerRemoveTag;
  }

  @Nullable
  public PhotosMetadataGraphQLModels$TagInfoModel$LocationModel getLocation() {
    return location;
  }

  @Nullable
  public PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel getTagger() {
    return tagger;
  }

  /**
   * The model of a legacy tag; null for null.
   */
  @Deprecated
  @Nullable
  public static PhotosMetadataGraphQLModels$TagInfoModel fromGraphQLTag(
      @Nullable GraphQLPhotoTag tag) {
    if (tag == null) {
      return null;
    }
    // The nested x, y, graphqlObjectType and name fields are package-private, so this class, in
    // the same package, sets them directly.
    PhotosMetadataGraphQLModels$TagInfoModel model = new PhotosMetadataGraphQLModels$TagInfoModel();
    model.time = tag.getTime();
    model.canViewerRemoveTag = tag.getCanViewerRemoveTag();
    // Example: a tag whose location is (0.3, 0.7) gives a LocationModel with x=0.3 and y=0.7; with
    // a null location the model's location stays null.
    if (tag.getLocation() != null) {
      model.location = new PhotosMetadataGraphQLModels$TagInfoModel$LocationModel();
      model.location.x = tag.getLocation().getX();
      model.location.y = tag.getLocation().getY();
    }
    if (tag.getTagger() != null) {
      model.tagger = new PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel();
      // The actor's getObjectType value goes into the field that JSON names __type__.
      model.tagger.graphqlObjectType = tag.getTagger().getObjectType();
      model.tagger.name = tag.getTagger().getName();
    }
    return model;
  }

  /**
   * The legacy tag of this model.
   */
  @Deprecated
  public GraphQLPhotoTag toGraphQLTag() {
    // The builder fields time, canViewerRemoveTag, location and tagger are assigned directly;
    // setters are used only on the nested Vect2 and Actor builders.
    GraphQLPhotoTag$Builder builder = new GraphQLPhotoTag$Builder();
    builder.time = time;
    builder.canViewerRemoveTag = canViewerRemoveTag;
    if (location != null) {
      GraphQLVect2$Builder vect = new GraphQLVect2$Builder();
      vect.setX(location.getX());
      vect.setY(location.getY());
      // Each nested builder is built before it is stored, so the photo tag builder receives
      // finished GraphQLVect2 and GraphQLActor values.
      builder.location = vect.build();
    }
    if (tagger != null) {
      GraphQLActor$Builder actor = new GraphQLActor$Builder();
      actor.setObjectType(tagger.getGraphqlObjectType());
      actor.setName(tagger.getName());
      builder.tagger = actor.build();
    }
    return builder.build();
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return PhotosMetadataGraphQLModels_TagInfoModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Null nested models are skipped, and time and canViewerRemoveTag are not passed to the
      // visitor.
      if (location != null) {
        location.accept(visitor);
      }
      if (tagger != null) {
        tagger.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same LocationModel and TaggerModel objects, so changing a
    // nested field through one is seen through the other.
    return super.clone();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The order here must match the Parcel constructor: long, byte, location, tagger.
    parcel.writeLong(time);
    parcel.writeByte((byte) (canViewerRemoveTag ? 1 : 0));
    parcel.writeParcelable(location, flags);
    parcel.writeParcelable(tagger, flags);
  }
}
