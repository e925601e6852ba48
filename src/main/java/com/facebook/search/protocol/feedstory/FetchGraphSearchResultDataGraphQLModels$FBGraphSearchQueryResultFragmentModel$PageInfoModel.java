/*
 * Holds pagination state, a boolean flag and a nullable cursor string, and converts it between
 * JSON, an Android Parcel, a flat buffer and a visitor walk. The Parcel holds the flag as one byte
 * followed by the string. The flat buffer holds the flag inline in slot 0 and a reference to the
 * string in slot 1. The writers and readers for each form must keep that order and those slots in
 * step. An instance made with the no-arg constructor has hasNextPage false and endCursor null,
 * since the builder's fields have no initializers.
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
 * Whether another page of results follows, and the cursor to ask for it with.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_PageInfoModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_PageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel implements Flattenable, Parcelable, GraphQLVisitableModel, Cloneable {
    /**
     * Android's Parcel machinery looks up this exact field name to rebuild instances.
     */
    public static final Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel> CREATOR = new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel$1();
    @JsonProperty("has_next_page")
    boolean hasNextPage;
    @JsonProperty("end_cursor")
    @Nullable
    String endCursor;

    /**
     * The byte is ignored. It only separates this package-visible signature from the private
     * Parcel constructor so the creator can reach it.
     */
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * The builder's fields are uninitialized, so this yields false and null.
     */
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel() {
        this(new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel$Builder());
    }

    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel$Builder builder) {
        this.hasNextPage = builder.hasNextPage;
        this.endCursor = builder.endCursor;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel(Parcel parcel) {
        // Only a byte of exactly 1 reads as true, and any other value reads as false. Example:
        // writeToParcel stores true as 1, which reads back as true.
        this.hasNextPage = parcel.readByte() == 1;
        // Android's readString returns null when writeString was given null, so a missing cursor
        // survives the round trip.
        this.endCursor = parcel.readString();
    }

    public final boolean getHasNextPage() {
        return this.hasNextPage;
    }

    @Nullable
    public final String getEndCursor() {
        return this.endCursor;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The flag must be written before the string, because the constructor reads the byte
        // first.
        parcel.writeByte((byte) (this.hasNextPage ? 1 : 0));
        parcel.writeString(this.endCursor);
    }

    /**
     * Shallow copy: the clone shares its nested models and lists with the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the deserializer's single static map.
        return FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_PageInfoModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no child models, so only this node is visited.
        graphQLModelVisitor.visitModel(this);
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // Strings, lists and nested models are written before startObject; slot i holds field i.
        int endCursorOffset = flatBufferBuilder.createString(this.endCursor);
        flatBufferBuilder.startObject(2);
        // A boolean is stored inline in its slot, while the string in slot 1 is only a reference
        // to data written before startObject.
        flatBufferBuilder.addBoolean(0, this.hasNextPage);
        flatBufferBuilder.addReference(1, endCursorOffset);
        // Returns this table's offset for a parent model to reference.
        return flatBufferBuilder.endObject();
    }

    public final void initFromMutableFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Reads slot 0 as a boolean and slot 1 as a string. These must stay the slot types flatten
        // wrote.
        this.hasNextPage = mutableFlatBuffer.getBoolean(i, 0);
        this.endCursor = mutableFlatBuffer.getString(i, 1);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type-variable cast is erased, so the original throwable escapes unchanged and
        // undeclared.
        throw (T) thrown;
    }
}
