/*
 * Holds a page cover photo's nullable id and nullable image model, and converts them among JSON, a
 * two-slot FlatBuffer table, an Android parcel and a builder. The page cover photo model's photo
 * field holds it, and it in turn holds the page fragment's image model, so flattening, parceling
 * and visiting go through it on the way to the image. Both flatten and initFromFlatBuffer use slot
 * 0 for the id and slot 1 for the image, and the parcel constructor reads fields in the order
 * writeToParcel writes them, id then image.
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CoverPhotoModel_PhotoModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CoverPhotoModel_PhotoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityPageFragment$CoverPhoto$Photo, Cloneable {
    /**
     * Android uses this static creator to rebuild instances when a parcel holding this model is
     * read with readParcelable.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$1();
    public int cachedHash = 0;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("image")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel image;

    @Override
    public final int describeContents() {
        return 0;
    }

    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel() {
        // An empty builder leaves both the id and the image null.
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$Builder());
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // The id string and the image's table are written before startObject, since a table can
        // only point at data already in the buffer. A photo with both set produces a string, the
        // image's table, then this two-slot table referencing them.
        int idOffset = flatBufferBuilder.createString(this.id);
        int imageOffset = flatBufferBuilder.createFlattenable(this.image);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, imageOffset);
        return flatBufferBuilder.endObject();
    }

    public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.id = mutableFlatBuffer.getString(i, 0);
        // Slot 1 is read back as the page fragment's image model class, the type flatten wrote
        // there.
        this.image = mutableFlatBuffer.getFlattenable(i, 1, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel.class);
    }

    @Override
    public final Object clone() {
        try {
            // A shallow copy: clone and original hold the same image model object.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        // The flags in i are passed on to the image's writeToParcel; a null image becomes a null
        // marker and is read back as null.
        parcel.writeParcelable(this.image, i);
    }

    // Lets the separate parcel creator class reach the private parcel constructor.
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel(Parcel parcel) {
        this.id = parcel.readString();
        // Mirrors writeToParcel's order, id first; the image class's loader lets readParcelable
        // find that class's creator.
        this.image = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$ImageModel.class.getClassLoader());
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel$Builder builder) {
        this.id = builder.id;
        this.image = builder.image;
    }

    @Nullable
    public final String getPrimaryKey() {
        // The id is the key and may be null, so a caller must handle a photo without a key.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The page fragment deserializer's static name-to-field map, which backs JSON field lookup
        // for this model.
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CoverPhotoModel_PhotoModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // The group fragment's photo model returns the same type number.
        return 703;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // visitModel returning false keeps the visitor out of the image; a null image also ends
        // the walk.
        if (graphQLModelVisitor.visitModel(this) && this.image != null) {
            this.image.accept(graphQLModelVisitor);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at runtime and the throwable leaves
        // unchanged.
        throw (T) thrown;
    }
}
