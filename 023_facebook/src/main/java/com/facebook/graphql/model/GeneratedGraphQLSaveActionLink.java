/*
 * Holds a save action link model with a collection, an item node, a save context, a title and a
 * URL. Values come from JSON through the annotated fields or from a Parcel through the protected
 * constructor, and the no-argument constructor leaves every field null. The Parcel constructor
 * reads the fields in the order writeToParcel writes them, and accept reports the same five fields
 * to a visitor. It has no getId because it does not implement GraphQLPersistableNode.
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

public abstract class GeneratedGraphQLSaveActionLink implements Parcelable, GraphQLVisitableModel, Cloneable {

    public static final Parcelable.Creator<GraphQLSaveActionLink> CREATOR;

    @JsonProperty("collection")
    @Nullable
    public final GraphQLTimelineAppCollection collection;

    @JsonProperty("item")
    @Nullable
    public final GraphQLNode item;

    @JsonProperty("save_context")
    @Nullable
    public final String saveContext;

    /**
     * Both constructors reset this to null, and clone copies whatever reference it holds, since
     * Object.clone is shallow.
     */
    @Nullable
    private GraphQLStoryActionLink cachedStoryActionLink;

    @JsonProperty("title")
    @Nullable
    public final String title;

    @JsonProperty("url")
    @Nullable
    public final String urlString;

    static {
        CREATOR = new GeneratedGraphQLSaveActionLink$1();
    }

    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // The map is static on the deserializer, so every instance returns the same map.
        return GraphQLSaveActionLinkDeserializer.FIELDS;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.SaveActionLink;
    }

    /**
     * afterVisitModel is called even when visitModel returns false and the fields are skipped.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            visitor.visitModelField("collection", "collection", this.collection, this);
            visitor.visitModelField("item", "item", this.item, this);
            visitor.visitStringField("save_context", "saveContext", this.saveContext, this);
            visitor.visitStringField("title", "title", this.title, this);
            visitor.visitStringField("url", "urlString", this.urlString, this);
        }
        visitor.afterVisitModel(this);
    }

    public GeneratedGraphQLSaveActionLink() {
        this.cachedStoryActionLink = null;
        this.collection = null;
        this.item = null;
        this.saveContext = null;
        this.title = null;
        this.urlString = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    protected GeneratedGraphQLSaveActionLink(Parcel parcel) {
        this.cachedStoryActionLink = null;
        // The order collection, item, saveContext, title, urlString must match writeToParcel,
        // because each readParcelable or readString takes the next value in the stream.
        this.collection = (GraphQLTimelineAppCollection) parcel.readParcelable(GraphQLTimelineAppCollection.class.getClassLoader());
        this.item = (GraphQLNode) parcel.readParcelable(GraphQLNode.class.getClassLoader());
        this.saveContext = parcel.readString();
        this.title = parcel.readString();
        this.urlString = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.collection, flags);
        parcel.writeParcelable(this.item, flags);
        parcel.writeString(this.saveContext);
        parcel.writeString(this.title);
        parcel.writeString(this.urlString);
    }
}
