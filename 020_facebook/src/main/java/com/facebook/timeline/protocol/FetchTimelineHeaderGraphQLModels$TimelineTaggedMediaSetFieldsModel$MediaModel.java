/*
 * Holds a single integer count for the media of a tagged media set and moves it between JSON, a
 * flat buffer, an Android Parcel and a clone. The JSON field map comes from the paired
 * deserializer. pack writes count into slot 0 of a one-field table and readFromFlatBuffer reads it
 * back from that slot. writeToParcel and the Parcel constructor must agree on the same single-int
 * layout.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineTaggedMediaSetFieldsModel_MediaModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineTaggedMediaSetFieldsModel_MediaModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel implements Flattenable,
        FetchTimelineHeaderGraphQLInterfaces$TimelineTaggedMediaSetFields$Media, Cloneable {
    /**
     * Android looks up this static field by name when restoring the model from a Parcel.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel> CREATOR = new FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel$1();
    public int state = 0;
    @JsonProperty("count")
    int count;

    FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel(Parcel in, byte marker) {
        this(in);
    }

    /**
     * Takes count from a fresh Builder, so the starting value is whatever that builder holds by
     * default.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel$Builder());
    }

    private FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel$Builder builder) {
        this.count = builder.count;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_TimelineTaggedMediaSetFieldsModel_MediaModelDeserializer.fieldNameToJsonField;
    }

    public final int getGraphQLType() {
        return 503;
    }

    @Override
    public final void accept(GraphQLModelVisitor modelVisitor) {
        // With no child models to descend into, the result of visitModel does not matter here and
        // afterVisitModel always follows.
        modelVisitor.visitModel(this);
        modelVisitor.afterVisitModel(this);
    }

    public final int pack(FlatBufferBuilder flatBuilder) {
        // One field slot, at index 0, the same index readFromFlatBuffer uses; for a count of 7 the
        // table holds 7 in slot 0 and endObject returns the offset of that table.
        flatBuilder.startObject(1);
        flatBuilder.addInt(0, this.count);
        return flatBuilder.endObject();
    }

    public final void readFromFlatBuffer(ByteBuffer buffer, int position) {
        // Reads slot 0 of the table at position, matching the slot pack writes count to.
        this.count = FlatBuffer.getInt(buffer, position, 0);
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel jp, int flags) {
        // Writes only count, and the Parcel constructor reads exactly one int back, so any field
        // added here must be read there in the same order.
        jp.writeInt(this.count);
    }

    FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel(Parcel in) {
        this.count = in.readInt();
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow field copy, and any throwable it raises is passed
            // through unchecked.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
