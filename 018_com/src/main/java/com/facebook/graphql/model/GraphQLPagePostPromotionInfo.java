/*
 * Describes a post promotion by a status enum, a stop time held as a long, and an optional nested
 * targeting-description connection. It moves this data between Jackson JSON, a three-slot flat
 * buffer table, an Android Parcel and a builder. JSON goes through the paired deserializer and
 * serializer, and the flat buffer and Parcel paths each read fields back in the slots or order
 * their writer used. The nested connection is itself a model: it is flattened as a separate object
 * referenced by offset, parcelled as its own Parcelable, and visited as a child in accept.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLPagePostPromotionInfoDeserializer.class)
@JsonSerialize(using = GraphQLPagePostPromotionInfoSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLPagePostPromotionInfo implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * The creator is built inline, so it can reach the private Parcel constructor, which only code
     * inside this class can call.
     */
    public static final Creator<GraphQLPagePostPromotionInfo> CREATOR = new Creator<GraphQLPagePostPromotionInfo>() {
        @Override
        public GraphQLPagePostPromotionInfo[] newArray(int i) {
            return new GraphQLPagePostPromotionInfo[i];
        }

        @Override
        public GraphQLPagePostPromotionInfo createFromParcel(Parcel parcel) {
            return new GraphQLPagePostPromotionInfo(parcel);
        }
    };
    public int version = 0;
    @JsonProperty("status")
    private GraphQLBoostedPostStatus status;
    @JsonProperty("stop_time")
    private long stopTime;
    @JsonProperty("targeting_description")
    @Nullable
    private GraphQLPromotionInfoTargetingDescriptionConnection targetingDescription;

    @JsonGetter("status")
    public GraphQLBoostedPostStatus getStatus() {
        return this.status;
    }

    @JsonGetter("stop_time")
    public long getStopTime() {
        return this.stopTime;
    }

    @JsonGetter("targeting_description")
    @Nullable
    public GraphQLPromotionInfoTargetingDescriptionConnection getTargetingDescription() {
        return this.targetingDescription;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLPagePostPromotionInfoDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.PagePostPromotionInfo;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The child connection is visited only when visitModel returns true and the child is
        // non-null. afterVisitModel runs in every case, so a visitor that returns false skips the
        // subtree but still gets the closing call.
        if (graphQLModelVisitor.visitModel(this) && getTargetingDescription() != null) {
            getTargetingDescription().accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GraphQLPagePostPromotionInfo() {
        // The defaults are the unset enum value rather than null for status, 0 for stopTime, and
        // no targeting description.
        this.status = GraphQLBoostedPostStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.stopTime = 0L;
        this.targetingDescription = null;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void initFromFlatBuffer(ByteBuffer byteBuffer, int i) {
        this.status = FlatBuffer.getEnum(byteBuffer, i, 0, GraphQLBoostedPostStatus.class);
        // The 0L default matches the one passed to addLong, so both sides agree on the value an
        // absent slot stands for.
        this.stopTime = FlatBuffer.getLong(byteBuffer, i, 1, 0L);
        this.targetingDescription = FlatBuffer.getModel(byteBuffer, i, 2, GraphQLPromotionInfoTargetingDescriptionConnection.class);
    }

    public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The nested connection is written first and only its offset is kept, because its object
        // must exist in the buffer before this table opens and points to it from slot 2.
        int targetingDescriptionOffset = flatBufferBuilder.createFlattenable(this.targetingDescription);
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addEnum(0, this.status);
        flatBufferBuilder.addLong(1, this.stopTime, 0L);
        flatBufferBuilder.addReference(2, targetingDescriptionOffset);
        return flatBufferBuilder.endObject();
    }

    private GraphQLPagePostPromotionInfo(Parcel parcel) {
        // Reads the status, stop time and connection in the order writeToParcel writes them. The
        // enum travels as a Serializable, and the connection is loaded with its own class's
        // loader.
        this.status = (GraphQLBoostedPostStatus) parcel.readSerializable();
        this.stopTime = parcel.readLong();
        this.targetingDescription = (GraphQLPromotionInfoTargetingDescriptionConnection) parcel.readParcelable(GraphQLPromotionInfoTargetingDescriptionConnection.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(this.status);
        parcel.writeLong(this.stopTime);
        parcel.writeParcelable(this.targetingDescription, i);
    }

    /**
     * Copies the builder's three values as they are, with no checks or defaults applied.
     */
    GraphQLPagePostPromotionInfo(GraphQLPagePostPromotionInfo$Builder builder) {
        this.status = builder.status;
        this.stopTime = builder.stopTime;
        this.targetingDescription = builder.targetingDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
