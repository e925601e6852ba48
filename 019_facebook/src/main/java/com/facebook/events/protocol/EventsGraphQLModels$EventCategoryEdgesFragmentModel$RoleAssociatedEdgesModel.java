/*
 * Groups artist pages under one label: a nullable label string and a list of
 * EventArtistPageDetailsFragmentModel entries. Instances arrive from JSON, a Parcel, a builder or
 * a flat buffer and leave through the matching writer. In both binary forms the label comes first
 * and the pages second, and each reader must keep that order. A visitor accepted here is passed on
 * to every page, which in turn passes it to that page's own children. EventCategoryInfoModel holds
 * lists of these models.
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
@JsonDeserialize(using = EventsGraphQLModels_EventCategoryEdgesFragmentModel_RoleAssociatedEdgesModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_EventCategoryEdgesFragmentModel_RoleAssociatedEdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel implements EventsGraphQLInterfaces$EventCategoryEdgesFragment$RoleAssociatedEdges, Flattenable, Cloneable {
    public static final Parcelable.Creator<EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel>() {
        @Override // android.os.Parcelable.Creator
        public final EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel createFromParcel(Parcel parcel) {
            return new EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel[] newArray(int size) {
            return new EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel[size];
        }
    };
    /**
     * May be null; getLabel returns it unchanged.
     */
    @JsonProperty("label")
    @Nullable
    String label;
    /**
     * The stored field may be null. getPages replaces null with an empty list, while pack,
     * writeToParcel and accept use the field directly.
     */
    @JsonProperty("pages")
    @Nullable
    ImmutableList<EventsGraphQLModels$EventArtistPageDetailsFragmentModel> pages;
    public int cachedIndex = 0;

    EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    private EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel(Parcel parcel) {
        this.label = parcel.readString();
        // Each page is rebuilt with the page model's class loader; the order of label, then pages,
        // mirrors writeToParcel.
        this.pages = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class.getClassLoader()));
    }

    public EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel() {
        this(new EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel$Builder());
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    @Nonnull
    public final ImmutableList<EventsGraphQLModels$EventArtistPageDetailsFragmentModel> getPages() {
        // Returns an empty list when the field is null, so a caller iterating the result needs no
        // null check.
        return this.pages == null ? ImmutableList.of() : this.pages;
    }

    private EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel(EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel$Builder builder) {
        this.label = builder.label;
        // Normalizes a missing builder list to an empty one, so instances built this way never
        // hold a null pages field.
        if (builder.pages == null) {
            this.pages = ImmutableList.of();
        } else {
            this.pages = builder.pages;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return EventsGraphQLModels_EventCategoryEdgesFragmentModel_RoleAssociatedEdgesModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type code for this model kind, distinct from the codes the other models here
        // return.
        return 260;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The && short-circuits: pages are visited only when visitModel returns true and the list
        // exists. Each page is visited in list order, and each page then descends into its own
        // children.
        if (visitor.visitModel(this) && this.pages != null) {
            Iterator<EventsGraphQLModels$EventArtistPageDetailsFragmentModel> it = this.pages.iterator();
            while (it.hasNext()) {
                it.next().accept(visitor);
            }
        }
    }

    public final int pack(FlatBufferBuilder fbb) {
        // Both offsets are created before startObject, so the open table only receives references.
        // Slot 0 holds the label and slot 1 the pages, the same numbers unpack reads.
        int labelOffset = fbb.createString(this.label);
        int pagesOffset = fbb.createFlattenableList(this.pages);
        fbb.startObject(2);
        fbb.addReference(0, labelOffset);
        fbb.addReference(1, pagesOffset);
        return fbb.endObject();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.label);
        // writeList writes each page after the label, and the constructor reads them back with
        // readArrayList in that same position.
        parcel.writeList(this.pages);
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int currentPosition) {
        this.label = mutableFlatBuffer.getString(currentPosition, 0);
        // Slot 1 is read as a list of page models and converted to an ImmutableList.
        this.pages = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(currentPosition, 1, EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class));
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares this instance's pages list and page models.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
