/*
 * Holds a TV genre page role as two nullable strings, an id and a URL, and supports lookup by id,
 * a field-by-field visitor walk, shallow cloning and passing through an Android Parcel. The JSON
 * field table comes from the deserializer class, and the Parcel constructor must read the strings
 * in the same order writeToParcel writes them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLTvGenrePageRole implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
    /**
     * Android uses this to rebuild instances through the Parcel constructor of the concrete
     * subclass.
     */
    public static final Creator<GraphQLTvGenrePageRole> CREATOR = new GeneratedGraphQLTvGenrePageRole$1();
    @JsonProperty("id")
    @Nullable
    public final String id;
    @JsonProperty("url")
    @Nullable
    public final String urlString;
    @Nullable
    private GraphQLEntity entity;
    @Nullable
    private GraphQLNode node;

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's shared static table itself, not a copy per instance.
        return GraphQLTvGenrePageRoleDeserializer.jsonFields;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.TvGenrePageRole;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Field callbacks run only when visitModel returns true, but afterVisitModel runs in
        // either case; each callback gets the JSON key and the Java field name, so url is reported
        // as urlString.
        if (graphQLModelVisitor.visitModel(this)) {
            graphQLModelVisitor.visitStringField("id", "id", this.id, this);
            graphQLModelVisitor.visitStringField("url", "urlString", this.urlString, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GeneratedGraphQLTvGenrePageRole() {
        this.node = null;
        this.entity = null;
        this.id = null;
        this.urlString = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same string references.
        return super.clone();
    }

    protected GeneratedGraphQLTvGenrePageRole(Parcel parcel) {
        this.node = null;
        this.entity = null;
        // Reads id and then url, matching the write order below; swapping either side would put
        // each value into the other field.
        this.id = parcel.readString();
        this.urlString = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.urlString);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
