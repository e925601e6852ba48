/*
 * Holds the data for one sports match: home and away teams, two integer scores, status, clock,
 * subtitle and status-text strings, a scheduled start time, cover and fallback photos, and facts.
 * Jackson fills it through the annotated fields. An Android Parcel carries it through
 * writeToParcel and the Parcel constructor, and a flat buffer carries it through jsonSerialize and
 * jsonDeserialize. Each of these pairs must agree on field order or slot numbers. accept passes a
 * visitor to this model and then to its six nested models. clone returns a shallow copy that
 * shares those nested objects.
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

/**
 * jsonDeserialize overwrites all fourteen data fields in place, so an instance's contents can
 * change after construction. Implementing Cloneable lets clone() below call super.clone() without
 * it failing.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$SportsMatchData, Cloneable {
    /**
     * Android looks up this static field by name when it rebuilds instances from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$1();
    public int cacheFlags;
    @Nullable
    @JsonProperty("active_team_with_ball")
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel activeTeamWithBall;
    @Nullable
    @JsonProperty("away_team")
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel awayTeam;
    @JsonProperty("away_team_score")
    int awayTeamScore;
    @JsonProperty("clock")
    @Nullable
    String clock;
    @JsonProperty("facts")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel facts;
    @JsonProperty("home_team")
    @Nullable
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel homeTeam;
    /**
     * Like awayTeamScore this is a primitive int, so unlike the nullable object fields it always
     * holds a number, 0 included.
     */
    @JsonProperty("home_team_score")
    int homeTeamScore;
    @JsonProperty("id")
    @Nullable
    String id;
    /**
     * Stored as a long with no unit given here; the flat buffer path writes and reads it with 0 as
     * the default value.
     */
    @JsonProperty("scheduled_start_time")
    long scheduledStartTime;
    @Nullable
    @JsonProperty("sports_data_cover_photo")
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel sportsDataCoverPhoto;
    @Nullable
    @JsonProperty("sports_data_fallback_photo")
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel sportsDataFallbackPhoto;
    @JsonProperty("sports_subtitle")
    @Nullable
    String sportsSubtitle;
    @JsonProperty("status")
    @Nullable
    String status;
    @JsonProperty("status_text")
    @Nullable
    String statusText;

    /**
     * The byte argument is never read; it only gives this constructor a signature apart from the
     * private Parcel constructor below.
     */
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * The public no-argument constructor builds from a fresh Builder, so every field takes
     * whatever value a new Builder holds.
     */
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$Builder());
    }

    public final int getHomeTeamScore() {
        return this.homeTeamScore;
    }

    public final int getAwayTeamScore() {
        return this.awayTeamScore;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    @Nullable
    public final String getClock() {
        return this.clock;
    }

    @Nullable
    public final String getSportsSubtitle() {
        return this.sportsSubtitle;
    }

    @Nullable
    public final String getStatusText() {
        return this.statusText;
    }

    public final long getScheduledStartTime() {
        return this.scheduledStartTime;
    }

    @Nullable
    public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel getHomeTeam() {
        return this.homeTeam;
    }

    @Nullable
    public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel getAwayTeam() {
        return this.awayTeam;
    }

    @Nullable
    public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel getActiveTeamWithBall() {
        return this.activeTeamWithBall;
    }

    @Nullable
    public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel getSportsDataCoverPhoto() {
        return this.sportsDataCoverPhoto;
    }

    @Nullable
    public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel getSportsDataFallbackPhoto() {
        return this.sportsDataFallbackPhoto;
    }

    @Nullable
    public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel getFacts() {
        return this.facts;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, home score, away score,
     * status, clock, subtitle, status text, start time, then the six nested models. Parcel data
     * carries no field names, so adding, dropping or swapping one read without the matching write
     * shifts every later value. For example, the away score would land in homeTeamScore.
     */
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel(Parcel parcel) {
        this.cacheFlags = 0;
        this.id = parcel.readString();
        this.homeTeamScore = parcel.readInt();
        this.awayTeamScore = parcel.readInt();
        this.status = parcel.readString();
        this.clock = parcel.readString();
        this.sportsSubtitle = parcel.readString();
        this.statusText = parcel.readString();
        this.scheduledStartTime = parcel.readLong();
        // Each nested model is read with its own class's loader so the Parcel can resolve the
        // concrete type. A null written by writeParcelable comes back as null here.
        this.homeTeam = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class.getClassLoader());
        this.awayTeam = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class.getClassLoader());
        this.activeTeamWithBall = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel.class.getClassLoader());
        this.sportsDataCoverPhoto = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel.class.getClassLoader());
        this.sportsDataFallbackPhoto = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel.class.getClassLoader());
        this.facts = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeInt(this.homeTeamScore);
        parcel.writeInt(this.awayTeamScore);
        parcel.writeString(this.status);
        parcel.writeString(this.clock);
        parcel.writeString(this.sportsSubtitle);
        parcel.writeString(this.statusText);
        parcel.writeLong(this.scheduledStartTime);
        parcel.writeParcelable(this.homeTeam, i);
        parcel.writeParcelable(this.awayTeam, i);
        parcel.writeParcelable(this.activeTeamWithBall, i);
        parcel.writeParcelable(this.sportsDataCoverPhoto, i);
        parcel.writeParcelable(this.sportsDataFallbackPhoto, i);
        parcel.writeParcelable(this.facts, i);
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // Because the class implements Cloneable, Object.clone does not throw
            // CloneNotSupportedException. Any throwable that does arrive is passed on unchanged
            // and unchecked.
            throw rethrow(thrown);
        }
    }

    /**
     * Copies each builder field by reference with no checks, so nested models are shared between
     * builder and model, and null values stay null.
     */
    private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$Builder builder) {
        this.cacheFlags = 0;
        this.id = builder.id;
        this.homeTeamScore = builder.homeTeamScore;
        this.awayTeamScore = builder.awayTeamScore;
        this.status = builder.status;
        this.clock = builder.clock;
        this.sportsSubtitle = builder.sportsSubtitle;
        this.statusText = builder.statusText;
        this.scheduledStartTime = builder.scheduledStartTime;
        this.homeTeam = builder.homeTeam;
        this.awayTeam = builder.awayTeam;
        this.activeTeamWithBall = builder.activeTeamWithBall;
        this.sportsDataCoverPhoto = builder.sportsDataCoverPhoto;
        this.sportsDataFallbackPhoto = builder.sportsDataFallbackPhoto;
        this.facts = builder.facts;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // A constant type code returned on every call; the sports fragment model returns 638
        // instead.
        return 919;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.homeTeam != null) {
                this.homeTeam.accept(graphQLModelVisitor);
            }
            if (this.awayTeam != null) {
                this.awayTeam.accept(graphQLModelVisitor);
            }
            if (this.activeTeamWithBall != null) {
                this.activeTeamWithBall.accept(graphQLModelVisitor);
            }
            if (this.sportsDataCoverPhoto != null) {
                this.sportsDataCoverPhoto.accept(graphQLModelVisitor);
            }
            if (this.sportsDataFallbackPhoto != null) {
                this.sportsDataFallbackPhoto.accept(graphQLModelVisitor);
            }
            if (this.facts != null) {
                this.facts.accept(graphQLModelVisitor);
            }
        }
    }

    /**
     * Strings and nested models are written before startObject because their offsets must already
     * exist when the table's reference slots are filled. Building another object while this table
     * is open is not allowed.
     */
    public final int jsonSerialize(FlatBufferBuilder flatBufferBuilder) {
        int idOffset = flatBufferBuilder.createString(this.id);
        int statusOffset = flatBufferBuilder.createString(this.status);
        int clockOffset = flatBufferBuilder.createString(this.clock);
        int sportsSubtitleOffset = flatBufferBuilder.createString(this.sportsSubtitle);
        int statusTextOffset = flatBufferBuilder.createString(this.statusText);
        int homeTeamOffset = flatBufferBuilder.createFlattenable(this.homeTeam);
        int awayTeamOffset = flatBufferBuilder.createFlattenable(this.awayTeam);
        int activeTeamWithBallOffset = flatBufferBuilder.createFlattenable(this.activeTeamWithBall);
        int sportsDataCoverPhotoOffset = flatBufferBuilder.createFlattenable(this.sportsDataCoverPhoto);
        int sportsDataFallbackPhotoOffset = flatBufferBuilder.createFlattenable(this.sportsDataFallbackPhoto);
        int factsOffset = flatBufferBuilder.createFlattenable(this.facts);
        // The value 14 is the slot count and must cover the highest slot index used, 13. The slot
        // numbers below are the contract that jsonDeserialize reads back.
        flatBufferBuilder.startObject(14);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addInt(1, this.homeTeamScore);
        flatBufferBuilder.addInt(2, this.awayTeamScore);
        flatBufferBuilder.addReference(3, statusOffset);
        flatBufferBuilder.addReference(4, clockOffset);
        flatBufferBuilder.addReference(5, sportsSubtitleOffset);
        flatBufferBuilder.addReference(6, statusTextOffset);
        // The third argument, 0L, is the same default that jsonDeserialize passes to getLong, so
        // both sides agree on the value of an absent slot.
        flatBufferBuilder.addLong(7, this.scheduledStartTime, 0L);
        flatBufferBuilder.addReference(8, homeTeamOffset);
        flatBufferBuilder.addReference(9, awayTeamOffset);
        flatBufferBuilder.addReference(10, activeTeamWithBallOffset);
        flatBufferBuilder.addReference(11, sportsDataCoverPhotoOffset);
        flatBufferBuilder.addReference(12, sportsDataFallbackPhotoOffset);
        flatBufferBuilder.addReference(13, factsOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * i is the position of this model's table in the buffer. Every data field is overwritten from
     * its slot, so a reused instance keeps nothing from earlier data.
     */
    public final void jsonDeserialize(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.id = mutableFlatBuffer.getString(i, 0);
        this.homeTeamScore = mutableFlatBuffer.getInt(i, 1);
        this.awayTeamScore = mutableFlatBuffer.getInt(i, 2);
        this.status = mutableFlatBuffer.getString(i, 3);
        this.clock = mutableFlatBuffer.getString(i, 4);
        this.sportsSubtitle = mutableFlatBuffer.getString(i, 5);
        this.statusText = mutableFlatBuffer.getString(i, 6);
        this.scheduledStartTime = mutableFlatBuffer.getLong(i, 7, 0L);
        // getFlattenable gets the expected class for each slot so it builds the right nested model
        // type. These classes must match what jsonSerialize placed in slots 8 to 13.
        this.homeTeam = mutableFlatBuffer.getFlattenable(i, 8, FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class);
        this.awayTeam = mutableFlatBuffer.getFlattenable(i, 9, FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class);
        this.activeTeamWithBall = mutableFlatBuffer.getFlattenable(i, 10, FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel.class);
        this.sportsDataCoverPhoto = mutableFlatBuffer.getFlattenable(i, 11, FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel.class);
        this.sportsDataFallbackPhoto = mutableFlatBuffer.getFlattenable(i, 12, FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel.class);
        this.facts = mutableFlatBuffer.getFlattenable(i, 13, FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel.class);
    }

    // Throws the given throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
