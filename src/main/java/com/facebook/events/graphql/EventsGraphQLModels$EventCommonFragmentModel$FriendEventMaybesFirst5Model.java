/*
 * Holds a viewer friend count together with a list of edges, each wrapping one user. It converts
 * both fields between JSON, a parcel and a flat buffer. Every path keeps the count ahead of the
 * list: parcel order, table slots 0 and 1, and visitor calls. getEdges turns a null list into a
 * stored empty list.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_EventCommonFragmentModel_FriendEventMaybesFirst5ModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventCommonFragmentModel_FriendEventMaybesFirst5ModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model implements EventsGraphQLInterfaces$EventCommonFragment$FriendEventMaybesFirst5, Flattenable, Cloneable {
  /**
   * Android finds this creator by the name CREATOR when unparceling the model on its own or as
   * part of a parent.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model>() {
    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model(parcel);
    }

    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model[] newArray(int size) {
      return new EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model[size];
    }
  };
  /**
   * A primitive int, so a model created by the no-argument constructor and never filled holds 0,
   * not null.
   */
  @JsonProperty("viewer_friend_count")
  int viewerFriendCount;
  @JsonProperty("edges")
  @Nullable
  ImmutableList<EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel> edges;

  public EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model() {
  }

  protected EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model(Parcel parcel) {
    // Parcel reads must follow write order. For count 7 and two edges, writeToParcel puts 7 first
    // and then the list. Reading the list first would treat the int as list data and misread both
    // fields.
    this.viewerFriendCount = parcel.readInt();
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel.class.getClassLoader()));
  }

  @Override
  public int getViewerFriendCount() {
    return viewerFriendCount;
  }

  @Override
  public ImmutableList<EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel> getEdges() {
    // Mutates the model on read, so after this call a later pack or parcel write emits an empty
    // list where it would otherwise have written null.
    if (edges == null) {
      edges = ImmutableList.of();
    }
    return edges;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // The list offset is created before startObject because a table can only refer to data that is
    // already in the buffer. The int needs no offset, since it is stored inline.
    int offset1 = builder.createFlattenableList(edges);
    builder.startObject(2);
    // The last argument is the default, paired with the default given to getInt in initFromBuffer.
    // Both must change together so that a round trip returns the same count.
    builder.addInt(0, viewerFriendCount, 0);
    builder.addReference(1, offset1);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    this.viewerFriendCount = flatBuffer.getInt(position, 0, 0);
    // Slot 1 holds the list because slot 0 is taken by the count, as in packIntoBuffer.
    this.edges = ImmutableListHelper.toImmutableList(flatBuffer.getFlattenableList(position, 1, EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel.class));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(viewerFriendCount);
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy is shallow: the count is copied by value and the immutable edges list is shared.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventCommonFragmentModel_FriendEventMaybesFirst5ModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Fields are reported in declaration order, the same order the table slots use.
      visitor.visitIntField("viewer_friend_count", "viewerFriendCount", viewerFriendCount, this);
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
