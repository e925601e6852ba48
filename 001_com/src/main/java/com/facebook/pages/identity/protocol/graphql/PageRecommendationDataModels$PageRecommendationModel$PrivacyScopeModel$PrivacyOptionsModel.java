/*
 * Wraps the list of privacy-option edges for a privacy scope and keeps it as an ImmutableList of
 * edge models. It converts to and from GraphQLPrivacyOptionsContentConnection by mapping each
 * element through the edge model's own conversion methods. It writes and reads the list through an
 * Android Parcel and supports JSON through the annotated generated classes. getEdges never returns
 * null: it substitutes an empty list, and the builder constructor stores an empty list in place of
 * null. accept visits the list itself and then leads the visitor into each edge.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPrivacyOptionsContentConnection;
import com.facebook.graphql.model.GraphQLPrivacyOptionsContentConnection$Builder;
import com.facebook.graphql.model.GraphQLPrivacyOptionsContentEdge;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PageRecommendationDataModels_PageRecommendationModel_PrivacyScopeModel_PrivacyOptionsModelDeserializer.class)
@JsonSerialize(using = PageRecommendationDataModels_PageRecommendationModel_PrivacyScopeModel_PrivacyOptionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel implements PageRecommendationDataInterfaces$PageRecommendation$PrivacyScope$PrivacyOptions, Cloneable {
    /**
     * Android's Parcelable mechanism looks up this static field by the name CREATOR to rebuild
     * instances from a parcel.
     */
    public static final Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel> CREATOR = new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$3();
    /**
     * Never null when built from a builder; getEdges still guards the null case for any other
     * path.
     */
    @JsonProperty("edges")
    @Nullable
    final ImmutableList<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel> edges;

    @Deprecated
    public GraphQLPrivacyOptionsContentConnection toGraphQLPrivacyOptionsContentConnection() {
        GraphQLPrivacyOptionsContentConnection$Builder builder = new GraphQLPrivacyOptionsContentConnection$Builder();
        // A null list leaves the connection's edges unset instead of setting an empty list.
        if (this.edges != null) {
            // Iterables.transform is a lazy view, and ImmutableList.copyOf materializes it at
            // once, calling toGraphQLPrivacyOptionsContentEdge on each edge in order. For example,
            // two edges whose first is selected give a two-element connection whose first edge is
            // selected.
            builder.setEdges(ImmutableList.copyOf(Iterables.transform(this.edges, new Function<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel, GraphQLPrivacyOptionsContentEdge>() {
                @Override
                public GraphQLPrivacyOptionsContentEdge apply(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel model) {
                    return model.toGraphQLPrivacyOptionsContentEdge();
                }
            })));
        }
        return builder.build();
    }

    @Deprecated
    @Nullable
    public static PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel fromGraphQLPrivacyOptionsContentConnection(@Nullable GraphQLPrivacyOptionsContentConnection connection) {
        if (connection == null) {
            return null;
        }
        // Null connection edges pass null to the builder, which the builder constructor then turns
        // into an empty list; non-null edges are each converted by
        // fromGraphQLPrivacyOptionsContentEdge, in the same order.
        return new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$Builder().setEdges(connection.getEdges() != null ? ImmutableList.copyOf(Iterables.transform(connection.getEdges(), new Function<GraphQLPrivacyOptionsContentEdge, PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel>() {
            @Override
            public PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel apply(GraphQLPrivacyOptionsContentEdge edge) {
                return PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel.fromGraphQLPrivacyOptionsContentEdge(edge);
            }
        })) : null).build();
    }

    private PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel() {
        this(new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$Builder());
    }

    @Override
    @Nonnull
    public ImmutableList<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel> getEdges() {
        // Substitutes an empty list for null so callers can iterate without a null check.
        return this.edges == null ? ImmutableList.<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel>of() : this.edges;
    }

    PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel(Parcel parcel) {
        // Reads a plain list using the edge model's class loader, so each element can be rebuilt
        // through its CREATOR, then turns it into an ImmutableList; this must mirror the writeList
        // in writeToParcel.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList stores each element with writeValue, so the edge models go in as parcelables
        // that readArrayList in the Parcel constructor reads back.
        parcel.writeList(this.edges);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same immutable list, which neither object can
            // change.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$Builder builder) {
        // Replacing null with an empty list means a model built from a builder always holds a
        // non-null list.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, shared by every instance.
        return PageRecommendationDataModels_PageRecommendationModel_PrivacyScopeModel_PrivacyOptionsModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getGraphQLObjectType() {
        return GraphQLObjectType.ObjectType.PrivacyOptionsContentConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Edges are visited only when visitModel returns true; each element is cast to
        // GraphQLVisitableModel and visited in list order, and afterVisitModel runs in every case.
        if (graphQLModelVisitor.visitModel(this) && this.edges != null) {
            Iterator it = this.edges.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
