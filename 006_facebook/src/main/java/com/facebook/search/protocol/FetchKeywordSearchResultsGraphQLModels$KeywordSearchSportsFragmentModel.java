/*
 * Wraps one sports search result: an id, a name, posted photos and a nested match-data model. It
 * carries them through Jackson annotations, an Android Parcel and a four-slot flat buffer.
 * writeToParcel and the Parcel constructor must agree on the order id, name, photos, match data,
 * and jsonSerialize and jsonDeserialize must agree on slots 0 to 3. accept visits this model, then
 * the photos, then the match data, which walks its own six children in turn.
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment, Cloneable {
    /**
     * Android finds this static field by name when it unparcels the class, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$1();
    public int cacheFlags;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("posted_photos")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel postedPhotos;
    @Nullable
    @JsonProperty("sports_match_data")
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel sportsMatchData;

    /**
     * The byte argument is never read; it only separates this signature from the private Parcel
     * constructor.
     */
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Builds from a fresh Builder, so each field starts with whatever a new Builder holds.
     */
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$Builder());
    }

    @Nullable
    public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel getSportsMatchData() {
        return this.sportsMatchData;
    }

    /**
     * Reads in the same order writeToParcel writes. The nested match data then reads its own
     * fourteen fields from the same parcel, so a change in either class's order breaks both.
     */
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel(Parcel parcel) {
        this.cacheFlags = 0;
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.postedPhotos = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel.class.getClassLoader());
        this.sportsMatchData = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeParcelable(this.postedPhotos, i);
        parcel.writeParcelable(this.sportsMatchData, i);
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Takes the builder's values by reference, without copying or checks.
     */
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$Builder builder) {
        this.cacheFlags = 0;
        this.id = builder.name;
        this.name = builder.status;
        this.postedPhotos = builder.postedPhotos;
        this.sportsMatchData = builder.matchData;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, the same object for every instance.
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // A constant type code returned on every call; the nested match-data model returns 919.
        return 638;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // When visitModel returns false, neither child is visited. Otherwise photos come before
        // match data, and null children are skipped.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.postedPhotos != null) {
                this.postedPhotos.accept(graphQLModelVisitor);
            }
            if (this.sportsMatchData != null) {
                this.sportsMatchData.accept(graphQLModelVisitor);
            }
        }
    }

    /**
     * Both strings and both nested models are created before startObject, because their offsets
     * must exist before the table's reference slots are filled.
     */
    public final int jsonSerialize(FlatBufferBuilder flatBufferBuilder) {
        int idOffset = flatBufferBuilder.createString(this.id);
        int nameOffset = flatBufferBuilder.createString(this.name);
        int postedPhotosOffset = flatBufferBuilder.createFlattenable(this.postedPhotos);
        int sportsMatchDataOffset = flatBufferBuilder.createFlattenable(this.sportsMatchData);
        // Four slots, 0 to 3, which jsonDeserialize reads back by the same numbers.
        flatBufferBuilder.startObject(4);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, nameOffset);
        flatBufferBuilder.addReference(2, postedPhotosOffset);
        flatBufferBuilder.addReference(3, sportsMatchDataOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * i is the position of this table in the buffer. All four fields are overwritten, and the
     * match data is rebuilt as a SportsMatchDataModel from slot 3.
     */
    public final void jsonDeserialize(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.id = mutableFlatBuffer.getString(i, 0);
        this.name = mutableFlatBuffer.getString(i, 1);
        this.postedPhotos = mutableFlatBuffer.getFlattenable(i, 2, FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel.class);
        this.sportsMatchData = mutableFlatBuffer.getFlattenable(i, 3, FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel.class);
    }

    // Throws the given throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
