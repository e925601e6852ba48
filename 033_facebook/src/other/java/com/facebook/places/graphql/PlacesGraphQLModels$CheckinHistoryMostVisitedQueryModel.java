/*
 * Holds the result of the most-visited places query as a type marker and one nested places model,
 * either of which may be null. JSON, Parcel and Builder forms all carry those two fields, and the
 * Parcel form nests the places model's own form. Visiting starts here and may descend into the
 * nested model. Unlike the other models, this one closes with endVisitModel.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel implements PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery, Cloneable {
    /**
     * Unparceling goes through this creator. The Parcel constructor below is private, so only code
     * inside this class's nesting can call it.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel> CREATOR = new PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$1();
    public int memoState = 0;
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("most_visited_places")
    @Nullable
    final PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel mostVisitedPlaces;

    private PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel() {
        // Starts from an empty Builder, so both fields take its defaults.
        this(new PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$Builder());
    }

    private PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel(Parcel source) {
        // Reads the type marker and then the places model, each with its own class loader, the
        // same order writeToParcel uses. A null written for either reads back as null.
        this.graphqlObjectType = (GraphQLObjectType) source.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.mostVisitedPlaces = (PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel) source.readParcelable(PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags reach the nested writes unchanged.
        dest.writeParcelable(this.graphqlObjectType, flags);
        dest.writeParcelable(this.mostVisitedPlaces, flags);
    }

    @Override
    public Object clone() {
        try {
            // The copy shares the nested places model with the original instead of cloning it.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel(PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.mostVisitedPlaces = builder.mostVisitedPlaces;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // This returns the map held in the deserializer's jsonFields field, shared by every
        // instance.
        return PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports Actor, independent of the stored type marker.
        return GraphQLObjectType.ObjectType.Actor;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Descends only when visitModel returns true and mostVisitedPlaces is present. For
        // example, a false return skips the nested places model entirely.
        if (visitor.visitModel(this) && this.mostVisitedPlaces != null) {
            this.mostVisitedPlaces.accept(visitor);
        }
        // Runs on every path, including when the child was skipped, so each visitModel call here
        // gets a matching end call.
        visitor.endVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown and nothing is returned.
        throw (T) thrown;
    }
}
