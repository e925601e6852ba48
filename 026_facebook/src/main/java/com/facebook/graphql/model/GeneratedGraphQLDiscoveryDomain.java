/*
 * Models a discovery domain with id, name, type and URL strings, and is identified as a
 * persistable node through getId. accept hands the four strings to a GraphQLModelVisitor.
 * writeToParcel writes them in the order id, name, type, url, and the Parcel constructor reads
 * them back in that same order. The private entity and node fields are neither parceled nor
 * visited, and both constructors set them to null.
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

public abstract class GeneratedGraphQLDiscoveryDomain implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLDiscoveryDomain> CREATOR = new GeneratedGraphQLDiscoveryDomain$1();
    /**
     * Not mapped to JSON and not written to the Parcel. Both constructors set it to null, as they
     * do node.
     */
    @Nullable
    private GraphQLEntity entity;
    @JsonProperty("id")
    @Nullable
    public final String id;
    @JsonProperty("name")
    @Nullable
    public final String name;
    @Nullable
    private GraphQLNode node;
    @JsonProperty("type")
    @Deprecated
    @Nullable
    public final String type;
    @JsonProperty("url")
    @Nullable
    public final String urlString;

    @Nullable
    public String getId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLDiscoveryDomainDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.DiscoveryDomain;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            visitor.visitStringField("id", "id", this.id, this);
            visitor.visitStringField("name", "name", this.name, this);
            visitor.visitStringField("type", "type", this.type, this);
            // The visitor receives the JSON key "url" and the Java field name "urlString", which
            // differ here.
            visitor.visitStringField("url", "urlString", this.urlString, this);
        }
        // Called whether or not visitModel returned true.
        visitor.afterVisitModel(this);
    }

    /**
     * A default instance has every field null.
     */
    public GeneratedGraphQLDiscoveryDomain() {
        this.id = null;
        this.name = null;
        this.type = null;
        this.urlString = null;
        this.node = null;
        this.entity = null;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new AssertionError();
        }
    }

    protected GeneratedGraphQLDiscoveryDomain(Parcel in) {
        this.node = null;
        this.entity = null;
        // The reads must keep writeToParcel's order, because a Parcel has no field names. Swapping
        // two readString calls would silently swap, for example, name and type. A null written by
        // writeString reads back as null.
        this.id = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.urlString = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.urlString);
    }

    @Override
    public int describeContents() {
        // 0 declares that the Parcel carries no file descriptors.
        return 0;
    }
}
