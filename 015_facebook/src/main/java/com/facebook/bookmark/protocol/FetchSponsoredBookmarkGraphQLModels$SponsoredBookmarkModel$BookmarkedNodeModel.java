/*
 * Describes the node a sponsored bookmark points at: its GraphQL object type, its id and an
 * optional overall star rating. JSON goes through the annotated Jackson classes. Parcelling writes
 * type, id and rating in that order, and the Parcel constructor reads them back in the same order.
 * accept visits the same three fields for a GraphQLModelVisitor.
 */
package com.facebook.bookmark.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BookmarkedNodeModelDeserializer.class)
@JsonSerialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BookmarkedNodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel implements FetchSponsoredBookmarkGraphQLInterfaces$SponsoredBookmark$BookmarkedNode, Cloneable {
    public static final Parcelable.Creator<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel> CREATOR = new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$1();
    /**
     * Filled from the JSON key __type__, so the node's concrete GraphQL type travels with it.
     * getObjectType still returns the fixed Node.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    String id;
    /**
     * A nested model. Null is allowed and survives parcelling as a null marker.
     */
    @JsonProperty("overall_star_rating")
    @Nullable
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel overallStarRating;

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel() {
    }

    protected FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel(Parcel in) {
        // Order matters: this reads type, then id, then rating, exactly as writeToParcel writes
        // them. Each nested read uses that class's loader to find its CREATOR.
        this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = in.readString();
        this.overallStarRating = (FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel) in.readParcelable(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel.class.getClassLoader());
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // The flags pass through to both nested Parcelable writes.
        dest.writeParcelable(this.graphqlObjectType, flags);
        dest.writeString(this.id);
        dest.writeParcelable(this.overallStarRating, flags);
    }

    public Object clone() {
        try {
            // Makes a shallow copy, so the clone shares the same GraphQLObjectType and
            // OverallStarRatingModel objects. Changing the rating through one copy affects the
            // other.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BookmarkedNodeModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Node;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // Visit order matches parcel order. The first argument is the JSON key and the second
            // is the Java field name.
            visitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
            visitor.visitStringField("id", "id", this.id, this);
            visitor.visitModelField("overall_star_rating", "overallStarRating", this.overallStarRating, this);
        }
        visitor.afterVisitModel(this);
    }

    /**
     * Returns the raw id field, which may be null.
     */
    public String getId() {
        return this.id;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
