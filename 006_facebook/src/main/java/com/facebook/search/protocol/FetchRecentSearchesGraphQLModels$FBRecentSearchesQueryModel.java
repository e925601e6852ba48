/*
 * Root model of the query result. It holds a boolean flag read from the JSON key
 * has_editable_search_history and an optional nested model with the list of edges. The flag is
 * stored as a single byte in both the Parcel form and the flat buffer form. The nested model is
 * written as a Parcelable in the parcel or as a flattened child object in the flat buffer. accept
 * visits this model and then the nested list model when the visitor accepts it and it is present.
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
@JsonDeserialize(using = FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModelDeserializer.class)
@JsonSerialize(using = FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel implements Flattenable, FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery, Cloneable {
    public static final Parcelable.Creator<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel> CREATOR = new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$1();
    public int cachedHashCode = 0;
    /**
     * A primitive, so it defaults to false and cannot be null, unlike the nested model beside it.
     */
    @JsonProperty("has_editable_search_history")
    boolean hasEditableSearchHistory;
    @JsonProperty("recent_searches")
    @Nullable
    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel recentSearches;

    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel(Parcel parcel, byte b) {
        // The byte argument is ignored; it only gives the parcel creator a package-level
        // constructor to call.
        this(parcel);
    }

    public FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel() {
        this(new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$Builder());
    }

    public final boolean getHasEditableSearchHistory() {
        return this.hasEditableSearchHistory;
    }

    @Nullable
    public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel getRecentSearches() {
        return this.recentSearches;
    }

    private FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel(Parcel parcel) {
        // The flag is read back as one byte and is true only when it equals 1; any other value,
        // such as 0, gives false. The order, flag first and then nested model, must match
        // writeToParcel.
        this.hasEditableSearchHistory = parcel.readByte() == 1;
        this.recentSearches = (FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel) parcel.readParcelable(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes 1 for true and 0 for false, the values the Parcel constructor tests against.
        parcel.writeByte((byte) (this.hasEditableSearchHistory ? 1 : 0));
        parcel.writeParcelable(this.recentSearches, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the nested list model with this one.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$Builder builder) {
        // Copies both builder values as they are, so recentSearches may stay null.
        this.hasEditableSearchHistory = builder.hasEditableSearchHistory;
        this.recentSearches = builder.recentSearches;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModelDeserializer.FIELDS;
    }

    public final int getGraphQLType() {
        return 1123;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && recentSearches != null) {
            recentSearches.accept(visitor);
        }
    }

    public final int flatten(FlatBufferBuilder builder) {
        // The nested model is flattened first to get its offset, and only then is the two-slot
        // object opened.
        int recentSearchesOffset = builder.createFlattenable(recentSearches);
        builder.startObject(2);
        // Slot 0 holds the flag as a byte, 1 or 0, and slot 1 holds the reference to the nested
        // model; initFromFlatBuffer reads the same slots.
        builder.addByte(0, (byte) (hasEditableSearchHistory ? 1 : 0));
        builder.addReference(1, recentSearchesOffset);
        return builder.endObject();
    }

    public final void initFromFlatBuffer(MutableFlatBuffer buffer, int position) {
        // As with the parcel, only a byte equal to 1 counts as true; both fields are overwritten
        // in place.
        this.hasEditableSearchHistory = buffer.getByte(position, 0) == 1;
        this.recentSearches = buffer.getFlattenable(position, 1, FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel.class);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
