/*
 * Holds the list of check-in suggestion edges from a check-in search response as an immutable
 * model. It can be read through its interface, copied into an Android Parcel, cloned and walked by
 * a GraphQL visitor. The Jackson annotations route JSON reading and writing to the paired
 * deserializer and serializer classes, and getJsonFields hands out that deserializer's static
 * field map. The builder constructor swaps a null list for an empty one, while the Parcel
 * constructor keeps whatever toImmutableList returns, so getEdges and accept both guard against
 * null.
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
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel implements PlacesGraphQLInterfaces$CheckinSearchQuery$Suggestions, Cloneable {
    public int state;
    @JsonProperty("edges")
    @Nullable
    final ImmutableList<PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel> edges;
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel> CREATOR = new PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$1();

    @Override
    @Nonnull
    public ImmutableList<PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel> getEdges() {
        // Callers always get a list: a null field yields an empty ImmutableList, so iteration by
        // callers needs no null check.
        return edges == null ? ImmutableList.of() : edges;
    }

    private PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel() {
        this(new PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$Builder());
    }

    PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel(Parcel parcel) {
        this.state = 0;
        // Reads back the list written by writeToParcel, resolving each edge with the edge model's
        // class loader; the result of toImmutableList is stored as it comes, with no null-to-empty
        // swap here.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes only the edges, and the Parcel constructor reads exactly this one list back, so
        // adding a field means changing both sides in the same order.
        parcel.writeList(this.edges);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone gives a shallow copy, so the clone shares the same edges list. Because
            // the class implements Cloneable, CloneNotSupportedException does not arise, and any
            // other throwable passes through rethrow$ unchanged.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$Builder builder) {
        this.state = 0;
        // Normalises a missing list to empty so a builder-made model holds no null edges; for
        // example, a builder with no edges set gives getEdges().size() == 0.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CheckinSuggestionsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // visitModel decides whether children are walked. When it returns true and edges is
        // non-null, each edge's accept runs in list order. afterVisitModel runs in every case,
        // even when the children were skipped.
        boolean shouldVisit = graphQLModelVisitor.visitModel(this);
        if (shouldVisit && this.edges != null) {
            Iterator it = this.edges.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
