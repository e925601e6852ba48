/*
 * Holds an event shown as a central entity in keyword search results: id, name, time range
 * sentence, and two nested models for the cover photo and the event place. Like its nested
 * EventPlaceModel, it converts between Jackson JSON, a flat buffer and an Android Parcel, and each
 * writer must use the same order as its reader. The flat buffer slots 0 to 4 hold id, name, time
 * range sentence, cover photo and event place, and the Parcel uses that same order. accept walks
 * the two nested models after this one when the visitor allows it, and getPrimaryKey exposes the
 * id.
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
@AutoGenJsonDeserializer
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityEventFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityEventFragmentModelSerializer.class)
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchCentralEntityEventFragment, Cloneable {
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("cover_photo")
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel coverPhoto;
    @Nullable
    @JsonProperty("event_place")
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel eventPlace;
    @Nullable
    @JsonProperty("id")
    String id;
    @Nullable
    @JsonProperty("name")
    String name;
    @Nullable
    @JsonProperty("time_range_sentence")
    String timeRangeSentence;

    /**
     * Package-private entry that ignores its byte and reads from the Parcel, matching the (byte) 0
     * calls made by the Creator classes in this package.
     */
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$Builder());
    }

    /**
     * Uses the id as the key, which is null when no id was set.
     */
    @Nullable
    public final String getPrimaryKey() {
        return this.id;
    }

    public final int getGraphQLType() {
        // Returns a fixed integer tag, the same for every instance of this model.
        return 233;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map itself, shared by every instance.
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityEventFragmentModelDeserializer.jsonFieldMap;
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // All three strings and both child models are created before startObject, because a flat
        // buffer table can only reference data finished before it begins. Each child is then
        // referenced by the offset that createFlattenable returns.
        int idOffset = flatBufferBuilder.createString(this.id);
        int nameOffset = flatBufferBuilder.createString(this.name);
        int timeRangeOffset = flatBufferBuilder.createString(this.timeRangeSentence);
        int coverPhotoOffset = flatBufferBuilder.createFlattenable(this.coverPhoto);
        int eventPlaceOffset = flatBufferBuilder.createFlattenable(this.eventPlace);
        // Five slots: 0 id, 1 name, 2 time range sentence, 3 cover photo, 4 event place.
        // loadFromBuffer reads back the same indices.
        flatBufferBuilder.startObject(5);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, nameOffset);
        flatBufferBuilder.addReference(2, timeRangeOffset);
        flatBufferBuilder.addReference(3, coverPhotoOffset);
        flatBufferBuilder.addReference(4, eventPlaceOffset);
        return flatBufferBuilder.endObject();
    }

    public final void loadFromBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        // Every field is assigned without a null check, so loading overwrites any earlier values,
        // including with null.
        this.id = mutableFlatBuffer.getString(position, 0);
        this.name = mutableFlatBuffer.getString(position, 1);
        this.timeRangeSentence = mutableFlatBuffer.getString(position, 2);
        // Child slots are read back as the model classes given here, which must be the classes
        // written at those indices in flatten.
        this.coverPhoto = mutableFlatBuffer.getFlattenable(position, 3, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel.class);
        this.eventPlace = mutableFlatBuffer.getFlattenable(position, 4, FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel.class);
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true, the cover photo before the event
        // place, and null children are skipped.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.coverPhoto != null) {
                this.coverPhoto.accept(graphQLModelVisitor);
            }
            if (this.eventPlace != null) {
                this.eventPlace.accept(graphQLModelVisitor);
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order id, name, time range sentence, cover photo, event place must match the
        // reads in the Parcel constructor exactly.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.timeRangeSentence);
        // Nested models are written with writeParcelable and read back with readParcelable, each
        // using its own class's loader.
        parcel.writeParcelable(this.coverPhoto, flags);
        parcel.writeParcelable(this.eventPlace, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone copies field references, so the clone shares its cover photo and event
            // place models with this object.
            return super.clone();
        } catch (Throwable undeclared$) {
            // rethrow$ infers its type parameter as RuntimeException here, so this compiles
            // without declaring checked exceptions while still throwing the original throwable.
            throw rethrow$(undeclared$);
        }
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.timeRangeSentence = parcel.readString();
        this.coverPhoto = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel.class.getClassLoader());
        this.eventPlace = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$EventPlaceModel.class.getClassLoader());
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        // The time range sentence is taken from the builder's field named description.
        this.timeRangeSentence = builder.description;
        this.coverPhoto = builder.coverPhoto;
        this.eventPlace = builder.eventPlace;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
