/*
 * Holds one result node's star rating as a double value and an int scale, and moves it through
 * JSON via the annotated deserializer and serializer, an Android Parcel, a flat buffer and visitor
 * traversal. Each writer has a reader that must agree with it: writeToParcel and the Parcel
 * constructor use a double then an int, and flatten and initFromMutableFlatBuffer use slot 0 for
 * value and slot 1 for scale. Instances come from an empty Builder, from a Parcel, or are filled
 * in place from a buffer.
 */
package com.facebook.search.protocol.feedstory;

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
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A result node's overall star rating: the value on a scale.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModel_OverallStarRatingModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModel_OverallStarRatingModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$OverallStarRatingModel implements Flattenable, Parcelable, GraphQLVisitableModel, Cloneable {
    /**
     * Android's Parcelable contract requires this static CREATOR field; it rebuilds instances
     * through the package-private Parcel constructor.
     */
    public static final Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$OverallStarRatingModel> CREATOR = new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$OverallStarRatingModel$1();
    /**
     * These fields are primitive, so a model whose fields were never set reports 0.0 and 0 rather
     * than null.
     */
    @JsonProperty("value")
    double value;
    @JsonProperty("scale")
    int scale;

    /**
     * Only the parcel creator in this package calls this constructor; the byte is ignored and only
     * makes this signature differ from the private Parcel constructor.
     */
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$OverallStarRatingModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * An empty Builder leaves value at 0.0 and scale at 0.
     */
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$OverallStarRatingModel() {
        this(new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$OverallStarRatingModel$Builder());
    }

    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$OverallStarRatingModel(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$OverallStarRatingModel$Builder builder) {
        this.value = builder.value;
        this.scale = builder.scale;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$OverallStarRatingModel(Parcel parcel) {
        this.value = parcel.readDouble();
        this.scale = parcel.readInt();
    }

    public final double getValue() {
        return this.value;
    }

    public final int getScale() {
        return this.scale;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no special-content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This order is the wire format the Parcel constructor reads; swapping lines here without
        // changing it there would read the wrong bytes into each field.
        parcel.writeDouble(this.value);
        parcel.writeInt(this.scale);
    }

    /**
     * Shallow copy: the clone shares its nested models and lists with the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // The catch is needed because Object.clone declares CloneNotSupportedException; this
            // class implements Cloneable, so that exception is not raised here.
            throw rethrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, so every instance hands out the same map object.
        return FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModel_OverallStarRatingModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no child models, so only this node is visited.
        graphQLModelVisitor.visitModel(this);
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // Strings, lists and nested models are written before startObject; slot i holds field i.
        flatBufferBuilder.startObject(2);
        // Example: value 4.5 on scale 5 lands as the double 4.5 in slot 0 and the int 5 in slot 1;
        // initFromMutableFlatBuffer reads the same indices, so renumbering one side breaks the
        // other.
        flatBufferBuilder.addDouble(0, this.value);
        flatBufferBuilder.addInt(1, this.scale);
        return flatBufferBuilder.endObject();
    }

    /**
     * Overwrites both fields in place from the table at position i, using flatten's slot numbers.
     */
    public final void initFromMutableFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.value = mutableFlatBuffer.getDouble(i, 0);
        this.scale = mutableFlatBuffer.getInt(i, 1);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into no check, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
