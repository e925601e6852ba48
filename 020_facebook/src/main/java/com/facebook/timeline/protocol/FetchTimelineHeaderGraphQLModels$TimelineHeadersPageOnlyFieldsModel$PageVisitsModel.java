/*
 * Carries one int, count, for an object of type PageVisitsConnection, and converts it between
 * Jackson JSON (through the named deserializer and serializer), Android Parcels and FlatBuffer
 * tables. Each of the three paths moves only count, so a field added later has to be added to all
 * of them, and each read must mirror its write.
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

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_PageVisitsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_PageVisitsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeadersPageOnlyFields$PageVisits, Cloneable {
    /**
     * Rebuilds an instance through the private Parcel constructor, which reads back the single int
     * that writeToParcel wrote.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel>() {
        public final FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel(parcel);
        }

        public final FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel[] newArray(int i) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel[i];
        }
    };
    public int flatBufferOffset = 0;
    /**
     * Bound to the JSON key "count"; as a primitive it is never null, so an absent FlatBuffer slot
     * and a real zero both end up as 0.
     */
    @JsonProperty("count")
    int count;

    public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel() {
        // Copies count from a new builder, so a default instance holds the builder's starting
        // value.
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel$Builder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order; a field written here without a matching
        // read there would shift every later value.
        dest.writeInt(this.count);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a field-by-field copy and does not fail here because the class
            // implements Cloneable.
            return super.clone();
        } catch (Throwable t) {
            // rethrow always throws t itself; the throw keyword only ends this branch for Java's
            // flow rules.
            throw rethrow(t);
        }
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel(Parcel source) {
        this.count = source.readInt();
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel$Builder builder) {
        this.count = builder.count;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the one static map held by the deserializer class.
        return FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_PageVisitsModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PageVisitsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(1);
        // The last argument is the default: a count of 0 may be left out of the table, and
        // readFromFlatBuffer's default of 0 restores it, so 0 round-trips as 0 and 42 as 42.
        flatBufferBuilder.addInt(0, this.count, 0);
        return flatBufferBuilder.endObject();
    }

    public void readFromFlatBuffer(ByteBuffer byteBuffer, int position) {
        // Reads slot 0 of the table at position, the same slot writeToFlatBuffer used.
        this.count = FlatBuffer.getInt(byteBuffer, position, 0, 0);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
