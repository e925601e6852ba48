/*
 * Model of a cover photo image that carries one nullable uri string. The value comes in through
 * the builder constructor, a parcel read, a flatbuffer unpack or the annotated JSON deserializer.
 * It goes out through the getter, writeToParcel, pack or the serializer. Parcel writing and
 * reading each handle only the uri, and pack and unpack both use table slot 0, so each pair stays
 * in step.
 */
package com.facebook.search.protocol;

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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataCoverPhotoModel_ImageModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataCoverPhotoModel_ImageModelDeserializer.class)
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$SportsMatchData$SportsDataCoverPhoto$Image, Cloneable {
    /**
     * Android finds this creator by the field name CREATOR when it reads the model back from a
     * parcel.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel$1();
    public int cachedHashCode = 0;
    @Nullable
    @JsonProperty("uri")
    String uri;

    /**
     * The unused byte gives the creator in this package a distinct signature to call, since the
     * one-argument parcel constructor is private.
     */
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    /**
     * An empty builder leaves uri null.
     */
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel$Builder());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the uri is written, and the parcel constructor reads exactly one string back.
        parcel.writeString(this.uri);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy that shares the uri string; no deep copy is needed
            // because Java strings cannot change.
            return super.clone();
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw in front lets the compiler accept that clone
            // ends here.
            throw sneakyThrow(throwable);
        }
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel$Builder builder) {
        this.uri = builder.imageUri;
    }

    @Nullable
    public final String getUri() {
        return this.uri;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataCoverPhotoModel_ImageModelDeserializer.jsonFields;
    }

    public final int getGraphQLType() {
        // Fixed type constant; the fallback photo model returns the same one.
        return 476;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // This model has no child models, so the visitor's result is not needed to decide on
        // further traversal.
        graphQLModelVisitor.visitModel(this);
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string goes into the buffer before startObject because a flatbuffer table can only
        // reference data already written.
        int uriOffset = flatBufferBuilder.createString(this.uri);
        flatBufferBuilder.startObject(1);
        // Slot 0 here must match the slot that unpack reads with getString.
        flatBufferBuilder.addReference(0, uriOffset);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Reads the string at slot 0 of the table at offset i and replaces any uri set before.
        this.uri = mutableFlatBuffer.getString(i, 0);
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel(Parcel parcel) {
        // Mirrors writeToParcel: one string, possibly null.
        this.uri = parcel.readString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
