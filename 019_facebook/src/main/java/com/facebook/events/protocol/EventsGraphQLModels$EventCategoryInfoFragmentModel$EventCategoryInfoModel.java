/*
 * Top of a three-level tree: a category label and a list of role-associated edges, each listing
 * artist pages, each of which holds a likers count and other nested models. Like its children, it
 * converts between JSON, Parcel, builder and flat buffer forms. In both binary forms the label is
 * written before the list and read back in that order. It implements both the category-edges
 * interface and the category-info interface, so one object can be handed to code expecting either.
 * A visitor accepted here descends through edges and pages for as long as visitModel keeps
 * returning true.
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
@JsonDeserialize(using = EventsGraphQLModels_EventCategoryInfoFragmentModel_EventCategoryInfoModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_EventCategoryInfoFragmentModel_EventCategoryInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel implements EventsGraphQLInterfaces$EventCategoryEdgesFragment, EventsGraphQLInterfaces$EventCategoryInfoFragment$EventCategoryInfo, Flattenable, Cloneable {
    public static final Parcelable.Creator<EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel>() {
        @Override // android.os.Parcelable.Creator
        public final EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel createFromParcel(Parcel parcel) {
            return new EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel[] newArray(int size) {
            return new EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel[size];
        }
    };
    /**
     * Nullable and returned unchanged by getLabel; it is slot 0 in the flat buffer and the first
     * value in the Parcel.
     */
    @JsonProperty("label")
    @Nullable
    String label;
    /**
     * Each element is a label plus its own page list, so this list is the middle level between the
     * category and the individual pages.
     */
    @JsonProperty("role_associated_edges")
    @Nullable
    ImmutableList<EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel> roleAssociatedEdges;
    public int cachedIndex = 0;

    EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    private EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel(Parcel parcel) {
        this.label = parcel.readString();
        // Reads in the order writeToParcel writes: the label, then the edges list, whose elements
        // are created with the edges class's loader.
        this.roleAssociatedEdges = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel.class.getClassLoader()));
    }

    public EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel() {
        this(new EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel$Builder());
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    @Nonnull
    public final ImmutableList<EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel> getRoleAssociatedEdges() {
        // Returns an empty list in place of a null field, so callers iterating the edges need no
        // null check.
        return this.roleAssociatedEdges == null ? ImmutableList.of() : this.roleAssociatedEdges;
    }

    private EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel(EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel$Builder builder) {
        this.label = builder.label;
        // On the builder path a null edges list becomes empty, so instances built this way never
        // hold null here.
        if (builder.roleAssociatedEdges == null) {
            this.roleAssociatedEdges = ImmutableList.of();
        } else {
            this.roleAssociatedEdges = builder.roleAssociatedEdges;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return EventsGraphQLModels_EventCategoryInfoFragmentModel_EventCategoryInfoModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type code for this model kind.
        return 237;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Edges are visited only if visitModel approves this model and the list is non-null. Each
        // edge then applies the same test before visiting its pages.
        if (visitor.visitModel(this) && this.roleAssociatedEdges != null) {
            Iterator<EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel> it = this.roleAssociatedEdges.iterator();
            while (it.hasNext()) {
                it.next().accept(visitor);
            }
        }
    }

    public final int pack(FlatBufferBuilder fbb) {
        // Child data is serialized before startObject. Slot 0 takes the label offset and slot 1
        // the edges-list offset, matching unpack.
        int labelOffset = fbb.createString(this.label);
        int roleAssociatedEdgesOffset = fbb.createFlattenableList(this.roleAssociatedEdges);
        fbb.startObject(2);
        fbb.addReference(0, labelOffset);
        fbb.addReference(1, roleAssociatedEdgesOffset);
        return fbb.endObject();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.label);
        // Must stay in step with the Parcel constructor: the string first, the list second.
        parcel.writeList(this.roleAssociatedEdges);
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int currentPosition) {
        this.label = mutableFlatBuffer.getString(currentPosition, 0);
        // Slot 1 is read as a list of edge models and converted to an ImmutableList.
        this.roleAssociatedEdges = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(currentPosition, 1, EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel.class));
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the edges list and every edge and page object beneath
            // it.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the throwable reaches the caller unchanged
        // while the compiler treats the call as unchecked.
        throw (T) thrown;
    }
}
