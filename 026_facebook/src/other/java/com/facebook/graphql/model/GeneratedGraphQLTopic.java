/*
 * Models a topic with an id, a name, a tag, a URL string and a GraphQL object type. As a
 * persistable node it exposes its id through getId. Values come from JSON, through the
 * deserializer's field map, or from a Parcel. writeToParcel writes them in the same order the
 * Parcel constructor reads them, and accept hands each field to a GraphQLModelVisitor.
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

public abstract class GeneratedGraphQLTopic implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

    /**
     * Filled from the JSON key __type__; the default constructor leaves it null.
     */
    @JsonProperty("__type__")
    @Nullable
    public final GraphQLObjectType objectType;

    @Nullable
    private GraphQLHashtag hashtag = null;

    @Nullable
    private GraphQLPage page = null;

    @Nullable
    @JsonProperty("id")
    public final String id;

    @Override
    @Nullable
    public String getId() {
        // May return null, since the default constructor sets every field to null.
        return this.id;
    }

    @Nullable
    @JsonProperty("name")
    public final String name;

    @Nullable
    @JsonProperty("tag")
    public final String tag;

    @Nullable
    @JsonProperty("url")
    public final String urlString;

    @Nonnull
    public Map<String, FbJsonField> getFieldMap() {
        return GraphQLTopicDeserializer.fieldMap;
    }

    @Override
    public GraphQLObjectType.ObjectType getGraphQLObjectType() {
        return GraphQLObjectType.ObjectType.Topic;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Fields are visited only when enterModel returns true; exitModel runs either way, so
        // enter and exit stay paired.
        if (visitor.enterModel(this)) {
            visitor.visitField("__type__", "objectType", this.objectType, this);
            visitor.visitField("id", "id", this.id, this);
            visitor.visitField("name", "name", this.name, this);
            visitor.visitField("tag", "tag", this.tag, this);
            visitor.visitField("url", "urlString", this.urlString, this);
        }
        visitor.exitModel(this);
    }

    public GeneratedGraphQLTopic() {
        this.id = null;
        this.name = null;
        this.tag = null;
        this.urlString = null;
        this.objectType = null;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same field objects.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads id, name, tag and urlString, then objectType, mirroring writeToParcel; changing one
     * side alone misreads every later field.
     */
    protected GeneratedGraphQLTopic(Parcel in) {

        this.id = in.readString();
        this.name = in.readString();
        this.tag = in.readString();
        this.urlString = in.readString();
        this.objectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.tag);
        dest.writeString(this.urlString);
        // objectType is written last as a Parcelable, so it must also be read last.
        dest.writeParcelable(this.objectType, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Creator that Parcel uses to rebuild GraphQLTopic instances.
     */
    public static final Parcelable.Creator<GraphQLTopic> CREATOR = new GeneratedGraphQLTopic$1();

}
