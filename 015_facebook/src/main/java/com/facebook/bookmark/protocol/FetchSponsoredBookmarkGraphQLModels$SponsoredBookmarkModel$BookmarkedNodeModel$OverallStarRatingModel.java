/*
 * Carries a star rating as an integer scale and a double value. The annotated Jackson classes
 * handle JSON, writeToParcel and the Parcel constructor handle the parcel form, and accept handles
 * traversal. Unlike the object-valued models, both fields are primitives, so neither can be null
 * and an unset rating reads as zero.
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

@JsonDeserialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BookmarkedNodeModel_OverallStarRatingModelDeserializer.class)
@JsonSerialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BookmarkedNodeModel_OverallStarRatingModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel implements FetchSponsoredBookmarkGraphQLInterfaces$SponsoredBookmark$BookmarkedNode$OverallStarRating, Cloneable {
    public static final Parcelable.Creator<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel> CREATOR = new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel$1();
    /**
     * A primitive field, so it is 0 until assigned.
     */
    @JsonProperty("scale")
    int scale;
    @JsonProperty("value")
    double value;

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel() {
    }

    /**
     * Reads the int before the double because writeToParcel writes them in that order. If one side
     * were swapped, scale 5 and value 4.5 would not come back as written.
     */
    protected FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel(Parcel in) {
        this.scale = in.readInt();
        this.value = in.readDouble();
    }

    /**
     * Zero, since nothing here is a file descriptor.
     */
    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.scale);
        dest.writeDouble(this.value);
    }

    public Object clone() {
        // Object.clone copies both primitives, so the clone is fully independent of the original.
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // This model reads the deserializer field fieldsByJsonName. The map is static and shared
        // by all instances.
        return FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BookmarkedNodeModel_OverallStarRatingModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Rating;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // Primitives go through visitIntField and visitDoubleField, each given the JSON name,
            // the Java name and the value.
            visitor.visitIntField("scale", "scale", this.scale, this);
            visitor.visitDoubleField("value", "value", this.value, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
