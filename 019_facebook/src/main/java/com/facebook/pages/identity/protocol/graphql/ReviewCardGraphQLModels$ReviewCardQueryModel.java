/*
 * Holds the review card data for a page: the viewer's own rating, the overall star rating, the
 * privacy options for a rating, the viewer's own recommendation, the list of recommendations and
 * the GraphQL type. The four nested objects are models of their own, so writeToParcel, pack and
 * accept hand off to them, and each read path rebuilds them in its own fixed order. No nested
 * field gets a default, so each of the four child getters may return null. getReview and
 * getRecommendations expose two of the children through their interface types.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsModels$ReviewWithFeedbackModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ReviewCardGraphQLModels_ReviewCardQueryModelDeserializer.class)
@JsonSerialize(using = ReviewCardGraphQLModels_ReviewCardQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ReviewCardGraphQLModels$ReviewCardQueryModel implements Flattenable, ReviewCardGraphQLInterfaces$ReviewCardQuery, Cloneable {
	public static final Parcelable.Creator<ReviewCardGraphQLModels$ReviewCardQueryModel> CREATOR = new Parcelable.Creator<ReviewCardGraphQLModels$ReviewCardQueryModel>() {
		@Override
		public final ReviewCardGraphQLModels$ReviewCardQueryModel createFromParcel(Parcel source) {
			return new ReviewCardGraphQLModels$ReviewCardQueryModel(source);
		}

		@Override
		public final ReviewCardGraphQLModels$ReviewCardQueryModel[] newArray(int size) {
			return new ReviewCardGraphQLModels$ReviewCardQueryModel[size];
		}
	};

	/**
	 * The object type travels through flat buffers as its name string and is rebuilt from that
	 * name in unpack.
	 */
	@JsonProperty("__type__")
	@Nullable
	GraphQLObjectType graphqlObjectType;

	@JsonProperty("overall_star_rating")
	@Nullable
	ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel overallStarRating;

	@JsonProperty("rating_privacy_options")
	@Nullable
	ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel ratingPrivacyOptions;

	@JsonProperty("recommendations")
	@Nullable
	ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel recommendations;

	/**
	 * A primitive, so an absent value reads as 0 rather than null.
	 */
	@JsonProperty("viewer_rating")
	int viewerRating;

	@JsonProperty("viewer_recommendation")
	@Nullable
	ReviewFragmentsModels$ReviewWithFeedbackModel viewerRecommendation;

	public int flatBufferOffset = 0;

	public ReviewCardGraphQLModels$ReviewCardQueryModel() {
		this(new ReviewCardGraphQLModels$ReviewCardQueryModel$Builder());
	}

	/**
	 * Copies every builder field as it is, nulls included. Unlike the list models, this
	 * constructor substitutes no empty default.
	 */
	private ReviewCardGraphQLModels$ReviewCardQueryModel(ReviewCardGraphQLModels$ReviewCardQueryModel$Builder builder) {
		this.graphqlObjectType = builder.graphqlObjectType;
		this.viewerRating = builder.viewerRating;
		this.overallStarRating = builder.overallStarRating;
		this.ratingPrivacyOptions = builder.ratingPrivacyOptions;
		this.viewerRecommendation = builder.viewerRecommendation;
		this.recommendations = builder.recommendations;
	}

	/**
	 * Reads in the order writeToParcel writes: the type, viewerRating, then the four children.
	 * Each readParcelable call gets the class loader of the class its result is cast to.
	 */
	private ReviewCardGraphQLModels$ReviewCardQueryModel(Parcel in) {
		this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
		this.viewerRating = in.readInt();
		this.overallStarRating = (ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel) in.readParcelable(ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel.class.getClassLoader());
		this.ratingPrivacyOptions = (ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel) in.readParcelable(ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel.class.getClassLoader());
		this.viewerRecommendation = (ReviewFragmentsModels$ReviewWithFeedbackModel) in.readParcelable(ReviewFragmentsModels$ReviewWithFeedbackModel.class.getClassLoader());
		this.recommendations = (ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel) in.readParcelable(ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel.class.getClassLoader());
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// Parcel fields carry no names, so any reordering here must be repeated in the Parcel
		// constructor.
		parcel.writeParcelable(this.graphqlObjectType, flags);
		parcel.writeInt(this.viewerRating);
		parcel.writeParcelable(this.overallStarRating, flags);
		parcel.writeParcelable(this.ratingPrivacyOptions, flags);
		parcel.writeParcelable(this.viewerRecommendation, flags);
		parcel.writeParcelable(this.recommendations, flags);
	}

	@Override
	public final Object clone() {
		try {
			// The clone shares its four child models with the original. Because unpack can
			// overwrite a child's fields, a change made through one object shows in the other.
			return super.clone();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Nonnull
	public final Map<String, FbJsonField> getJsonFields() {
		return ReviewCardGraphQLModels_ReviewCardQueryModelDeserializer.fieldNameToJsonFieldMap;
	}

	public final int getGraphQLType() {
		return 636;
	}

	@Nullable
	public final ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel getOverallStarRating() {
		return this.overallStarRating;
	}

	@Nullable
	public final ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel getRatingPrivacyOptions() {
		return this.ratingPrivacyOptions;
	}

	/**
	 * A private, concretely typed getter that getReview uses.
	 */
	@Nullable
	private ReviewFragmentsModels$ReviewWithFeedbackModel getViewerRecommendationModel() {
		return this.viewerRecommendation;
	}

	@Nullable
	public final ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel getRecommendationsModel() {
		return this.recommendations;
	}

	@Override
	public final void accept(GraphQLModelVisitor visitor) {
		// When visitModel returns true, visits each non-null child in turn: overall rating,
		// privacy options, viewer recommendation, then recommendations. The type field is not
		// visited.
		if (visitor.visitModel(this)) {
			if (this.overallStarRating != null) {
				this.overallStarRating.accept(visitor);
			}
			if (this.ratingPrivacyOptions != null) {
				this.ratingPrivacyOptions.accept(visitor);
			}
			if (this.viewerRecommendation != null) {
				this.viewerRecommendation.accept(visitor);
			}
			if (this.recommendations != null) {
				this.recommendations.accept(visitor);
			}
		}
	}

	public final int pack(FlatBufferBuilder builder) {
		int typeNameOffset;
		// All four children and the type string are created before startObject, since a flat
		// buffer cannot build a nested object while a table is open. The offsets are kept in
		// locals until the table is filled.
		int overallStarRatingOffset = builder.createFlattenable(this.overallStarRating);
		int ratingPrivacyOptionsOffset = builder.createFlattenable(this.ratingPrivacyOptions);
		int viewerRecommendationOffset = builder.createFlattenable(this.viewerRecommendation);
		int recommendationsOffset = builder.createFlattenable(this.recommendations);
		if (this.graphqlObjectType != null) {
			typeNameOffset = builder.createString(this.graphqlObjectType.getName());
		} else {
			// A missing type is passed to createString as null, and the result still fills slot 5.
			typeNameOffset = builder.createString(null);
		}
		// Uses six slots: 0 viewerRating, 1 overall rating, 2 privacy options, 3 viewer
		// recommendation, 4 recommendations, 5 type name. This numbering differs from the Parcel
		// order, which puts the type first. unpack depends on exactly this layout.
		builder.startObject(6);
		builder.addInt(0, this.viewerRating);
		builder.addReference(1, overallStarRatingOffset);
		builder.addReference(2, ratingPrivacyOptionsOffset);
		builder.addReference(3, viewerRecommendationOffset);
		builder.addReference(4, recommendationsOffset);
		builder.addReference(5, typeNameOffset);
		int i = builder.endObject();
		return i;
	}

	public final void unpack(MutableFlatBuffer mutableFlatBuffer, int offset) {
		// Reads each slot with the number pack gave it. For example, slot 3 is read as a
		// ReviewWithFeedbackModel and stored in viewerRecommendation.
		this.viewerRating = mutableFlatBuffer.getInt(offset, 0);
		this.overallStarRating = mutableFlatBuffer.getFlattenable(offset, 1, ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel.class);
		this.ratingPrivacyOptions = mutableFlatBuffer.getFlattenable(offset, 2, ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel.class);
		this.viewerRecommendation = mutableFlatBuffer.getFlattenable(offset, 3, ReviewFragmentsModels$ReviewWithFeedbackModel.class);
		this.recommendations = mutableFlatBuffer.getFlattenable(offset, 4, ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel.class);
		String typeName = mutableFlatBuffer.getString(offset, 5);
		// When slot 5 holds no string, graphqlObjectType is left as it was rather than cleared, so
		// any earlier value, such as one from the builder, is kept.
		if (typeName != null) {
			this.graphqlObjectType = new GraphQLObjectType(typeName);
		}
	}

	@Override
	@Nullable
	public final ReviewFragmentsInterfaces$ReviewWithFeedback getReview() {
		// Exposes the viewer_recommendation field through the ReviewWithFeedback interface.
		return getViewerRecommendationModel();
	}

	@Override
	@Nullable
	public final ReviewCardGraphQLInterfaces$ReviewCardQuery$Recommendations getRecommendations() {
		// Returns the same object as getRecommendationsModel, typed as the interface.
		return getRecommendationsModel();
	}

	// Throws the given throwable without declaring it as a checked exception.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
