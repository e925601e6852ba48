/*
 * Holds a single int badge count and carries it through Parcels, FlatBuffers and the JSON form
 * handled by the generated serializer classes named in the annotations. The count is a primitive,
 * so it is never null, and a field that was never assigned holds Java's default of 0. There are no
 * child models, so accept only reports itself to the visitor.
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

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModel_BadgeCountModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModel_BadgeCountModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields$BadgeCount, Cloneable {
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel(parcel);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel[size];
        }
    };
    public int cachedOffset = 0;
    /**
     * Holds any Java int; nothing in this class checks its range or sign.
     */
    @JsonProperty("count")
    int count;

    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel$Builder());
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    private FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel(Parcel parcel) {
        // Reads back the single int that writeToParcel writes.
        this.count = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // 0 reports that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
    }

    /**
     * With only primitive fields, the shallow copy from Object.clone is fully independent of the
     * original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel$Builder builder) {
        this.count = builder.count;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static jsonFields map, which all instances share.
        return FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModel_BadgeCountModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        // Reports ApproximateCount as the GraphQL type.
        return GraphQLObjectType.ObjectType.ApproximateCount;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no child models, so the result of visitModel is not needed.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    public int pack(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(1);
        // Stores count in slot 0. The third argument, 0, is the default, and readFromBuffer passes
        // the same default to FlatBuffer.getInt, so both sides agree on the value for an absent
        // slot.
        flatBufferBuilder.addInt(0, this.count, 0);
        return flatBufferBuilder.endObject();
    }

    public void readFromBuffer(ByteBuffer byteBuffer, int position) {
        this.count = FlatBuffer.getInt(byteBuffer, position, 0, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
