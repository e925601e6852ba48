/*
 * Carries the list of reviews shown as recommendations, stored as an immutable list of
 * review-with-feedback models under the JSON key "nodes". The list follows the same paths as the
 * other list models: a builder, a Parcel, a flat buffer table or JSON. The builder constructor and
 * getNodes both replace a null list with an empty one. accept lets a visitor walk into every
 * review in the list, which is how a visitor reaches nested review data from the parent query
 * model.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsModels$ReviewWithFeedbackModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ReviewCardGraphQLModels_ReviewCardQueryModel_RecommendationsModelDeserializer.class)
@JsonSerialize(using = ReviewCardGraphQLModels_ReviewCardQueryModel_RecommendationsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel implements Flattenable, ReviewCardGraphQLInterfaces$ReviewCardQuery$Recommendations, Cloneable {
	/**
	 * Re-creates instances through the private Parcel constructor.
	 */
	public static final Parcelable.Creator<ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel> CREATOR = new Parcelable.Creator<ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel>() {
		@Override
		public final ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel createFromParcel(Parcel source) {
			return new ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel(source);
		}

		@Override
		public final ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel[] newArray(int size) {
			return new ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel[size];
		}
	};

	/**
	 * Only the builder path guarantees a non-null list. The Parcel and unpack paths assign the
	 * helper's result as it is.
	 */
	@JsonProperty("nodes")
	@Nullable
	ImmutableList<ReviewFragmentsModels$ReviewWithFeedbackModel> nodes;

	public int flatBufferOffset = 0;

	/**
	 * Built from a fresh builder, so a null nodes list becomes an empty list in the constructor
	 * below.
	 */
	public ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel() {
		this(new ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel$Builder());
	}

	private ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel(ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel$Builder builder) {
		if (builder.nodes == null) {
			this.nodes = ImmutableList.of();
		} else {
			this.nodes = builder.nodes;
		}
	}

	private ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel(Parcel in) {
		// Uses the review model's class loader so readArrayList can rebuild each element. The read
		// must match the writeList call in writeToParcel.
		this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(ReviewFragmentsModels$ReviewWithFeedbackModel.class.getClassLoader()));
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeList(this.nodes);
	}

	@Override
	public final Object clone() {
		try {
			// A shallow copy: both objects share one immutable nodes list and the same review
			// models inside it.
			return super.clone();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Nonnull
	public final Map<String, FbJsonField> getJsonFields() {
		// Gets the field map through the deserializer's getFieldMap method rather than a static
		// field. Callers receive whatever map that method returns.
		return ReviewCardGraphQLModels_ReviewCardQueryModel_RecommendationsModelDeserializer.getFieldMap();
	}

	public final int getGraphQLType() {
		return 690;
	}

	@Override
	public final void accept(GraphQLModelVisitor visitor) {
		// Only a true result from visitModel sends the visitor on into the reviews, one after
		// another in list order.
		if (visitor.visitModel(this) && this.nodes != null) {
			Iterator<ReviewFragmentsModels$ReviewWithFeedbackModel> iterator = this.nodes.iterator();
			while (iterator.hasNext()) {
				((GraphQLVisitableModel) iterator.next()).accept(visitor);
			}
		}
	}

	public final int pack(FlatBufferBuilder builder) {
		// Writes the reviews first, because nested objects must exist before the table that refers
		// to them is opened. The table then stores the list's offset in its only slot, 0.
		int i = builder.createFlattenableList(this.nodes);
		builder.startObject(1);
		builder.addReference(0, i);
		i = builder.endObject();
		return i;
	}

	public final void unpack(MutableFlatBuffer mutableFlatBuffer, int offset) {
		// Slot 0 is read back as review models, matching the slot pack used.
		this.nodes = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(offset, 0, ReviewFragmentsModels$ReviewWithFeedbackModel.class));
	}

	@Override
	@Nonnull
	public final ImmutableList<ReviewFragmentsModels$ReviewWithFeedbackModel> getNodes() {
		// Returns an empty list for instances whose nodes arrived as null through a parcel or a
		// buffer.
		if (this.nodes == null) {
			return ImmutableList.of();
		}
		return this.nodes;
	}

	// Throws the given throwable without declaring it as a checked exception.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
