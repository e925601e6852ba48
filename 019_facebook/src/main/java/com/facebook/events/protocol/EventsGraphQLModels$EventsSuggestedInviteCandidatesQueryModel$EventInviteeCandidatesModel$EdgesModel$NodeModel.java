/*
 * Holds only the id of one suggested invite candidate from an event's invitee edges, and the id
 * also serves as the primary key. The id moves through a Builder, a Parcel, a single-slot
 * flatbuffer or Jackson.
 */
package com.facebook.events.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = EventsGraphQLModels_EventsSuggestedInviteCandidatesQueryModel_EventInviteeCandidatesModel_EdgesModel_NodeModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_EventsSuggestedInviteCandidatesQueryModel_EventInviteeCandidatesModel_EdgesModel_NodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel implements EventsGraphQLInterfaces$EventsSuggestedInviteCandidatesQuery$EventInviteeCandidates$Edges$Node, Flattenable, Cloneable {
  /**
   * Android unparcels instances through this public static field; createFromParcel calls the
   * private parcel constructor, and newArray yields an array of nulls.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel>() {
    public final EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel(parcel);
    }

    public final EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel[] newArray(int size) {
      return new EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel[size];
    }
  };
  /**
   * The only data field; it may be null, and getPrimaryKey returns it as is.
   */
  @JsonProperty("id")
    @Nullable
      String id;
  // Fields
  public int cachedHashValue = 0;
  // Constructors
  public EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel() {
    // Passes a fresh Builder to the builder constructor, so id starts as whatever a new Builder
    // holds.
    this(new EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel$Builder());
  }

  private EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel(Parcel parcel) {
    // The parcel holds only this string. Android's writeString and readString both accept null, so
    // a null id comes back as null.
    this.id = parcel.readString();
  }

  /**
   * 0 signals that no file descriptors are in the parcel.
   */
  @Override
  public final int describeContents() { return 0; }
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.id);
  }

    // Getter for id.
    @Nullable
    public final String getId() {
      return id;
    }

  // Other methods
  @Override
  public final Object clone() {
    try {
      // Shallow copy; the only value shared with the original is the id String, which is
      // immutable.
      return super.clone();
    } catch (Throwable e) {
      // Any Throwable from super.clone is rethrown unchecked through sneakyThrow.
      throw sneakyThrow(e);
    }
  }

  // Custom Builder.
  private EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel(EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel$Builder builder) {
      // The builder's id is taken as is, null included.
      id = builder.id;
    }

  
  // Primary key.
  @Nullable
  public final String getPrimaryKey() {
      // The primary key is the id itself, so it is null when no id was set.
      return id;
    }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // The same static deserializer map is returned for every instance.
    return EventsGraphQLModels_EventsSuggestedInviteCandidatesQueryModel_EventInviteeCandidatesModel_EdgesModel_NodeModelDeserializer.fieldNameToJsonFieldMap;
  }
  public final int getGraphQLType() {
        // The user-with-birthday model returns this same type number.
        return 1136;
      }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // The boolean from visitModel goes unused because this model has no children.
    visitor.visitModel(this);
  }

  public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // The string is created before startObject, because the table holds only its offset.
    int offset_id = flatBufferBuilder.createString(id);
    // One slot at index 0, the index that readFromFlatBuffer reads.
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReference(0, offset_id);
    return flatBufferBuilder.endObject();
  }

  public final void readFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
    // Reads slot 0 of the table at the given offset.
    this.id = mutableFlatBuffer.getString(offset, 0);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T, inferred as RuntimeException by the caller, lets any checked exception escape
    // undeclared; the method always throws.
    throw (T) thrown;
  }
}
