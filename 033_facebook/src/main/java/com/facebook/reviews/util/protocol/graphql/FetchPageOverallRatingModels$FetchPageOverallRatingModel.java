/*
 * Immutable data model for the rating query's result node, holding the node's type and its overall
 * star rating. It can be built from a builder, written to and read back from an Android parcel,
 * and turned into and out of JSON through the paired serializer and deserializer. It can also be
 * cloned and walked by a model visitor. Parcel reads and writes must handle the two fields in the
 * same order.
 */
package com.facebook.reviews.util.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsModels$PageOverallStarRatingModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchPageOverallRatingModels_FetchPageOverallRatingModelDeserializer.class)
@JsonSerialize(using = FetchPageOverallRatingModels_FetchPageOverallRatingModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPageOverallRatingModels$FetchPageOverallRatingModel implements FetchPageOverallRatingInterfaces$FetchPageOverallRating, Cloneable {
    /**
     * Lets Android rebuild models from a parcel through the private parcel constructor.
     */
    public static final Parcelable.Creator<FetchPageOverallRatingModels$FetchPageOverallRatingModel> CREATOR = new Parcelable.Creator<FetchPageOverallRatingModels$FetchPageOverallRatingModel>() {
        public final FetchPageOverallRatingModels$FetchPageOverallRatingModel createFromParcel(Parcel parcel) {
            return new FetchPageOverallRatingModels$FetchPageOverallRatingModel(parcel);
        }

        public final FetchPageOverallRatingModels$FetchPageOverallRatingModel[] newArray(int i) {
            return new FetchPageOverallRatingModels$FetchPageOverallRatingModel[i];
        }
    };
    /**
     * Both constructors start this at 0.
     */
    public int cachedHash;
    /**
     * These JSON key names must match those in the deserializer's field map and in the serializer.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("overall_star_rating")
    @Nullable
    final PageReviewsFragmentsModels$PageOverallStarRatingModel overallStarRating;

    /**
     * Builds from a fresh builder, so both fields take the builder's initial values.
     */
    private FetchPageOverallRatingModels$FetchPageOverallRatingModel() {
        this(new FetchPageOverallRatingModels$FetchPageOverallRatingModel$Builder());
    }

    @Nullable
    public final PageReviewsFragmentsModels$PageOverallStarRatingModel getOverallStarRating() {
        return this.overallStarRating;
    }

    /**
     * Reads the type first and the rating second, mirroring writeToParcel. Changing one order
     * without the other would put values into the wrong fields.
     */
    private FetchPageOverallRatingModels$FetchPageOverallRatingModel(Parcel parcel) {
        this.cachedHash = 0;
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.overallStarRating = (PageReviewsFragmentsModels$PageOverallStarRatingModel) parcel.readParcelable(PageReviewsFragmentsModels$PageOverallStarRatingModel.class.getClassLoader());
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeParcelable(this.overallStarRating, i);
    }

    /**
     * The copy is shallow, so it shares the nested rating model with the original. Any throwable
     * from super.clone is rethrown as is rather than wrapped.
     */
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    private FetchPageOverallRatingModels$FetchPageOverallRatingModel(FetchPageOverallRatingModels$FetchPageOverallRatingModel$Builder builder) {
        this.cachedHash = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.overallStarRating = builder.overallStarRating;
    }

    /**
     * Returns the deserializer's shared unmodifiable map, and touching that field also forces the
     * deserializer's static setup to run.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchPageOverallRatingModels_FetchPageOverallRatingModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Node;
    }

    /**
     * The nested rating is visited only when visitModel returns true and the rating is not null,
     * but afterVisitModel runs in every case.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.overallStarRating != null) {
                this.overallStarRating.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged and
        // the caller's throw of the return value is never reached.
        throw (T) thrown;
    }
}
