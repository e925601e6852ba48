/*
 * Holds one nullable image URI and carries it between four forms: JSON through the annotated
 * deserializer and serializer, a one-slot FlatBuffer table, an Android parcel, and a builder whose
 * value the private constructor copies. It is the leaf of the group cover photo chain, reached
 * from the photo model's image field, so flattening, parceling and visiting that start at the
 * cover photo end here. Each form writes and reads the single field, so a new field has to be
 * added to flatten, initFromFlatBuffer, writeToParcel, the parcel constructor and the builder
 * constructor together.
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModel_PhotoModel_ImageModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModel_PhotoModel_ImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityGroupFragment$CoverPhoto$Photo$Image, Cloneable {
    /**
     * Android rebuilds instances from a parcel through this static creator, as when the photo
     * model reads its image with readParcelable.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel$Creator();
    public int cachedHash = 0;
    @JsonProperty("uri")
    @Nullable
    String uri;

    @Override
    public final int describeContents() {
        return 0;
    }

    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel() {
        // An empty builder leaves the URI null, so a model made this way has no address until
        // JSON, a buffer or a parcel fills it.
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel$Builder());
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // The string goes into the buffer before startObject opens the table, because a table can
        // only point at data already written; the table has one field, in slot 0.
        int uriOffset = flatBufferBuilder.createString(this.uri);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, uriOffset);
        return flatBufferBuilder.endObject();
    }

    public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Slot 0 of the table at offset i is where flatten put the URI; changing the index on one
        // side without the other breaks the round trip.
        this.uri = mutableFlatBuffer.getString(i, 0);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, which for this class shares the same immutable
            // URI string.
            return super.clone();
        } catch (Throwable thrown) {
            // Any throwable is rethrown as is, unwrapped; the throw keyword only satisfies the
            // compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The parcel constructor reads back exactly one string, so writes and reads must stay the
        // same in count and order; a null URI comes back as null.
        parcel.writeString(this.uri);
    }

    // Lets the separate parcel creator class reach the private parcel constructor.
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel(Parcel parcel) {
        this.uri = parcel.readString();
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel$Builder builder) {
        this.uri = builder.uri;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModel_PhotoModel_ImageModelDeserializer.fieldsByName;
    }

    public final int getGraphQLType() {
        // A fixed type number for this model kind, independent of the field values.
        return 476;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // With no child models, the boolean from visitModel has nothing further to gate here.
        graphQLModelVisitor.visitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates without being wrapped.
        throw (T) thrown;
    }
}
