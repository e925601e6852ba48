/*
 * Holds the list of suggestion edges from a check-in search and carries it through JSON, a Parcel
 * and visitor forms. The list starts empty, and it is either replaced by deserialization or
 * rebuilt from a Parcel as an immutable copy. getEdges returns an empty list in place of null.
 * Writing this object to a Parcel writes each suggestion edge in list order, and each edge then
 * writes its context and node.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel implements PlacesGraphQLInterfaces$CheckinSearchQuery$Suggestions, Cloneable {
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel> CREATOR = new SuggestionsModelCreator();
    @JsonProperty("edges")
    @Nonnull
    ImmutableList<PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel> edges;

    public PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel() {
        // Starts as the empty immutable list, so a new object reports zero edges rather than null.
        this.edges = ImmutableList.of();
    }

    protected PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel(Parcel in) {
        // readArrayList rebuilds the list that writeList produced, resolving each element with the
        // suggestion edge model's class loader, and toImmutableList then freezes it. Three edges
        // written come back as three edges in order.
        this.edges = ImmutableListHelper.toImmutableList(in.readArrayList(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    @Nonnull
    public final ImmutableList<PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel> getEdges() {
        // Null is reported as an empty list, so callers can iterate without a check.
        return this.edges == null ? ImmutableList.of() : this.edges;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element as a value, which for these Parcelable edges calls their
        // writeToParcel.
        dest.writeList(this.edges);
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFieldMap() {
        return PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModelDeserializer.suggestionsFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CheckinSuggestionsConnection;
    }

    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // Reached only when visitModel agrees to descend; the list is passed under its JSON
            // and Java names, both "edges".
            visitor.visitListField("edges", "edges", this.edges, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
