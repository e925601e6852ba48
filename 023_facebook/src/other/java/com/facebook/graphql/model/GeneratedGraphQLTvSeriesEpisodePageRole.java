/*
 * Holds a TV series episode page role: a nullable id and URL plus two int fields, number and
 * season number. It supports lookup by id, the GraphQLModelVisitor walk, shallow cloning and
 * Android parceling, and takes its JSON field table from the deserializer class. Parcel reads
 * follow the write order: id, number, seasonNumber, url.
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

public abstract class GeneratedGraphQLTvSeriesEpisodePageRole implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
    public static final Creator<GraphQLTvSeriesEpisodePageRole> CREATOR = new GeneratedGraphQLTvSeriesEpisodePageRole$1();
    @JsonProperty("id")
    @Nullable
    public final String id;
    /**
     * A primitive that can't be null; the default constructor gives it 0.
     */
    @JsonProperty("number")
    public final int number;
    @JsonProperty("season_number")
    public final int seasonNumber;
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
        return GraphQLTvSeriesEpisodePageRoleDeserializer.jsonFields;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.TvSeriesEpisodePageRole;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Int fields go to visitIntField with their JSON key and field name, for example
        // season_number and seasonNumber; afterVisitModel still runs when visitModel returns
        // false.
        if (graphQLModelVisitor.visitModel(this)) {
            graphQLModelVisitor.visitStringField("id", "id", this.id, this);
            graphQLModelVisitor.visitIntField("number", "number", this.number, this);
            graphQLModelVisitor.visitIntField("season_number", "seasonNumber", this.seasonNumber, this);
            graphQLModelVisitor.visitStringField("url", "urlString", this.urlString, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GeneratedGraphQLTvSeriesEpisodePageRole() {
        this.node = null;
        this.entity = null;
        this.id = null;
        this.number = 0;
        this.seasonNumber = 0;
        this.urlString = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy; the ints are copied and the strings are shared.
        return super.clone();
    }

    protected GeneratedGraphQLTvSeriesEpisodePageRole(Parcel parcel) {
        this.node = null;
        this.entity = null;
        this.id = parcel.readString();
        // The two ints are read back to back, so swapping their order here or in writeToParcel
        // would silently exchange the two values, since both are plain ints.
        this.number = parcel.readInt();
        this.seasonNumber = parcel.readInt();
        this.urlString = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        // Must keep the same order as the Parcel constructor.
        parcel.writeInt(this.number);
        parcel.writeInt(this.seasonNumber);
        parcel.writeString(this.urlString);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
