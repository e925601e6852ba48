/*
 * Holds the top-level result of a check-in search: a tracking string, a connection of place
 * results and a connection of suggestions, and any of the three may be absent. JSON fills the
 * fields by their annotated names. The Parcel constructor and writeToParcel carry the whole tree
 * across processes, and accept walks it for a GraphQL model visitor. Writing to a Parcel nests:
 * this object writes its two connections, each connection writes its edges, and each edge writes
 * its place node.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PlacesGraphQLModels_CheckinSearchQueryModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinSearchQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinSearchQueryModel implements PlacesGraphQLInterfaces$CheckinSearchQuery, Cloneable {
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinSearchQueryModel> CREATOR = new CheckinSearchQueryModelCreator();
    @JsonProperty("place_results")
    @Nullable
    PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel placeResults;
    @JsonProperty("suggestions")
    @Nullable
    PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel suggestions;
    @JsonProperty("tracking")
    @Nullable
    String tracking;

    @Override
    public final PlacesGraphQLInterfaces$CheckinSearchQuery$PlaceResults getPlaceResults() {
        // Returns the same object as getPlaceResultsModel, typed as the interface; it is null when
        // the field is unset.
        return getPlaceResultsModel();
    }

    @Override
    public final PlacesGraphQLInterfaces$CheckinSearchQuery$Suggestions getSuggestions() {
        return getSuggestionsModel();
    }

    public PlacesGraphQLModels$CheckinSearchQueryModel() {
    }

    @Override
    @Nullable
    public final String getTracking() {
        return this.tracking;
    }

    @Nullable
    public final PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel getPlaceResultsModel() {
        return this.placeResults;
    }

    @Nullable
    public final PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel getSuggestionsModel() {
        return this.suggestions;
    }

    protected PlacesGraphQLModels$CheckinSearchQueryModel(Parcel in) {
        // Reads in write order (tracking, then place results, then suggestions), which differs
        // from the order the fields are declared. This constructor and writeToParcel must change
        // together, or values land in the wrong fields.
        this.tracking = in.readString();
        // Each nested connection comes back through its own Parcelable creator, resolved with its
        // class loader, and a connection written as null comes back as null.
        this.placeResults = (PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel) in.readParcelable(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel.class.getClassLoader());
        this.suggestions = (PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel) in.readParcelable(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tracking);
        // writeParcelable writes a null marker for a missing connection, so either connection can
        // be absent independently of the other.
        dest.writeParcelable(this.placeResults, flags);
        dest.writeParcelable(this.suggestions, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Makes a shallow copy, so the clone shares both connection objects and the string.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFieldMap() {
        // Returns a static field table of the deserializer that every instance shares.
        return PlacesGraphQLModels_CheckinSearchQueryModelDeserializer.checkinSearchQueryFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CheckinSearchQuery;
    }

    public final void accept(GraphQLModelVisitor visitor) {
        // Fields go to the visitor in parcel order (tracking, then place results, then
        // suggestions), each named by its JSON key and Java field; afterVisitModel runs even when
        // visitModel declines.
        if (visitor.visitModel(this)) {
            visitor.visitStringField("tracking", "tracking", this.tracking, this);
            visitor.visitModelField("place_results", "placeResults", this.placeResults, this);
            visitor.visitModelField("suggestions", "suggestions", this.suggestions, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
