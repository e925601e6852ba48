/*
 * Holds a connection of owned event nodes together with an int count. getNodes replaces a null
 * list with an empty ImmutableList and stores it, while count is a primitive that reads 0 when
 * absent. Both values keep one order everywhere. The parcel writes count and then the list, and
 * reads them back in that order. packIntoBuffer puts count in slot 0 and the list reference in
 * slot 1. accept visits count before nodes when visitModel returns true.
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

@JsonSerialize(using = EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModel_OwnedEventsModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModel_OwnedEventsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  public static final Parcelable.Creator<EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel>() {
    @Override
    public EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel(parcel);
    }

    @Override
    public EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel[] newArray(int size) {
      return new EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel[size];
    }
  };
  /**
   * Kept as received; nothing here checks it against the size of nodes, so, for example, a count
   * of 12 with a list of 3 stays as is.
   */
  @JsonProperty("count")
  int count;
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel> nodes;

  public EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel() {
  }

  protected EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel(Parcel parcel) {
    // count is read first because writeToParcel writes it first.
    this.count = parcel.readInt();
    // Rebuilds the node list with the node class's loader and wraps it as an ImmutableList.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class.getClassLoader()));
  }

  public int getCount() {
    return count;
  }

  public ImmutableList<EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel> getNodes() {
    // A missing list becomes an empty one that is stored. A second call then returns the same
    // instance, and a later writeToParcel writes an empty list rather than null.
    if (nodes == null) {
      nodes = ImmutableList.of();
    }
    return nodes;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // Only the list needs an offset, and it is built before the table opens. The int goes straight
    // into its slot, so there is an offset1 but no offset0.
    int offset1 = builder.createFlattenableList(nodes);
    builder.startObject(2);
    // The last argument is a default of 0, matched by the default of 0 in initFromBuffer's getInt,
    // so a count of 0 round-trips as 0.
    builder.addInt(0, count, 0);
    builder.addReference(1, offset1);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // The default of 0 here must stay equal to the one passed to addInt.
    this.count = flatBuffer.getInt(position, 0, 0);
    this.nodes = ImmutableListHelper.toImmutableList(flatBuffer.getFlattenableList(position, 1, EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel.class));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes the int and then the list, the order in which the Parcel constructor reads them.
    parcel.writeInt(count);
    parcel.writeList(nodes);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModel_OwnedEventsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // count and nodes are visited only when visitModel returns true; afterVisitModel runs either
    // way.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
