/*
 * Describes a place through five fields: a GraphQL object type, an id, a name and two nested
 * models, one for location and one for address. The fields travel in a fixed order through JSON, a
 * Parcel, a five-slot flat buffer table and a visitor walk. Nested models are handed to the
 * builder and the parcel as whole objects. The object type is stored in the buffer only by its
 * name and is rebuilt from that name on read.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_EventPlaceModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventPlaceModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventPlaceModel implements EventsGraphQLInterfaces$EventPlace, Flattenable, Cloneable {
  public static final Parcelable.Creator<EventsGraphQLModels$EventPlaceModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventPlaceModel>() {
    @Override
    public EventsGraphQLModels$EventPlaceModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventPlaceModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventPlaceModel[] newArray(int size) {
      return new EventsGraphQLModels$EventPlaceModel[size];
    }
  };
  /**
   * Nullable, like every field here. Each getter returns its field as is, without substituting a
   * default.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("location")
  @Nullable
  EventsGraphQLModels$EventPlaceModel$LocationModel location;
  @JsonProperty("address")
  @Nullable
  EventsGraphQLModels$EventPlaceModel$AddressModel address;

  public EventsGraphQLModels$EventPlaceModel() {
  }

  protected EventsGraphQLModels$EventPlaceModel(Parcel parcel) {
    // Reads must match writeToParcel's order: type, id, name, location, address. Each
    // readParcelable gets the class loader of the expected type so it can build that class.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
    this.name = parcel.readString();
    this.location = (EventsGraphQLModels$EventPlaceModel$LocationModel) parcel.readParcelable(EventsGraphQLModels$EventPlaceModel$LocationModel.class.getClassLoader());
    this.address = (EventsGraphQLModels$EventPlaceModel$AddressModel) parcel.readParcelable(EventsGraphQLModels$EventPlaceModel$AddressModel.class.getClassLoader());
  }

  @Nullable
  @Override
  public GraphQLObjectType getGraphQLObjectType() {
    return graphqlObjectType;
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

  @Nullable
  @Override
  public EventsGraphQLModels$EventPlaceModel$LocationModel getLocation() {
    return location;
  }

  @Nullable
  @Override
  public EventsGraphQLModels$EventPlaceModel$AddressModel getAddress() {
    return address;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // Everything the table references is built before startObject. The object type becomes a
    // string of its name, or null when no type is set.
    int offset0 = builder.createString(graphqlObjectType != null ? graphqlObjectType.getName() : null);
    int offset1 = builder.createString(id);
    int offset2 = builder.createString(name);
    int offset3 = builder.createFlattenable(location);
    int offset4 = builder.createFlattenable(address);
    // Five slots, 0 to 4, matching the offsets in order. initFromBuffer must use the same numbers,
    // or fields would be read into the wrong place.
    builder.startObject(5);
    builder.addReference(0, offset0);
    builder.addReference(1, offset1);
    builder.addReference(2, offset2);
    builder.addReference(3, offset3);
    builder.addReference(4, offset4);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Rebuilds the type from the stored name with new GraphQLObjectType(name); an empty slot
    // leaves graphqlObjectType null. Any state of the type beyond its name is not kept by this
    // path.
    String typeName0 = flatBuffer.getString(position, 0);
    this.graphqlObjectType = typeName0 != null ? new GraphQLObjectType(typeName0) : null;
    this.id = flatBuffer.getString(position, 1);
    this.name = flatBuffer.getString(position, 2);
    this.location = flatBuffer.getFlattenable(position, 3, EventsGraphQLModels$EventPlaceModel$LocationModel.class);
    this.address = flatBuffer.getFlattenable(position, 4, EventsGraphQLModels$EventPlaceModel$AddressModel.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The parcel keeps the whole GraphQLObjectType via writeParcelable, unlike the buffer, which
    // keeps only its name.
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeParcelable(location, flags);
    parcel.writeParcelable(address, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares its location and address objects with the original, so a
    // change to one nested model shows in both.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventPlaceModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The type is reported with visitObjectTypeField and the nested models with visitModelField.
      // Whether the walk descends into location and address is up to the visitor.
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitModelField("location", "location", location, this);
      visitor.visitModelField("address", "address", address, this);
    }
    visitor.afterVisitModel(this);
  }
}
