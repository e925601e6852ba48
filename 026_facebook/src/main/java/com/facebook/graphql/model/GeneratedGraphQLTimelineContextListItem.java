/*
 * Models one timeline context list item: links to an application, a node, images, a privacy scope
 * and a title, plus two enum kinds, a time and a URL string. Instances are built in one of three
 * ways: with defaults, from a builder that copies every field, or from a Parcel. writeToParcel
 * writes the fields in exactly the order the Parcel constructor reads them. The URL string is
 * parsed into a Uri only on first request and then cached, and accept feeds each field to a
 * GraphQLModelVisitor under its JSON and Java names.
 */
package com.facebook.graphql.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLTimelineContextListItemType;
import com.facebook.graphql.enums.GraphQLTimelineContextListTargetType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLTimelineContextListItem implements Parcelable, GraphQLVisitableModel, Cloneable {

    @Nullable
    @JsonProperty("application")
    public final GraphQLApplication application;

    @Nullable
    @JsonProperty("badge_count")
    public final GraphQLApproximateCount badgeCount;

    @Nullable
    @JsonProperty("icon")
    public final GraphQLImage icon;

    @Nullable
    @JsonProperty("image")
    public final GraphQLImage image;

    @Nullable
    @JsonProperty("node")
    public final GraphQLNode node;

    @Nullable
    @JsonProperty("privacy_scope")
    public final GraphQLPrivacyScope privacyScope;

    /**
     * Not annotated nullable; the default constructor sets UNSET_OR_UNRECOGNIZED_ENUM_VALUE here
     * instead of null.
     */
    @JsonProperty("target_type")
    public final GraphQLTimelineContextListTargetType targetType;

    /**
     * Primitive long: the default constructor sets 0, and the value travels through the Parcel as
     * a raw long.
     */
    @JsonProperty("time")
    public final long time;

    @Nullable
    @JsonProperty("title")
    public final GraphQLTextWithEntities title;

    @JsonProperty("type")
    @Deprecated
    public final GraphQLTimelineContextListItemType type;

    @Nullable
    @JsonProperty("url")
    public final String urlString;

    /**
     * Cache for getUri. It is not final and is not part of the JSON or the Parcel, so it is
     * rebuilt from urlString after unparceling; clone copies the cached reference.
     */
    @Nullable
    private Uri uri;

    /**
     * Parses urlString once and reuses the result. A null urlString gives null and leaves the
     * cache empty, so later calls check again. There is no locking, so two threads may each parse
     * and store a Uri.
     */
    @Nullable
    public Uri getUri() {
        if (uri != null) {
            return uri;
        }
        if (urlString == null) {
            return null;
        }
        uri = Uri.parse(urlString);
        return uri;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLTimelineContextListItemDeserializer.jsonFields;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.TimelineContextListItem;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Fields go to the visitor only if visitModel returns true, while afterVisitModel is
        // called in every case. Enum, long and string fields use their own visit methods.
        if (visitor.visitModel(this)) {
            visitor.visitModelField("application", "application", this.application, this);
            visitor.visitModelField("badge_count", "badgeCount", this.badgeCount, this);
            visitor.visitModelField("icon", "icon", this.icon, this);
            visitor.visitModelField("image", "image", this.image, this);
            visitor.visitModelField("node", "node", this.node, this);
            visitor.visitModelField("privacy_scope", "privacyScope", this.privacyScope, this);
            visitor.visitEnumField("target_type", "targetType", this.targetType, this);
            visitor.visitLongField("time", "time", this.time, this);
            visitor.visitModelField("title", "title", this.title, this);
            visitor.visitEnumField("type", "type", this.type, this);
            visitor.visitStringField("url", "urlString", this.urlString, this);
        }
        visitor.afterVisitModel(this);
    }

    /**
     * Every reference field starts null except the two enums, which start at their unset value;
     * time starts at 0.
     */
    public GeneratedGraphQLTimelineContextListItem() {
        this.application = null;
        this.badgeCount = null;
        this.icon = null;
        this.image = null;
        this.node = null;
        this.privacyScope = null;
        this.targetType = GraphQLTimelineContextListTargetType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.time = 0;
        this.title = null;
        this.type = GraphQLTimelineContextListItemType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.urlString = null;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: nested models and the cached uri are shared with the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies every field straight from the builder with no checks, so nulls and unset enums pass
     * through as given.
     */
    protected GeneratedGraphQLTimelineContextListItem(GeneratedGraphQLTimelineContextListItem$Builder builder) {
        this.application = builder.application;
        this.badgeCount = builder.badgeCount;
        this.icon = builder.icon;
        this.image = builder.image;
        this.node = builder.node;
        this.privacyScope = builder.privacyScope;
        this.targetType = builder.targetType;
        this.time = builder.time;
        this.title = builder.title;
        this.type = builder.type;
        this.urlString = builder.urlString;
    }

    /**
     * Read order must mirror writeToParcel exactly: six parcelables, then targetType, time, title,
     * type and urlString. Moving or adding a field on one side only shifts every later read.
     */
    protected GeneratedGraphQLTimelineContextListItem(Parcel in) {
        this.application = (GraphQLApplication) in.readParcelable(GraphQLApplication.class.getClassLoader());
        this.badgeCount = (GraphQLApproximateCount) in.readParcelable(GraphQLApproximateCount.class.getClassLoader());
        this.icon = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        this.image = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        this.node = (GraphQLNode) in.readParcelable(GraphQLNode.class.getClassLoader());
        this.privacyScope = (GraphQLPrivacyScope) in.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
        // Enums travel as Serializable, so they are cast back after reading.
        this.targetType = (GraphQLTimelineContextListTargetType) in.readSerializable();
        this.time = in.readLong();
        this.title = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.type = (GraphQLTimelineContextListItemType) in.readSerializable();
        this.urlString = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.application, flags);
        dest.writeParcelable(this.badgeCount, flags);
        dest.writeParcelable(this.icon, flags);
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.node, flags);
        dest.writeParcelable(this.privacyScope, flags);
        dest.writeSerializable(this.targetType);
        dest.writeLong(this.time);
        dest.writeParcelable(this.title, flags);
        dest.writeSerializable(this.type);
        // Only urlString is written; uri is left out and recomputed on demand.
        dest.writeString(this.urlString);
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
     * Parcel uses this creator, which calls the GraphQLTimelineContextListItem Parcel constructor.
     */
    public static final Parcelable.Creator<GraphQLTimelineContextListItem> CREATOR = new GeneratedGraphQLTimelineContextListItem$1();

}
