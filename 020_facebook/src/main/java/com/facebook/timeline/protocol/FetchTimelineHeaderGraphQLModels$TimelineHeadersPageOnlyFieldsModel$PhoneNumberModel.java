/*
 * Holds one nullable String, displayNumber, for an object reported as PhoneNumber, and converts it
 * between Jackson JSON under the key "display_number", Android Parcels and FlatBuffer tables. Each
 * path reads or writes only that string, so the Parcel and FlatBuffer read methods mirror their
 * write methods slot for slot.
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
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_PhoneNumberModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_PhoneNumberModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeadersPageOnlyFields$PhoneNumber, Cloneable {
    /**
     * Recreates an instance via the private Parcel constructor; newArray just sizes a typed array
     * for Parcel readers.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel>() {
        public final FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel(parcel);
        }

        public final FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel[] newArray(int i) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel[i];
        }
    };
    public int flatBufferOffset = 0;
    @JsonProperty("display_number")
    @Nullable
    String displayNumber;

    public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel() {
        // Takes displayNumber from a new builder, so the default instance holds whatever that
        // builder starts with.
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel$Builder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString records null apart from an empty string, and readString in the Parcel
        // constructor returns it as null; the two must stay in the same order.
        dest.writeString(this.displayNumber);
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy, so the clone refers to the same String object; implementing
            // Cloneable lets Object.clone succeed.
            return super.clone();
        } catch (Throwable t) {
            // rethrow throws t as is; the throw here only tells Java that the branch cannot fall
            // through.
            throw rethrow(t);
        }
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel(Parcel source) {
        this.displayNumber = source.readString();
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel$Builder builder) {
        this.displayNumber = builder.displayNumber;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // All instances share this one static map from the deserializer class.
        return FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_PhoneNumberModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PhoneNumber;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        // The string field holds no nested model, so nothing is visited between the two calls.
        visitor.afterVisitModel(this);
    }

    public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(1);
        // Slot 0 of a one-slot table carries displayNumber; endObject then returns the finished
        // table's offset.
        flatBufferBuilder.addString(0, this.displayNumber);
        return flatBufferBuilder.endObject();
    }

    public void readFromFlatBuffer(ByteBuffer byteBuffer, int position) {
        // Reads the string at slot 0 of the table at position, the slot writeToFlatBuffer uses.
        this.displayNumber = FlatBuffer.getString(byteBuffer, position, 0);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
