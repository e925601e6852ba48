/*
 * Holds a group's id and name, converts them to and from JSON, an Android Parcel and a flat
 * buffer, and lets a visitor walk both strings. Because both fields are strings, the parcel and
 * flat buffer readers depend only on position: reading them in the wrong order would swap id and
 * name without any error.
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

@JsonSerialize(using = EventsGraphQLModels_EventCommonFragmentModel_CreatedForGroupModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventCommonFragmentModel_CreatedForGroupModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel implements EventsGraphQLInterfaces$EventCommonFragment$CreatedForGroup, Flattenable, Cloneable {
  /**
   * Android rebuilds this model from a parcel through this creator and its protected constructor.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel>() {
    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel[] newArray(int size) {
      return new EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;

  public EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel() {
  }

  /**
   * Reads the id and then the name, matching writeToParcel; a null string written by writeString
   * is read back as null.
   */
  protected EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
  }

  @Nullable
  @Override
  public String getId() {
    return id;
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // Both strings are written before startObject(2), because a table cannot be open while strings
    // are created.
    int offset0 = builder.createString(id);
    int offset1 = builder.createString(name);
    builder.startObject(2);
    builder.addReference(0, offset0);
    builder.addReference(1, offset1);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Slot 0 is the id and slot 1 the name, as in packIntoBuffer.
    this.id = flatBuffer.getString(position, 0);
    this.name = flatBuffer.getString(position, 1);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy; both fields refer to the same String objects as the source.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The deserializer's static map, shared by all instances.
    return EventsGraphQLModels_EventCommonFragmentModel_CreatedForGroupModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The strings are reported only when visitModel returns true; afterVisitModel is called
    // regardless.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
    }
    visitor.afterVisitModel(this);
  }
}
