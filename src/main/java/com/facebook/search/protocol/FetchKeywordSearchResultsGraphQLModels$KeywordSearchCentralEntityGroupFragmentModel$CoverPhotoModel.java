/*
 * Wraps one nullable photo model as a group's cover photo and carries it between JSON, a one-slot
 * FlatBuffer table, an Android parcel and a builder. It is the top of the chain running cover
 * photo, photo, image. Flattening writes the photo subtree before its own table, parceling nests
 * the photo's parcel inside its own, and a visitor walk descends to the photo and from there to
 * the image. Slot 0 holds the photo in both flatten and initFromFlatBuffer.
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityGroupFragment$CoverPhoto, Cloneable {
    /**
     * Android locates this static creator when a parcel holding this model is read back with
     * readParcelable.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$Creator();
    public int cachedHash = 0;
    @JsonProperty("photo")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel photo;

    @Override
    public final int describeContents() {
        return 0;
    }

    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel() {
        // An empty builder leaves the photo null, giving a cover photo with no photo.
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$Builder());
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // The whole photo subtree, including its image table, is written first, because this table
        // can only reference data already in the buffer; its offset then fills slot 0.
        int photoOffset = flatBufferBuilder.createFlattenable(this.photo);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, photoOffset);
        return flatBufferBuilder.endObject();
    }

    public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Decodes slot 0 as the group photo model class; a null photo written by flatten is read
        // back as absent.
        this.photo = mutableFlatBuffer.getFlattenable(i, 0, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel.class);
    }

    @Override
    public final Object clone() {
        try {
            // The copy is shallow and shares the photo object, and through it the image, with the
            // original.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The flags in i pass down to the photo, which passes them to its image; a null photo is
        // written as a null marker that the parcel constructor reads back as null.
        parcel.writeParcelable(this.photo, i);
    }

    // Lets the separate parcel creator class reach the private parcel constructor.
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel(Parcel parcel) {
        // The photo model class's loader lets readParcelable find that class's creator and rebuild
        // the nested photo and image.
        this.photo = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel.class.getClassLoader());
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$Builder builder) {
        this.photo = builder.photo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModelDeserializer.fieldsByName;
    }

    public final int getGraphQLType() {
        // The page fragment's cover photo model returns the same type number.
        return 290;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The photo is visited only when visitModel accepts this model, and a null photo stops the
        // walk.
        if (graphQLModelVisitor.visitModel(this) && this.photo != null) {
            this.photo.accept(graphQLModelVisitor);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so any throwable is rethrown unchanged and unwrapped.
        throw (T) thrown;
    }
}
