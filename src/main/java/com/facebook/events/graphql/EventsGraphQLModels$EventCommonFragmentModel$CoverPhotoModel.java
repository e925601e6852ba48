/*
 * Wraps a single cover photo model and moves it between JSON, an Android Parcel and a flat buffer.
 * In each form the photo's own encoding is nested inside this one: the parcel stores it as a
 * parcelable, the flat buffer stores a reference to its table, and accept passes it to the visitor
 * as a model field. A null photo is allowed in every form.
 */
package com.facebook.events.graphql;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_EventCommonFragmentModel_CoverPhotoModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventCommonFragmentModel_CoverPhotoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel implements EventsGraphQLInterfaces$EventCommonFragment$CoverPhoto, Flattenable, Cloneable {
  public static final Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel>() {
    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel[] newArray(int size) {
      return new EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel[size];
    }
  };
  @JsonProperty("photo")
  @Nullable
  EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel photo;

  public EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel() {
  }

  protected EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel(Parcel parcel) {
    // readParcelable rebuilds the nested photo through its CREATOR, using the photo class's loader
    // so the class can be found; a null photo written by writeParcelable is read back as null.
    this.photo = (EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel.class.getClassLoader());
  }

  @Nullable
  @Override
  public EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel getPhoto() {
    return photo;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // The photo's offset must exist before startObject(1), since no nested object can be written
    // while this table is open.
    int offset0 = builder.createFlattenable(photo);
    builder.startObject(1);
    builder.addReference(0, offset0);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Slot 0 matches the single addReference in packIntoBuffer.
    this.photo = flatBuffer.getFlattenable(position, 0, EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeParcelable records the photo's class and then has it write itself with these flags.
    parcel.writeParcelable(photo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same photo object, so a change made to that photo shows
    // in both.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventCommonFragmentModel_CoverPhotoModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The photo is visited only when visitModel returns true; afterVisitModel runs in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("photo", "photo", photo, this);
    }
    visitor.afterVisitModel(this);
  }
}
