/*
 * Represents an entity with an id, an image, a URL and a runtime GraphQL type, and is identified
 * as a persistable node through getId. accept reports the __type__ value first, then id, image and
 * url. The Parcel path writes id, image, url, objectType and reads them back in that same order,
 * and it is this order that must stay aligned. Instances come from the deserializer table, a
 * builder or a Parcel, and every path leaves taggableActivityIcon null.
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

public abstract class GeneratedGraphQLEntityWithImage implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLEntityWithImage> CREATOR = new GeneratedGraphQLEntityWithImage$1();
    @JsonProperty("id")
    @Nullable
    public final String id;
    @JsonProperty("image")
    @Nullable
    public final GraphQLImage image;
    /**
     * Not mapped to JSON, not visited and not parceled; all three constructors set it to null.
     */
    @Nullable
    private GraphQLTaggableActivityIcon taggableActivityIcon;
    @JsonProperty("url")
    @Nullable
    public final String urlString;
    /**
     * The __type__ JSON key holds the concrete GraphQL type of the entity. It is separate from the
     * fixed EntityWithImage value that getObjectType returns.
     */
    @JsonProperty("__type__")
    @Nullable
    public final GraphQLObjectType objectType;

    @Nullable
    public String getId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLEntityWithImageDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.EntityWithImage;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // The JSON key "__type__" differs from the Java name "objectType". The type is
            // reported before the other fields.
            visitor.visitObjectTypeField("__type__", "objectType", this.objectType, this);
            visitor.visitStringField("id", "id", this.id, this);
            visitor.visitModelField("image", "image", this.image, this);
            visitor.visitStringField("url", "urlString", this.urlString, this);
        }
        visitor.afterVisitModel(this);
    }

    /**
     * A default instance has every field null.
     */
    public GeneratedGraphQLEntityWithImage() {
        this.id = null;
        this.image = null;
        this.urlString = null;
        this.objectType = null;
        this.taggableActivityIcon = null;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new AssertionError();
        }
    }

    protected GeneratedGraphQLEntityWithImage(Parcel in) {
        this.taggableActivityIcon = null;
        this.id = in.readString();
        this.image = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        this.urlString = in.readString();
        // objectType is stored as a Parcelable, so GraphQLObjectType's class loader recreates it.
        // It is read last because writeToParcel writes it last.
        this.objectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.image, flags);
        dest.writeString(this.urlString);
        dest.writeParcelable(this.objectType, flags);
    }

    /**
     * Takes the builder values by reference, and null values stay null.
     */
    protected GeneratedGraphQLEntityWithImage(GeneratedGraphQLEntityWithImage$Builder builder) {
        this.taggableActivityIcon = null;
        this.id = builder.id;
        this.image = builder.image;
        this.urlString = builder.urlString;
        this.objectType = builder.objectType;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
