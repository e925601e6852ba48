/*
 * Groups one page of suggested-event nodes with the paging info for that page. Data enters through
 * Jackson, a Parcel, a flat buffer or a builder and leaves by the matching writers. The nested
 * PageInfoModel and each node are read and written through their own methods as part of this
 * object. A visitor walks the nodes in list order and then the page info, but only when visitModel
 * accepts this object. Callers of getNodes always receive a list, never null.
 */
package com.facebook.events.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.events.graphql.EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = EventsGraphQLModels_SuggestedEventCutModel_EventsModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_SuggestedEventCutModel_EventsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$SuggestedEventCutModel$EventsModel implements EventsGraphQLInterfaces$SuggestedEventCut$Events, Flattenable, Cloneable {
    public static final Parcelable.Creator<EventsGraphQLModels$SuggestedEventCutModel$EventsModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$SuggestedEventCutModel$EventsModel>() {
        @Override
        public final EventsGraphQLModels$SuggestedEventCutModel$EventsModel createFromParcel(Parcel parcel) {
            return new EventsGraphQLModels$SuggestedEventCutModel$EventsModel(parcel);
        }

        @Override
        public final EventsGraphQLModels$SuggestedEventCutModel$EventsModel[] newArray(int size) {
            return new EventsGraphQLModels$SuggestedEventCutModel$EventsModel[size];
        }
    };
    public int offset = 0;
    /**
     * Can be null when set other than through the builder constructor; getNodes hides that case
     * from callers.
     */
    @JsonProperty("nodes")
    @Nullable
    ImmutableList<EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel> nodes;
    @JsonProperty("page_info")
    @Nullable
    EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel pageInfo;

    /**
     * Exposes the page info under its interface type, while the private getter keeps the concrete
     * model.
     */
    @Override
    @Nullable
    public final EventsGraphQLInterfaces$SuggestedEventCut$Events$PageInfo getPageInfo() {
        return getPageInfoModel();
    }

    /**
     * Uses a fresh builder, so nodes ends up as an empty list rather than null when the builder
     * holds none.
     */
    public EventsGraphQLModels$SuggestedEventCutModel$EventsModel() {
        this(new EventsGraphQLModels$SuggestedEventCutModel$EventsModel$Builder());
    }

    @Override
    @Nonnull
    public final ImmutableList<EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel> getNodes() {
        // Substitutes an empty immutable list for null so callers can iterate without a check; for
        // example, an object whose nodes field is null yields a list of size 0.
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    @Nullable
    private EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel getPageInfoModel() {
        return this.pageInfo;
    }

    private EventsGraphQLModels$SuggestedEventCutModel$EventsModel(Parcel parcel) {
        // Reads the node list using the nodes' class loader so its Parcelable entries resolve,
        // then converts it through ImmutableListHelper. Nodes must be read before page info,
        // matching writeToParcel.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel.class.getClassLoader()));
        this.pageInfo = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel) parcel.readParcelable(EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Nodes go first as a generic list and page info second as a Parcelable with the same
        // flags; the Parcel constructor reads them in this order.
        parcel.writeList(this.nodes);
        parcel.writeParcelable(this.pageInfo, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy, so the clone shares the same node list and page info objects with this
            // one.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private EventsGraphQLModels$SuggestedEventCutModel$EventsModel(EventsGraphQLModels$SuggestedEventCutModel$EventsModel$Builder builder) {
        // A null list from the builder becomes an empty list, so objects built here never carry a
        // null nodes field.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
        this.pageInfo = builder.pageInfo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return EventsGraphQLModels_SuggestedEventCutModel_EventsModelDeserializer.JSON_FIELD_MAP;
    }

    public final int getGraphQLType() {
        return 1013;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true for this object: nodes first in
        // list order, then the page info, each skipped when null.
        if (visitor.visitModel(this)) {
            if (this.nodes != null) {
                Iterator<EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel> it = this.nodes.iterator();
                while (it.hasNext()) {
                    it.next().accept(visitor);
                }
            }
            if (this.pageInfo != null) {
                this.pageInfo.accept(visitor);
            }
        }
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // Both children are serialized before startObject, because nested data must be finished
        // before a table is opened; their offsets are then placed in slots 0 and 1.
        int nodesOffset = flatBufferBuilder.createFlattenableList(this.nodes);
        int pageInfoOffset = flatBufferBuilder.createFlattenable(this.pageInfo);
        flatBufferBuilder.startObject(2);
        // Slot 0 is the node list and slot 1 the page info; initFromFlatBuffer reads the same
        // slots, so any renumbering must happen in both places.
        flatBufferBuilder.addReference(0, nodesOffset);
        flatBufferBuilder.addReference(1, pageInfoOffset);
        return flatBufferBuilder.endObject();
    }

    public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Rebuilds each node and the page info from the table at position i as their concrete
        // model classes.
        this.nodes = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(i, 0, EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel.class));
        this.pageInfo = mutableFlatBuffer.getFlattenable(i, 1, EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel.class);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
