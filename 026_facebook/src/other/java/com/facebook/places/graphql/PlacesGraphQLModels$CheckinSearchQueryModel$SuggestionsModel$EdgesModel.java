/*
 * Holds one suggestion edge from a check-in search: an optional context string and an optional
 * place node. The two values travel together through JSON, a Parcel and a GraphQL model visitor.
 * Each path handles them in the same fixed order, context first and then node.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel implements PlacesGraphQLInterfaces$CheckinSearchQuery$Suggestions$Edges, Cloneable {
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel> CREATOR = new SuggestionsEdgesModelCreator();
    @JsonProperty("context")
    @Nullable
    String context;
    @JsonProperty("node")
    @Nullable
    PlacesGraphQLModels$CheckinPlaceModel node;

    @Override
    public final PlacesGraphQLInterfaces$CheckinPlace getNode() {
        // Returns the same object as getNodeModel, typed as the interface that the query exposes.
        return getNodeModel();
    }

    public PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel() {
    }

    @Override
    @Nullable
    public final String getContext() {
        return this.context;
    }

    @Nullable
    public final PlacesGraphQLModels$CheckinPlaceModel getNodeModel() {
        return this.node;
    }

    protected PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel(Parcel in) {
        // Must read in the order that writeToParcel writes, the string first and then the place
        // model; swapping these two lines would misread the parcel.
        this.context = in.readString();
        this.node = (PlacesGraphQLModels$CheckinPlaceModel) in.readParcelable(PlacesGraphQLModels$CheckinPlaceModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null context is written as a null marker and readString returns null for it, so an
        // absent context survives the round trip.
        dest.writeString(this.context);
        dest.writeParcelable(this.node, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Makes a shallow copy, so the clone shares the node object and the string.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFieldMap() {
        // Returns a static table from the deserializer that every instance of this model shares.
        return PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModel_EdgesModelDeserializer.suggestionsEdgesFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CheckinSuggestionsEdge;
    }

    public final void accept(GraphQLModelVisitor visitor) {
        // visitModel decides whether the fields are visited, and afterVisitModel runs in both
        // cases, so a visitor always sees a matching enter and exit.
        if (visitor.visitModel(this)) {
            visitor.visitStringField("context", "context", this.context, this);
            visitor.visitModelField("node", "node", this.node, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
