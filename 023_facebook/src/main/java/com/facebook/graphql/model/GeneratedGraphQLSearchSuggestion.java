/*
 * Holds a search suggestion model with an icon image, an id, a query title and a URL. Values come
 * from JSON through the annotated fields or from a Parcel through the protected constructor, and
 * the no-argument constructor leaves every field null. writeToParcel and the Parcel constructor
 * must keep the same field order, and accept reports the four fields to a visitor. It keeps only a
 * node cache, and getJsonFields returns the deserializer's jsonFieldMap.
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

public abstract class GeneratedGraphQLSearchSuggestion implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

    public static final Parcelable.Creator<GraphQLSearchSuggestion> CREATOR;

    /**
     * Starts null in both constructors, and clone copies the reference as it stands.
     */
    @Nullable
    private GraphQLNode cachedNode;

    @JsonProperty("icon_image")
    @Nullable
    public final GraphQLImage iconImage;

    @JsonProperty("id")
    @Nullable
    public final String id;

    @JsonProperty("query_title")
    @Nullable
    public final GraphQLGraphSearchQueryTitle queryTitle;

    @JsonProperty("url")
    @Nullable
    public final String urlString;

    static {
        CREATOR = new GeneratedGraphQLSearchSuggestion$1();
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // The map is static on the deserializer, so every instance returns the same one.
        return GraphQLSearchSuggestionDeserializer.jsonFieldMap;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.SearchSuggestion;
    }

    /**
     * afterVisitModel is called even if visitModel returns false and the fields are skipped.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            visitor.visitModelField("icon_image", "iconImage", this.iconImage, this);
            visitor.visitStringField("id", "id", this.id, this);
            visitor.visitModelField("query_title", "queryTitle", this.queryTitle, this);
            visitor.visitStringField("url", "urlString", this.urlString, this);
        }
        visitor.afterVisitModel(this);
    }

    public GeneratedGraphQLSearchSuggestion() {
        this.cachedNode = null;
        this.iconImage = null;
        this.id = null;
        this.queryTitle = null;
        this.urlString = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    protected GeneratedGraphQLSearchSuggestion(Parcel parcel) {
        this.cachedNode = null;
        // The read order iconImage, id, queryTitle, urlString mirrors writeToParcel. A mismatch
        // would make readString consume bytes written by writeParcelable.
        this.iconImage = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.id = parcel.readString();
        this.queryTitle = (GraphQLGraphSearchQueryTitle) parcel.readParcelable(GraphQLGraphSearchQueryTitle.class.getClassLoader());
        this.urlString = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.iconImage, flags);
        parcel.writeString(this.id);
        parcel.writeParcelable(this.queryTitle, flags);
        parcel.writeString(this.urlString);
    }
}
