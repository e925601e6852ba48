/*
 * Holds a school class experience model: an id, a message text, an owner actor, a school class
 * page and a URL. Values come from JSON through the annotated fields or from a Parcel through the
 * protected constructor, and the no-argument constructor leaves every field null. writeToParcel
 * and the Parcel constructor share one field order. accept reports the fields to a
 * GraphQLModelVisitor, and getId exposes the id for GraphQLPersistableNode.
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

public abstract class GeneratedGraphQLSchoolClassExperience implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

    public static final Parcelable.Creator<GraphQLSchoolClassExperience> CREATOR;

    /**
     * Both caches start null in each constructor, and clone copies them along with the rest, since
     * Object.clone is shallow.
     */
    @Nullable
    private GraphQLEntity cachedEntity;

    @Nullable
    private GraphQLNode cachedNode;

    @JsonProperty("id")
    @Nullable
    public final String id;

    @JsonProperty("message")
    @Nullable
    public final GraphQLTextWithEntities message;

    @JsonProperty("owner")
    @Nullable
    public final GraphQLActor owner;

    @JsonProperty("school_class")
    @Nullable
    public final GraphQLPage schoolClass;

    @JsonProperty("url")
    @Nullable
    public final String urlString;

    static {
        CREATOR = new GeneratedGraphQLSchoolClassExperience$1();
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLSchoolClassExperienceDeserializer.FIELDS;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.SchoolClassExperience;
    }

    /**
     * Fields are visited only when visitModel returns true, but afterVisitModel runs either way.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            visitor.visitStringField("id", "id", this.id, this);
            visitor.visitModelField("message", "message", this.message, this);
            visitor.visitModelField("owner", "owner", this.owner, this);
            visitor.visitModelField("school_class", "schoolClass", this.schoolClass, this);
            visitor.visitStringField("url", "urlString", this.urlString, this);
        }
        visitor.afterVisitModel(this);
    }

    public GeneratedGraphQLSchoolClassExperience() {
        this.cachedNode = null;
        this.cachedEntity = null;
        // All five fields are null here, so callers of a default instance must null-check each one
        // before use.
        this.id = null;
        this.message = null;
        this.owner = null;
        this.schoolClass = null;
        this.urlString = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    protected GeneratedGraphQLSchoolClassExperience(Parcel parcel) {
        this.cachedNode = null;
        this.cachedEntity = null;
        // Reads id first, then message, owner, schoolClass and urlString, the same order
        // writeToParcel writes them. A change to one method must be made to the other.
        this.id = parcel.readString();
        this.message = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.owner = (GraphQLActor) parcel.readParcelable(GraphQLActor.class.getClassLoader());
        this.schoolClass = (GraphQLPage) parcel.readParcelable(GraphQLPage.class.getClassLoader());
        this.urlString = parcel.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeParcelable(this.message, flags);
        parcel.writeParcelable(this.owner, flags);
        parcel.writeParcelable(this.schoolClass, flags);
        parcel.writeString(this.urlString);
    }
}
