/*
 * Wraps the all_phones list of TimelinePhoneFieldsModel entries and moves it between JSON, Android
 * Parcels and flat buffers. Each element carries its own type and number through its own code, so
 * this class only sequences the list. getAllPhones returns an empty list in place of null, and the
 * builder constructor swaps a null list for an empty one. Code that reads through the getter
 * therefore needs no null check. accept forwards the visitor to each element in list order.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelinePhoneNumbersModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelinePhoneNumbersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelinePhoneNumbersModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneNumbers, Cloneable {
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelinePhoneNumbersModel> CREATOR = new ParcelCreator();
    /**
     * Set to 0 by both constructors shown and copied by clone.
     */
    public int cachedHash;
    /**
     * Only the builder constructor guarantees a non-null value here; read it through getAllPhones
     * to get the empty-list default.
     */
    @JsonProperty("all_phones")
    @Nullable
    ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> allPhones;

    static final class ParcelCreator implements Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelinePhoneNumbersModel> {
        ParcelCreator() {
        }

        public final FetchTimelineHeaderGraphQLModels$TimelinePhoneNumbersModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelinePhoneNumbersModel(parcel);
        }

        public final FetchTimelineHeaderGraphQLModels$TimelinePhoneNumbersModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelinePhoneNumbersModel[size];
        }
    }

    @Override
    @Nonnull
    public final ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> getAllPhones() {
        // A null field reads as ImmutableList.of(), so callers see size 0 rather than null.
        return this.allPhones == null ? ImmutableList.of() : this.allPhones;
    }

    public FetchTimelineHeaderGraphQLModels$TimelinePhoneNumbersModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelinePhoneNumbersModel$Builder());
    }

    private FetchTimelineHeaderGraphQLModels$TimelinePhoneNumbersModel(Parcel parcel) {
        this.cachedHash = 0;
        // readArrayList needs the element class's loader to rebuild each TimelinePhoneFieldsModel;
        // the result is then turned into an ImmutableList to match the field type.
        this.allPhones = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeList writes each element in order; each TimelinePhoneFieldsModel is Parcelable and
        // goes through its own writeToParcel.
        parcel.writeList(this.allPhones);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same immutable list and its elements with the
            // original.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private FetchTimelineHeaderGraphQLModels$TimelinePhoneNumbersModel(FetchTimelineHeaderGraphQLModels$TimelinePhoneNumbersModel$Builder builder) {
        this.cachedHash = 0;
        // Normalizes a null builder list to empty, so getAllPhones and accept start from a list on
        // this path.
        if (builder.allPhones == null) {
            this.allPhones = ImmutableList.of();
        } else {
            this.allPhones = builder.allPhones;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_TimelinePhoneNumbersModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        // Reports User rather than Phone; the per-entry Phone type comes from each
        // TimelinePhoneFieldsModel.
        return GraphQLObjectType.ObjectType.User;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.allPhones != null) {
            // The raw iterator's elements are cast to GraphQLVisitableModel so that accept can be
            // called on each phone in list order.
            Iterator it = this.allPhones.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Every element table is built first, giving one offset per phone, before the single-slot
        // table is opened; slot 0 then stores that vector of references.
        int[] allPhonesOffsets = flatBufferBuilder.createModelOffsets(this.allPhones);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReferences(0, allPhonesOffsets);
        return flatBufferBuilder.endObject();
    }

    public void readFromFlatBuffer(ByteBuffer byteBuffer, int offset) {
        // Slot 0 must match writeToFlatBuffer; each referenced table is decoded as a
        // TimelinePhoneFieldsModel and the result is made immutable.
        this.allPhones = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 0, FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class));
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased unchecked cast lets the caught throwable leave clone unchanged without a
        // throws clause.
        throw (T) thrown;
    }
}
