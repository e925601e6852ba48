/*
 * Holds one integer count for a feed feedback's top-level comments connection and keeps it
 * identical across JSON, Parcel, flat buffer and cloned forms. JSON mapping goes through the
 * annotated serializer and deserializer, with field metadata from the deserializer's static FIELDS
 * map. Parcel and flat buffer reads mirror their writes field for field. They share one int in the
 * same position or slot. Visiting it reports this object only, as it has no nested models.
 */
package com.facebook.graphql.querybuilder.convertible;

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

@JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_TopLevelCommentsModelSerializer.class)
@AutoGenJsonSerializer
@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_TopLevelCommentsModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel implements Flattenable, ConvertibleGraphQLInterfaces$ConvertibleSimpleFeedFeedback$TopLevelComments, Cloneable {
    /**
     * The Parcelable lookup name Android uses to recreate instances; createFromParcel calls the
     * private Parcel constructor.
     */
    public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel> CREATOR = new ParcelCreator();
    /**
     * The single value filled from the JSON key count, for example 7 comments, which then survives
     * parceling, packing and cloning unchanged.
     */
    @JsonProperty("count")
    int count;
    public int cachedOffset = 0;

    static class ParcelCreator implements Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel> {
        ParcelCreator() {
        }

        public ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel createFromParcel(Parcel parcel) {
            return new ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel(parcel);
        }

        public ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel[] newArray(int size) {
            return new ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel[size];
        }
    }

    public ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel() {
        // Builds from a new, empty builder, so the starting count is whatever that builder's count
        // field holds.
        this(new ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel$Builder());
    }

    private ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel(Parcel in) {
        // Must stay in step with writeToParcel, which writes just this one int.
        this.count = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning no file descriptors in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    @Override
    public Object clone() {
        try {
            // Copying fields with Object.clone suffices because count is a primitive; the
            // Cloneable interface makes the catch unreachable in practice, and sneakyThrow keeps
            // the method free of a throws clause.
            return super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel(ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel$Builder builder) {
        this.count = builder.count;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's shared static map rather than building a new one, so every
        // instance returns the same map object.
        return ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_TopLevelCommentsModelDeserializer.FIELDS;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TopLevelCommentsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The visitor's before and after hooks fire with nothing between them, since no child
        // models exist.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    public int pack(FlatBufferBuilder flatBufferBuilder) {
        // Declares a one-field table; count goes to slot 0 with a default of 0, and the returned
        // offset locates the table.
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addInt(0, this.count, 0);
        return flatBufferBuilder.endObject();
    }

    public void readFromBuffer(ByteBuffer byteBuffer, int offset) {
        // Slot 0 and the default 0 here must match those in pack, or a packed count would load
        // from the wrong place.
        this.count = FlatBuffer.getInt(byteBuffer, offset, 0, 0);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
