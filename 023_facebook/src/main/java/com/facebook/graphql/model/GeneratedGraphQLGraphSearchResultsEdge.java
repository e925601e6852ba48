/*
 * Holds one search-results edge (a cursor, a node, a result decoration and a sort key) as a model
 * with final fields. Jackson property names map JSON keys onto the fields. A model visitor can
 * walk the fields, and the model can be written to and rebuilt from an Android Parcel. The Parcel
 * constructor must read the fields in the same order that writeToParcel writes them: cursor, node,
 * decoration, then sort key.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLGraphSearchResultsEdge implements Parcelable, GraphQLVisitableModel, Cloneable {
    /**
     * Android finds this creator by the static field name CREATOR, and it builds
     * GraphQLGraphSearchResultsEdge objects rather than this abstract type.
     */
    public static final Parcelable.Creator<GraphQLGraphSearchResultsEdge> CREATOR = new GeneratedGraphQLGraphSearchResultsEdgeCreator();
    @JsonProperty("cursor")
    @Nullable
    public final String cursor;
    @JsonProperty("node")
    @Nullable
    public final GraphQLNode node;
    @JsonProperty("result_decoration")
    @Nullable
    public final GraphQLGraphSearchResultDecoration resultDecoration;
    @JsonProperty("sort_key")
    @Nullable
    public final String sortKey;

    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLGraphSearchResultsEdgeDeserializer.jsonFields;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.GraphSearchResultsEdge;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // The four fields are visited only when visitModel returns true, but afterVisitModel still
        // runs when it returns false.
        if (modelVisitor.visitModel(this)) {
            modelVisitor.visitStringField("cursor", "cursor", this.cursor, this);
            modelVisitor.visitModelField("node", "node", this.node, this);
            modelVisitor.visitModelField("result_decoration", "resultDecoration", this.resultDecoration, this);
            modelVisitor.visitStringField("sort_key", "sortKey", this.sortKey, this);
        }
        modelVisitor.afterVisitModel(this);
    }

    /**
     * Each final field must be assigned in every constructor, so this constructor sets all four to
     * null explicitly.
     */
    public GeneratedGraphQLGraphSearchResultsEdge() {
        this.cursor = null;
        this.node = null;
        this.resultDecoration = null;
        this.sortKey = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so a clone shares the same node and decoration
        // objects.
        return super.clone();
    }

    /**
     * The reads must mirror writeToParcel exactly, and each nested model is read with its own
     * class's loader.
     */
    protected GeneratedGraphQLGraphSearchResultsEdge(Parcel input) {
        this.cursor = input.readString();
        this.node = (GraphQLNode) input.readParcelable(GraphQLNode.class.getClassLoader());
        this.resultDecoration = (GraphQLGraphSearchResultDecoration) input.readParcelable(GraphQLGraphSearchResultDecoration.class.getClassLoader());
        this.sortKey = input.readString();
    }

    @Override
    public void writeToParcel(Parcel output, int flags) {
        output.writeString(this.cursor);
        output.writeParcelable(this.node, flags);
        output.writeParcelable(this.resultDecoration, flags);
        output.writeString(this.sortKey);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
}
