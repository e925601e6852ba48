/*
 * Stores a single int, count, for an object reported as PeopleTalkingAboutConnection, and carries
 * it through three formats: Jackson JSON through the named serializer and deserializer, Android
 * Parcels, and FlatBuffer tables. Each format moves count alone, and each read path must mirror
 * its write path field for field.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_PeopleTalkingAboutModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_PeopleTalkingAboutModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeadersPageOnlyFields$PeopleTalkingAbout, Cloneable {
    /**
     * Parcel readers get instances from here; createFromParcel defers to the private constructor
     * that reads one int, and newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel>() {
        public final FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel(parcel);
        }

        public final FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel[] newArray(int i) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel[i];
        }
    };
    public int flatBufferOffset = 0;
    /**
     * Bound to the JSON key "count"; a primitive, so a missing FlatBuffer value and a real zero
     * read the same.
     */
    @JsonProperty("count")
    int count;

    public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel() {
        // Takes count from a fresh builder, so a default instance carries whatever value that
        // builder begins with.
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel$Builder());
    }

    @Override
    public int describeContents() {
        // 0 signals that the Parcel holds no file descriptors, which fits a payload of one int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, which reads exactly one int back.
        dest.writeInt(this.count);
    }

    @Override
    public Object clone() {
        try {
            // Gives a shallow copy; with Cloneable implemented, Object.clone does not throw here.
            return super.clone();
        } catch (Throwable t) {
            // Passes any Throwable on unchanged; rethrow never returns, so the leading throw just
            // closes the branch.
            throw rethrow(t);
        }
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel(Parcel source) {
        this.count = source.readInt();
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel$Builder builder) {
        this.count = builder.count;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // The map is a static field of the deserializer, shared by all instances.
        return FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_PeopleTalkingAboutModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PeopleTalkingAboutConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        // With no nested models, visiting is just these two callbacks, in this order.
        visitor.afterVisitModel(this);
    }

    public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(1);
        // Slot 0 gets count with a default of 0; a count equal to the default may be omitted from
        // the buffer, which readFromFlatBuffer covers by returning its own default of 0.
        flatBufferBuilder.addInt(0, this.count, 0);
        return flatBufferBuilder.endObject();
    }

    public void readFromFlatBuffer(ByteBuffer byteBuffer, int position) {
        // Reads slot 0 from the table at position, the same slot written above, falling back to 0.
        this.count = FlatBuffer.getInt(byteBuffer, position, 0, 0);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
