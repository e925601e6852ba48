/*
 * Models the top of a check-in search response: an optional tracking string plus optional
 * place-results and suggestions sub-models, each exposed through the query interface. JSON goes
 * through the paired generated deserializer and serializer. Android Parcels are handled by writing
 * and reading the three fields in a fixed order. A GraphQL visitor descends into both sub-models.
 * The getters return the fields directly, so any of the three can be null and callers must check.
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
    public int state;
    @JsonProperty("place_results")
    @Nullable
    final PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel placeResults;
    @JsonProperty("suggestions")
    @Nullable
    final PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel suggestions;
    @JsonProperty("tracking")
    @Nullable
    final String tracking;
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinSearchQueryModel> CREATOR = new PlacesGraphQLModels$CheckinSearchQueryModel$1();

    /**
     * Interface view of the place results; it returns the same object as getPlaceResultsModel, so
     * it is null whenever that field is.
     */
    @Override
    public PlacesGraphQLInterfaces$CheckinSearchQuery$PlaceResults getPlaceResults() {
        return getPlaceResultsModel();
    }

    @Override
    public PlacesGraphQLInterfaces$CheckinSearchQuery$Suggestions getSuggestions() {
        return getSuggestionsModel();
    }

    private PlacesGraphQLModels$CheckinSearchQueryModel() {
        this(new PlacesGraphQLModels$CheckinSearchQueryModel$Builder());
    }

    @Override
    @Nullable
    public String getTracking() {
        return this.tracking;
    }

    @Nullable
    public PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel getPlaceResultsModel() {
        return this.placeResults;
    }

    @Nullable
    public PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel getSuggestionsModel() {
        return this.suggestions;
    }

    PlacesGraphQLModels$CheckinSearchQueryModel(Parcel parcel) {
        this.state = 0;
        // The order must match writeToParcel: tracking first, then place results, then
        // suggestions. Reading them out of order would hand each field the bytes meant for
        // another.
        this.tracking = parcel.readString();
        this.placeResults = (PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel) parcel.readParcelable(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel.class.getClassLoader());
        this.suggestions = (PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel) parcel.readParcelable(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each sub-model is written with writeParcelable, which also records a null field, and the
        // flags are passed down unchanged.
        parcel.writeString(this.tracking);
        parcel.writeParcelable(this.placeResults, i);
        parcel.writeParcelable(this.suggestions, i);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone points at the same place-results and suggestions objects as
            // this one.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private PlacesGraphQLModels$CheckinSearchQueryModel(PlacesGraphQLModels$CheckinSearchQueryModel$Builder builder) {
        this.state = 0;
        // Copies the builder's values as they are, with no defaults, so unset fields stay null.
        // This differs from the suggestions model, which swaps a null edges list for an empty one.
        this.tracking = builder.tracking;
        this.placeResults = builder.placeResults;
        this.suggestions = builder.suggestions;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map itself, shared by every instance.
        return PlacesGraphQLModels_CheckinSearchQueryModelDeserializer.checkinSearchQueryFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CheckinSearchQuery;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // When visitModel returns true, place results are visited before suggestions, and a null
        // child is simply passed over. afterVisitModel always follows, even when the children are
        // skipped.
        boolean shouldVisit = graphQLModelVisitor.visitModel(this);
        if (shouldVisit) {
            if (this.placeResults != null) {
                this.placeResults.accept(graphQLModelVisitor);
            }
            if (this.suggestions != null) {
                this.suggestions.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
