/*
 * Model of a sports match cover photo that holds a nullable id, a nested image model and a focus
 * model. An instance is built through the builder, a parcel, a flatbuffer unpack or the JSON
 * deserializer named in the annotations. Parcel writing and reading use the order id, image,
 * focus, and pack and unpack use slots 0, 1 and 2 for the same three fields. accept hands the
 * visitor this model and then, if the visitor allows it, its image and focus. A change to one side
 * of any of these pairs must be matched on the other.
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
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataCoverPhotoModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataCoverPhotoModelDeserializer.class)
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$SportsMatchData$SportsDataCoverPhoto, Cloneable {
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$1();
    public int cachedHashCode = 0;
    /**
     * Child model, packed into slot 2 and written third in parcel order.
     */
    @Nullable
    @JsonProperty("focus")
    ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus;
    /**
     * Also served as the primary key.
     */
    @Nullable
    @JsonProperty("id")
    String id;
    /**
     * Nested image model; a clone shares this same instance with the original.
     */
    @Nullable
    @JsonProperty("image")
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel image;

    /**
     * The byte parameter lets the package-level creator reach the private parcel constructor
     * through a distinct signature.
     */
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    /**
     * An empty builder leaves all three fields null.
     */
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$Builder());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        // writeParcelable records the child's class name before its data so that readParcelable
        // can rebuild it, and a null child is written as a null marker.
        parcel.writeParcelable(this.image, i);
        parcel.writeParcelable(this.focus, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the image and focus objects, so changing a child in
            // place shows through both copies.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$Builder builder) {
        this.id = builder.coverId;
        this.image = builder.coverImage;
        this.focus = builder.coverFocus;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel getImage() {
        return this.image;
    }

    @Nullable
    public final ConvertibleGraphQLModels$ConvertibleVect2FieldsModel getFocus() {
        return this.focus;
    }

    @Nullable
    public final String getPrimaryKey() {
        // The id doubles as the primary key and may be null.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataCoverPhotoModelDeserializer.jsonFields;
    }

    public final int getGraphQLType() {
        // Fixed type constant, distinct from the 476 that the image model returns.
        return 703;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true for this model; the image goes
        // before the focus, and null children are skipped.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.image != null) {
                this.image.accept(graphQLModelVisitor);
            }
            if (this.focus != null) {
                this.focus.accept(graphQLModelVisitor);
            }
        }
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Child data is written first because the table built between startObject and endObject
        // can only point at offsets already in the buffer.
        int idOffset = flatBufferBuilder.createString(this.id);
        int imageOffset = flatBufferBuilder.createFlattenable(this.image);
        int focusOffset = flatBufferBuilder.createFlattenable(this.focus);
        // Three slots, one per field; the slot numbers below are the indexes that unpack reads.
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, imageOffset);
        flatBufferBuilder.addReference(2, focusOffset);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.id = mutableFlatBuffer.getString(i, 0);
        // The class argument tells the buffer which model type to build for slot 1.
        this.image = mutableFlatBuffer.getFlattenable(i, 1, FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel.class);
        this.focus = mutableFlatBuffer.getFlattenable(i, 2, ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class);
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel(Parcel parcel) {
        this.id = parcel.readString();
        // The model class's loader is passed so that readParcelable can resolve the class name
        // written by writeParcelable.
        this.image = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel.class.getClassLoader());
        this.focus = (ConvertibleGraphQLModels$ConvertibleVect2FieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class.getClassLoader());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
