/*
 * Holds a business info entry made of an optional label string, a type enum and an optional
 * rich-text value, and carries it through JSON via the paired serializer and deserializer, through
 * FlatBuffers, through Android parcels and through a visitor walk. Every form uses the order
 * label, type, value, so readers and writers must change in step. Only the value takes part in the
 * visitor walk, since label is a string and type an enum.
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
import com.facebook.graphql.enums.GraphQLBusinessInfoType;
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

@JsonDeserialize(using = GraphQLBusinessInfoDeserializer.class)
@JsonSerialize(using = GraphQLBusinessInfoSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLBusinessInfo implements Cloneable, Flattenable, GraphQLVisitableModel, Parcelable {
    public static final Creator<GraphQLBusinessInfo> CREATOR = new Creator() {
        public GraphQLBusinessInfo[] createArray(int i) {
            return new GraphQLBusinessInfo[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new GraphQLBusinessInfo(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }
    };
    @JsonProperty("label")
    @Nullable
    private String label;
    /**
     * The no-argument constructor sets UNSET_OR_UNRECOGNIZED_ENUM_VALUE instead of null; the
     * builder and parcel constructors copy what they receive without applying that default.
     */
    @JsonProperty("type")
    @Deprecated
    private GraphQLBusinessInfoType type;
    @JsonProperty("value")
    @Nullable
    private GraphQLTextWithEntities value;
    public int cacheIndex;

    @Nullable
    @JsonGetter("label")
    public String getLabel() {
        return this.label;
    }

    @JsonGetter("type")
    public GraphQLBusinessInfoType getType() {
        return this.type;
    }

    @Nullable
    @JsonGetter("value")
    public GraphQLTextWithEntities getValue() {
        return this.value;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLBusinessInfoDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.BusinessInfo;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The value is visited only when visitModel returns true; afterVisitModel runs either way.
        if (graphQLModelVisitor.visitModel(this) && getValue() != null) {
            getValue().accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GraphQLBusinessInfo() {
        this.cacheIndex = 0;
        this.label = null;
        this.type = GraphQLBusinessInfoType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.value = null;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Slot 0 is the label, 1 the enum type, 2 the value model; these indexes must match
     * toFlatBuffer.
     */
    public void readFromBuffer(ByteBuffer byteBuffer, int i) {
        this.label = FlatBuffer.getString(byteBuffer, i, 0);
        this.type = FlatBuffer.getEnum(byteBuffer, i, 1, GraphQLBusinessInfoType.class);
        this.value = FlatBuffer.getModel(byteBuffer, i, 2, GraphQLTextWithEntities.class);
    }

    public int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The value is flattened before startObject because a nested object cannot be built inside
        // an open table; its offset goes into slot 2.
        int valueOffset = flatBufferBuilder.createFlattenable(this.value);
        // 3 is the slot count, one per field; a new field needs a higher count and the next index
        // on both the read and write side.
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addString(0, this.label);
        flatBufferBuilder.addEnum(1, this.type);
        flatBufferBuilder.addReference(2, valueOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads label, type and value in the order writeToParcel writes them; the enum travels through
     * Parcel's Serializable path.
     */
    GraphQLBusinessInfo(Parcel parcel) {
        this.cacheIndex = 0;
        this.label = parcel.readString();
        this.type = (GraphQLBusinessInfoType) parcel.readSerializable();
        this.value = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order must match the parcel constructor: string, serializable enum, then parcelable
        // value.
        parcel.writeString(this.label);
        parcel.writeSerializable(this.type);
        parcel.writeParcelable(this.value, i);
    }

    /**
     * Copies the three builder fields as given, with no null checks or enum default.
     */
    GraphQLBusinessInfo(GraphQLBusinessInfo$Builder graphQLBusinessInfo$Builder) {
        this.cacheIndex = 0;
        this.label = graphQLBusinessInfo$Builder.label;
        this.type = graphQLBusinessInfo$Builder.type;
        this.value = graphQLBusinessInfo$Builder.value;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through unchanged.
        throw (T) thrown;
    }
}
