/*
 * Holds a connection model whose only content is a list of search suggestion edges. The list comes
 * from JSON through the annotated field or from a Parcel, and the no-argument constructor sets it
 * to an empty list. writeToParcel writes the list with writeList, the Parcel constructor reads it
 * back with the edge class's loader, and accept hands the list to a visitor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLSearchSuggestionsConnection implements Parcelable, GraphQLVisitableModel, Cloneable {

    public static final Parcelable.Creator<GraphQLSearchSuggestionsConnection> CREATOR;

    @JsonProperty("edges")
    @Nullable
    public final ImmutableList<GraphQLSearchSuggestionsEdge> edges;

    static {
        CREATOR = new GeneratedGraphQLSearchSuggestionsConnection$1();
    }

    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLSearchSuggestionsConnectionDeserializer.FIELDS;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.SearchSuggestionsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The edges list is visited only when visitModel returns true, but afterVisitModel runs
        // either way.
        if (visitor.visitModel(this)) {
            visitor.visitListField("edges", "edges", this.edges, this);
        }
        visitor.afterVisitModel(this);
    }

    public GeneratedGraphQLSearchSuggestionsConnection() {
        // The list is empty rather than null, so iterating edges on a default instance needs no
        // null check.
        this.edges = ImmutableList.of();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    protected GeneratedGraphQLSearchSuggestionsConnection(Parcel parcel) {
        // Passing the edge class's loader lets readArrayList find the edge type when it rebuilds
        // each element.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSearchSuggestionsEdge.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.edges);
    }
}
