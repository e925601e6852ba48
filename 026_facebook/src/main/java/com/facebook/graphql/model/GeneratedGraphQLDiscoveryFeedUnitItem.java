/*
 * Carries one discovery feed item: a hideable token, a profile, a subtitle with entities and a
 * tracking string. Instances come from the deserializer field table, from a builder or from a
 * Parcel. The Parcel constructor reads the four values back in the order writeToParcel writes
 * them: string, parcelable, parcelable, string. accept passes the strings through visitStringField
 * and the nested models through visitModelField, so a visitor can descend into profile and
 * subtitle.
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

public abstract class GeneratedGraphQLDiscoveryFeedUnitItem implements Parcelable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLDiscoveryFeedUnitItem> CREATOR = new GeneratedGraphQLDiscoveryFeedUnitItem$1();
    @JsonProperty("hideable_token")
    @Nullable
    public final String hideableToken;
    @JsonProperty("profile")
    @Nullable
    public final GraphQLProfile profile;
    @JsonProperty("subtitle")
    @Nullable
    public final GraphQLTextWithEntities subtitle;
    @JsonProperty("tracking")
    @Nullable
    public final String tracking;

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLDiscoveryFeedUnitItemDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.DiscoveryFeedUnitItem;
    }

    public void accept(GraphQLModelVisitor visitor) {
        // Fields are visited only when visitModel returns true; afterVisitModel below runs in
        // either case.
        if (visitor.visitModel(this)) {
            visitor.visitStringField("hideable_token", "hideableToken", this.hideableToken, this);
            visitor.visitModelField("profile", "profile", this.profile, this);
            visitor.visitModelField("subtitle", "subtitle", this.subtitle, this);
            visitor.visitStringField("tracking", "tracking", this.tracking, this);
        }
        visitor.afterVisitModel(this);
    }

    public GeneratedGraphQLDiscoveryFeedUnitItem() {
        // A default instance has all four fields null, so nothing here can be assumed present.
        this.hideableToken = null;
        this.profile = null;
        this.subtitle = null;
        this.tracking = null;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new AssertionError();
        }
    }

    protected GeneratedGraphQLDiscoveryFeedUnitItem(Parcel in) {
        this.hideableToken = in.readString();
        // readParcelable uses the class loader of the expected type to create the nested object. A
        // null written by writeParcelable reads back as null.
        this.profile = (GraphQLProfile) in.readParcelable(GraphQLProfile.class.getClassLoader());
        this.subtitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.tracking = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hideableToken);
        // flags are passed on so that nested models are written in the same context as this one.
        dest.writeParcelable(this.profile, flags);
        dest.writeParcelable(this.subtitle, flags);
        dest.writeString(this.tracking);
    }

    /**
     * Copies the builder's references as they are, with no defaults for null. Reassigning builder
     * fields later does not change this object, but the nested profile and subtitle objects are
     * shared.
     */
    protected GeneratedGraphQLDiscoveryFeedUnitItem(GeneratedGraphQLDiscoveryFeedUnitItem$Builder builder) {
        this.hideableToken = builder.hideableToken;
        this.profile = builder.profile;
        this.subtitle = builder.subtitle;
        this.tracking = builder.tracking;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
