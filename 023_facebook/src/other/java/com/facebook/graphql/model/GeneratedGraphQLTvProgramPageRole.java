/*
 * Holds a TV program page role: a list of creator pages, an id, genre and writer connections, and
 * a URL. Each instance can be found by id, walked by a GraphQLModelVisitor, shallow-cloned and
 * sent through an Android Parcel, where the Parcel constructor reads the five values in exactly
 * the order writeToParcel writes them. JSON keys map to fields through the deserializer's shared
 * table.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLTvProgramPageRole implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
    /**
     * Android uses this to rebuild instances through the Parcel constructor of
     * GraphQLTvProgramPageRole.
     */
    public static final Creator<GraphQLTvProgramPageRole> CREATOR = new GeneratedGraphQLTvProgramPageRole$1();
    @JsonProperty("creators")
    @Nullable
    public final ImmutableList<GraphQLPage> creators;
    @JsonProperty("id")
    @Nullable
    public final String id;
    @JsonProperty("tv_program_genres")
    @Nullable
    public final GraphQLTvProgramToGenreConnection tvProgramGenres;
    @JsonProperty("tv_program_writers")
    @Nullable
    public final GraphQLTvProgramToWriterConnection tvProgramWriters;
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
        return GraphQLTvProgramPageRoleDeserializer.jsonFields;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.TvProgramPageRole;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // afterVisitModel runs even when visitModel returns false and the fields are skipped;
        // creators goes to visitListField and the two connections to visitModelField, so nested
        // models are reached only through those callbacks.
        if (graphQLModelVisitor.visitModel(this)) {
            graphQLModelVisitor.visitListField("creators", "creators", this.creators, this);
            graphQLModelVisitor.visitStringField("id", "id", this.id, this);
            graphQLModelVisitor.visitModelField("tv_program_genres", "tvProgramGenres", this.tvProgramGenres, this);
            graphQLModelVisitor.visitModelField("tv_program_writers", "tvProgramWriters", this.tvProgramWriters, this);
            graphQLModelVisitor.visitStringField("url", "urlString", this.urlString, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GeneratedGraphQLTvProgramPageRole() {
        this.node = null;
        this.entity = null;
        // An empty list rather than null, so a default-built instance has no creators instead of a
        // missing list.
        this.creators = ImmutableList.of();
        this.id = null;
        this.tvProgramGenres = null;
        this.tvProgramWriters = null;
        this.urlString = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy; the list and the connection objects are shared with the original.
        return super.clone();
    }

    protected GeneratedGraphQLTvProgramPageRole(Parcel parcel) {
        this.node = null;
        this.entity = null;
        // The class loader of GraphQLPage is passed so the list elements can be unparceled.
        this.creators = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPage.class.getClassLoader()));
        this.id = parcel.readString();
        // readParcelable gives null back when a null connection was written, so these fields stay
        // nullable after a round trip.
        this.tvProgramGenres = (GraphQLTvProgramToGenreConnection) parcel.readParcelable(GraphQLTvProgramToGenreConnection.class.getClassLoader());
        this.tvProgramWriters = (GraphQLTvProgramToWriterConnection) parcel.readParcelable(GraphQLTvProgramToWriterConnection.class.getClassLoader());
        this.urlString = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must match the Parcel constructor: creators, id, genres, writers, url.
        // The flags argument is passed on to the nested connections.
        parcel.writeList(this.creators);
        parcel.writeString(this.id);
        parcel.writeParcelable(this.tvProgramGenres, i);
        parcel.writeParcelable(this.tvProgramWriters, i);
        parcel.writeString(this.urlString);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
