/*
 * Holds paging state for a list of suggested events: whether a further page exists and the cursor
 * marking where the current page ends. Instances are filled from a builder, an Android Parcel, a
 * flat buffer, or by Jackson through the annotated deserializer. They are written back out through
 * the matching serializer, writeToParcel or flatten. Each Parcel and flat-buffer read must agree
 * with its writer on field order and slot numbers. The model has no child models, so a visitor
 * sees only this object.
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
@JsonDeserialize(using = EventsGraphQLModels_SuggestedEventCutModel_EventsModel_PageInfoModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_SuggestedEventCutModel_EventsModel_PageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel implements EventsGraphQLInterfaces$SuggestedEventCut$Events$PageInfo, Flattenable, Cloneable {
    /**
     * Rebuilds instances by calling the private Parcel constructor, which must read fields in the
     * same order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel>() {
        @Override
        public final EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel createFromParcel(Parcel parcel) {
            return new EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel(parcel);
        }

        @Override
        public final EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel[] newArray(int size) {
            return new EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel[size];
        }
    };
    public int offset = 0;
    /**
     * Position marking the end of the current page; it may be null and is passed through unchanged
     * by every output path.
     */
    @JsonProperty("end_cursor")
    @Nullable
    String endCursor;
    /**
     * A primitive, so it reads as false whenever no input path has set it.
     */
    @JsonProperty("has_next_page")
    boolean hasNextPage;

    /**
     * Goes through a fresh builder, so the no-argument path sets fields the same way builder
     * construction does.
     */
    public EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel() {
        this(new EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel$Builder());
    }

    @Override
    public final boolean getHasNextPage() {
        return this.hasNextPage;
    }

    @Override
    @Nullable
    public final String getEndCursor() {
        return this.endCursor;
    }

    private EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel(Parcel parcel) {
        // Reads the flag back from the single byte writeToParcel wrote, where any value other than
        // 1 counts as false. The flag must be read before the cursor, in step with writeToParcel.
        this.hasNextPage = parcel.readByte() == 1;
        this.endCursor = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The boolean goes out as one byte, 1 for true and 0 for false, followed by the cursor
        // string; the Parcel constructor depends on this order.
        parcel.writeByte((byte) (this.hasNextPage ? 1 : 0));
        parcel.writeString(this.endCursor);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow field-by-field copy; any failure is rethrown unchecked
            // through sneakyThrow, so callers need no try block.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel(EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel$Builder builder) {
        this.hasNextPage = builder.hasNextPage;
        this.endCursor = builder.endCursor;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, so every instance hands back the same map
        // object.
        return EventsGraphQLModels_SuggestedEventCutModel_EventsModel_PageInfoModelDeserializer.JSON_FIELD_MAP;
    }

    public final int getGraphQLType() {
        return 664;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The visitor's return value is not checked here because this model has no child models to
        // descend into.
        visitor.visitModel(this);
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // The string is created before startObject because a flat-buffer table cannot be open
        // while other data is being added; its offset then goes into slot 1.
        int endCursorOffset = flatBufferBuilder.createString(this.endCursor);
        flatBufferBuilder.startObject(2);
        // Slot 0 holds the flag as a byte and slot 1 the cursor reference; initFromFlatBuffer
        // reads the same slots, so both must change together.
        flatBufferBuilder.addByte(0, (byte) (this.hasNextPage ? 1 : 0));
        flatBufferBuilder.addReference(1, endCursorOffset);
        return flatBufferBuilder.endObject();
    }

    public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Reads the table at position i; a stored byte of 1 means true and anything else false.
        this.hasNextPage = mutableFlatBuffer.getByte(i, 0) == 1;
        this.endCursor = mutableFlatBuffer.getString(i, 1);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
