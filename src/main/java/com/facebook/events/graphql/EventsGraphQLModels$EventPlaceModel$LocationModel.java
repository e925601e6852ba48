/*
 * Holds a point as latitude and longitude doubles plus a nullable time zone string. Moves these
 * three values between JSON, a Parcel, a three-slot flat buffer table and a visitor. The parcel,
 * buffer and visitor paths all take the fields in the same order: latitude, longitude, timezone.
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

@JsonSerialize(using = EventsGraphQLModels_EventPlaceModel_LocationModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventPlaceModel_LocationModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventPlaceModel$LocationModel implements EventsGraphQLInterfaces$EventPlace$Location, Flattenable, Cloneable {
  public static final Parcelable.Creator<EventsGraphQLModels$EventPlaceModel$LocationModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventPlaceModel$LocationModel>() {
    @Override
    public EventsGraphQLModels$EventPlaceModel$LocationModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventPlaceModel$LocationModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventPlaceModel$LocationModel[] newArray(int size) {
      return new EventsGraphQLModels$EventPlaceModel$LocationModel[size];
    }
  };
  /**
   * Primitive doubles, so an absent value is 0.0 rather than null. Inside this model, a point at
   * 0.0, 0.0 cannot be told apart from one that was never set.
   */
  @JsonProperty("latitude")
  double latitude;
  @JsonProperty("longitude")
  double longitude;
  @JsonProperty("timezone")
  @Nullable
  String timezone;

  public EventsGraphQLModels$EventPlaceModel$LocationModel() {
  }

  protected EventsGraphQLModels$EventPlaceModel$LocationModel(Parcel parcel) {
    // Must stay in step with writeToParcel: two doubles, then a string. Swapping the first two
    // reads would silently exchange latitude and longitude.
    this.latitude = parcel.readDouble();
    this.longitude = parcel.readDouble();
    this.timezone = parcel.readString();
  }

  @Override
  public double getLatitude() {
    return latitude;
  }

  @Override
  public double getLongitude() {
    return longitude;
  }

  @Nullable
  @Override
  public String getTimezone() {
    return timezone;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // Only the string needs an offset built ahead of startObject; the doubles are stored inline in
    // slots 0 and 1. Offsets are named after their slot, hence offset2 for slot 2.
    int offset2 = builder.createString(timezone);
    builder.startObject(3);
    // The third argument is the default, and getDouble in initFromBuffer uses the same 0.0. So a
    // value equal to it, e.g. latitude 0.0, reads back as 0.0 whether or not the builder stored
    // it.
    builder.addDouble(0, latitude, 0.0);
    builder.addDouble(1, longitude, 0.0);
    builder.addReference(2, offset2);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    this.latitude = flatBuffer.getDouble(position, 0, 0.0);
    this.longitude = flatBuffer.getDouble(position, 1, 0.0);
    this.timezone = flatBuffer.getString(position, 2);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeDouble(latitude);
    parcel.writeDouble(longitude);
    parcel.writeString(timezone);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventPlaceModel_LocationModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitDoubleField("latitude", "latitude", latitude, this);
      visitor.visitDoubleField("longitude", "longitude", longitude, this);
      visitor.visitStringField("timezone", "timezone", timezone, this);
    }
    // Runs even when visitModel returned false, so every visitModel call is paired with an
    // afterVisitModel call.
    visitor.afterVisitModel(this);
  }
}
