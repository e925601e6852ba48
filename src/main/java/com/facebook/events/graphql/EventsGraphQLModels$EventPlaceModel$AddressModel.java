/*
 * Wraps a single nullable address string and carries it across four forms: JSON through the
 * annotated generated serializer and deserializer, an Android Parcel, a one-slot flat buffer table
 * and a visitor walk. Each form reads or writes only fullAddress.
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

@JsonSerialize(using = EventsGraphQLModels_EventPlaceModel_AddressModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventPlaceModel_AddressModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventPlaceModel$AddressModel implements EventsGraphQLInterfaces$EventPlace$Address, Flattenable, Cloneable {
  public static final Parcelable.Creator<EventsGraphQLModels$EventPlaceModel$AddressModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventPlaceModel$AddressModel>() {
    @Override
    public EventsGraphQLModels$EventPlaceModel$AddressModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventPlaceModel$AddressModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventPlaceModel$AddressModel[] newArray(int size) {
      return new EventsGraphQLModels$EventPlaceModel$AddressModel[size];
    }
  };
  @JsonProperty("full_address")
  @Nullable
  String fullAddress;

  public EventsGraphQLModels$EventPlaceModel$AddressModel() {
  }

  protected EventsGraphQLModels$EventPlaceModel$AddressModel(Parcel parcel) {
    // Reads the one string that writeToParcel writes. Parcel strings round-trip null as null.
    this.fullAddress = parcel.readString();
  }

  @Nullable
  @Override
  public String getFullAddress() {
    return fullAddress;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // The string is created before the table is opened and then linked into slot 0 as a reference.
    // initFromBuffer reads that same slot 0 with getString.
    int offset0 = builder.createString(fullAddress);
    builder.startObject(1);
    builder.addReference(0, offset0);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    this.fullAddress = flatBuffer.getString(position, 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(fullAddress);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy; the only field is an immutable String, so sharing it needs no deep copy.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field map, so every instance shares one map.
    return EventsGraphQLModels_EventPlaceModel_AddressModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the field is visited, and afterVisitModel runs either way. The
    // field is reported under both its JSON key and its Java field name.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("full_address", "fullAddress", fullAddress, this);
    }
    visitor.afterVisitModel(this);
  }
}
