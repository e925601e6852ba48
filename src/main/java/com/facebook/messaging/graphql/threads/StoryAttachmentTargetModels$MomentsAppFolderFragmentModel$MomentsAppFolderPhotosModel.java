/*
 * Holds a single integer count from a GraphQL response and carries it through three paths: Jackson
 * JSON through the serializer and deserializer named in the annotations, an Android Parcel, and a
 * GraphQLModelVisitor. The Parcel path writes and reads only that one int, so writeToParcel and
 * the Parcel constructor must stay in step. getJsonFields returns the deserializer's static
 * key-to-field map rather than building one.
 */
package com.facebook.messaging.graphql.threads;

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

@JsonSerialize(using = StoryAttachmentTargetModels_MomentsAppFolderFragmentModel_MomentsAppFolderPhotosModelSerializer.class)
@JsonDeserialize(using = StoryAttachmentTargetModels_MomentsAppFolderFragmentModel_MomentsAppFolderPhotosModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel implements StoryAttachmentTargetInterfaces$MomentsAppFolderFragment$MomentsAppFolderPhotos, Cloneable {
  /**
   * Rebuilds instances through the protected Parcel constructor; newArray only allocates an array
   * whose slots are all null.
   */
  public static final Parcelable.Creator<StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel> CREATOR = new Parcelable.Creator<StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel>() {
    @Override
    public StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel createFromParcel(Parcel parcel) {
      return new StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel(parcel);
    }

    @Override
    public StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel[] newArray(int size) {
      return new StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel[size];
    }
  };
  /**
   * Is 0 in any instance made by the no-arg constructor until something assigns it.
   */
  @JsonProperty("count")
  int count;

  public StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel() {
  }

  @Override
  public int getCount() {
    return count;
  }

  /**
   * Reads back the one int that writeToParcel writes; any field added later must be read here in
   * the same order it is written.
   */
  protected StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel(Parcel parcel) {
    this.count = parcel.readInt();
  }

  @Override
  public int describeContents() {
    // 0 is the Parcelable flag set for contents that hold no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, and with only an int field the copy shares no state with
    // the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading this static field forces the deserializer class to initialise, which also registers
    // it in the global cache.
    return StoryAttachmentTargetModels_MomentsAppFolderFragmentModel_MomentsAppFolderPhotosModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // count is passed to the visitor only when visitModel returns true, but afterVisitModel runs
    // in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }
}
