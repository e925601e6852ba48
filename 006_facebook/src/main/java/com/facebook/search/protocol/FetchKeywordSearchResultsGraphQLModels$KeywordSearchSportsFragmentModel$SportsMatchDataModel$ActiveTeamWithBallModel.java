/*
 * Holds a single nullable id string and carries it through Jackson JSON, Android Parcel,
 * FlatBuffer and visitor paths. The id is exposed twice, through getId and as the primary key. It
 * may be null, including after the no-argument constructor, which copies an empty builder. Parcel
 * and FlatBuffer each store only this one field, and FlatBuffer keeps it in table slot 0.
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_ActiveTeamWithBallModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_ActiveTeamWithBallModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel
        implements Flattenable,
        FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$SportsMatchData$ActiveTeamWithBall,
        Cloneable {
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel$1();
    public int state = 0;
    @JsonProperty("id")
    @Nullable
    String id;

    /**
     * Package-private so the separate creator class can build instances; the byte is unused and
     * only tells this overload apart from the private Parcel constructor.
     */
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel(Parcel parcel,
            byte b) {
        this(parcel);
    }

    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel$Builder());
    }

    @Nullable
    public final String getId() {
        return id;
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel(Parcel parcel) {
        // Reads the single string that writeToParcel writes; a new field must be added at the same
        // position on both sides.
        id = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
    }

    /**
     * Object.clone makes a shallow copy, and because the class is Cloneable it does not fail with
     * CloneNotSupportedException; rethrow$ lets any other throwable escape unchecked.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel$Builder builder) {
        id = builder.id;
    }

    /**
     * Returns the same id as getId, so two models with equal ids have the same key.
     */
    @Nullable
    public final String getPrimaryKey() {
        return id;
    }

    /**
     * Static map owned by the deserializer and shared across all instances.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_ActiveTeamWithBallModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 638;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Visits only this model, since it has no child models to descend into.
        visitor.visitModel(this);
    }

    public final int flatten(FlatBufferBuilder builder) {
        // The id string is created before startObject because FlatBuffers cannot add data while a
        // table is open; it goes in slot 0, which initFromMutableFlatBuffer reads back.
        int idOffset = builder.createString(id);
        builder.startObject(1);
        builder.addReference(0, idOffset);
        return builder.endObject();
    }

    public final void initFromMutableFlatBuffer(MutableFlatBuffer buffer, int i) {
        id = buffer.getString(i, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
