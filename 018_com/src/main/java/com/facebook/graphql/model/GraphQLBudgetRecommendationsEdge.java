/*
 * Holds one edge of budget recommendations, a boolean default flag and an optional nested
 * recommendation data node, and moves it between four forms. Jackson JSON goes through the
 * annotated serializer and deserializer classes, FlatBuffers through toFlatBuffer and
 * readFromBuffer, Android parcels through writeToParcel and CREATOR, and a visitor walk through
 * accept, which descends into the node. Every form keeps the flag first and the node second, so
 * each writer and its matching reader must change together.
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

@JsonDeserialize(using = GraphQLBudgetRecommendationsEdgeDeserializer.class)
@JsonSerialize(using = GraphQLBudgetRecommendationsEdgeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLBudgetRecommendationsEdge implements Cloneable, Flattenable, GraphQLVisitableModel, Parcelable {
    /**
     * Rebuilds an instance through the private parcel constructor; newArray delegates to
     * createArray so the array has the concrete element type.
     */
    public static final Creator<GraphQLBudgetRecommendationsEdge> CREATOR = new Creator() {
        public GraphQLBudgetRecommendationsEdge[] createArray(int i) {
            return new GraphQLBudgetRecommendationsEdge[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new GraphQLBudgetRecommendationsEdge(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }
    };
    /**
     * Defaults to false and is stored as byte 1 or 0 in both the flat buffer and the parcel.
     */
    @JsonProperty("is_default")
    private boolean isDefault;
    @JsonProperty("node")
    @Nullable
    private GraphQLBudgetRecommendationData node;
    /**
     * Public and set to 0 by every constructor shown; no other code in this class reads or writes
     * it.
     */
    public int cacheIndex;

    @JsonGetter("is_default")
    public boolean isDefault() {
        return this.isDefault;
    }

    @Nullable
    @JsonGetter("node")
    public GraphQLBudgetRecommendationData getNode() {
        return this.node;
    }

    /**
     * Returns the deserializer's static unmodifiable map, so every call yields the same shared
     * instance and callers cannot change it.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLBudgetRecommendationsEdgeDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.BudgetRecommendationsEdge;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The node is visited only when visitModel returns true, but afterVisitModel runs in
        // either case.
        if (graphQLModelVisitor.visitModel(this) && getNode() != null) {
            getNode().accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GraphQLBudgetRecommendationsEdge() {
        this.cacheIndex = 0;
        this.isDefault = false;
        this.node = null;
    }

    /**
     * Shallow copy: the clone shares the same node reference. Since the class implements
     * Cloneable, the catch only exists to pass the checked exception on through rethrow.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Slot 0 is a byte where only 1 reads as true, with 0 passed as the default, so 0, 2 or an
     * absent slot all give false; slot 1 holds the nested node.
     */
    public void readFromBuffer(ByteBuffer byteBuffer, int i) {
        this.isDefault = FlatBuffer.getByte(byteBuffer, i, 0, (byte) 0) == 1;
        this.node = FlatBuffer.getModel(byteBuffer, i, 1, GraphQLBudgetRecommendationData.class);
    }

    public int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The node is flattened before startObject because FlatBuffers cannot build a nested
        // object while a table is open; its offset is then stored in slot 1.
        int nodeOffset = flatBufferBuilder.createFlattenable(this.node);
        // 2 is the slot count, one per field; indexes 0 and 1 must match readFromBuffer.
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addByte(0, (byte) (this.isDefault ? 1 : 0), 0);
        flatBufferBuilder.addReference(1, nodeOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private GraphQLBudgetRecommendationsEdge(Parcel parcel) {
        this.cacheIndex = 0;
        // Worked values: a byte of 1 leaves the flag true, while 0 or 2 turn it false.
        boolean defaultFlag = true;
        if (parcel.readByte() != (byte) 1) {
            defaultFlag = false;
        }
        this.isDefault = defaultFlag;
        // Read after the flag byte, in the order writeToParcel writes them.
        this.node = (GraphQLBudgetRecommendationData) parcel.readParcelable(GraphQLBudgetRecommendationData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Flag byte first, then the node; this order must match the parcel constructor or the
        // stream is misread.
        parcel.writeByte((byte) (this.isDefault ? 1 : 0));
        parcel.writeParcelable(this.node, i);
    }

    /**
     * Copies both builder fields as given, with no checks, so a null node stays null.
     */
    GraphQLBudgetRecommendationsEdge(GraphQLBudgetRecommendationsEdge$Builder builder) {
        this.cacheIndex = 0;
        this.isDefault = builder.isDefault;
        this.node = builder.node;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
