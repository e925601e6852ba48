/*
 * Models a pivot's results connection as an immutable list of result edges, each leading to a
 * NodeModel and its image. A Builder-made instance never holds a null list. getEdges also maps a
 * null field to an empty list, so callers can iterate without checks. The Parcel path stores the
 * list through writeList and readArrayList, and accept visits every edge in order when the visitor
 * allows descent.
 */
package com.facebook.search.pivots.photos.protocol;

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

@JsonDeserialize(using = FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModelDeserializer.class)
@JsonSerialize(using = FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel implements FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$Results, Cloneable {
    public static final Parcelable.Creator<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel> CREATOR = new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("edges")
    final ImmutableList<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel> edges;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @Nonnull
    public final ImmutableList<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel> getEdges() {
        // An absent edge list and an empty one look alike to callers: both give an empty
        // ImmutableList.
        return this.edges == null ? ImmutableList.of() : this.edges;
    }

    private FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel() {
        this(new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$Builder());
    }

    FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel(Parcel parcel) {
        // The ResultsModel EdgesModel class loader lets each parceled edge be rebuilt.
        // ImmutableListHelper converts the ArrayList into the ImmutableList that the field
        // requires.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The only parceled field. writeList records the count and then each edge, and the Parcel
        // constructor reads that same layout back.
        parcel.writeList(this.edges);
    }

    @Override
    public final Object clone() {
        try {
            // A shallow copy that shares the edge list. Since the list is immutable, neither
            // instance can change it for the other.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$Builder builder) {
        // Null is normalized to an empty list, so builder-made instances always hold a usable
        // list. A non-null builder list is kept as the same object.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.GraphSearchResultsConnection;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModelDeserializer.jsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Edges are visited in list order, and each passes the visitor down to its node and image.
        // When visitModel returns false, none of them are visited.
        if (graphQLModelVisitor.visitModel(this) && this.edges != null) {
            Iterator it = this.edges.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows through an erased cast, so checked exceptions need no throws clause on clone.
        throw (T) thrown;
    }
}
