/*
 * Holds a connection of event nodes plus its page info, and both may be null. getNodes replaces a
 * null list with an empty ImmutableList and stores it, while getPageInfo returns null as is.
 * packIntoBuffer writes both children before opening a two-slot table, and initFromBuffer reads
 * the same slots back. The parcel path writes the list and then the page info, and the constructor
 * reads them in that order. accept descends into both children only when the visitor asks.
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
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedProfileCalendarEventsModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedProfileCalendarEventsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  public static final Parcelable.Creator<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel>() {
    @Override
    public EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel(parcel);
    }

    @Override
    public EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel[] newArray(int size) {
      return new EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel[size];
    }
  };
  /**
   * Null until it is set by JSON, the parcel, the buffer or getNodes. Methods inside the class
   * read the field directly, so packIntoBuffer and writeToParcel can still see null here.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel> nodes;
  @JsonProperty("page_info")
  @Nullable
  EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$PageInfoModel pageInfo;

  public EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel() {
  }

  protected EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel(Parcel parcel) {
    // readArrayList needs the node class's loader to rebuild each element. The result goes through
    // ImmutableListHelper.toImmutableList, so the field keeps its ImmutableList type.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class.getClassLoader()));
    // Read second because writeToParcel writes the page info after the list.
    this.pageInfo = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$PageInfoModel) parcel.readParcelable(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$PageInfoModel.class.getClassLoader());
  }

  public ImmutableList<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel> getNodes() {
    // Fills a missing list lazily. For example, a model parsed from JSON without nodes returns a
    // list of size 0 and keeps that same list for the next call.
    if (nodes == null) {
      nodes = ImmutableList.of();
    }
    return nodes;
  }

  @Nullable
  public EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$PageInfoModel getPageInfo() {
    return pageInfo;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // Both child offsets are produced before startObject, so slots 0 and 1 can hold references to
    // data that is already written.
    int offset0 = builder.createFlattenableList(nodes);
    int offset1 = builder.createFlattenable(pageInfo);
    builder.startObject(2);
    builder.addReference(0, offset0);
    builder.addReference(1, offset1);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Slot 0 holds the node list and slot 1 the page info, the same indexes packIntoBuffer used.
    this.nodes = ImmutableListHelper.toImmutableList(flatBuffer.getFlattenableList(position, 0, EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel.class));
    this.pageInfo = flatBuffer.getFlattenable(position, 1, EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$PageInfoModel.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The list goes first and the page info second, mirroring the read order of the Parcel
    // constructor.
    parcel.writeList(nodes);
    parcel.writeParcelable(pageInfo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedProfileCalendarEventsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true, and each call passes the JSON key
    // and then the Java field name; afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }
}
