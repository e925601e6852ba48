/*
 * Wraps the privacy options offered for a rating as an immutable list of composer privacy option
 * models under the JSON key "edges". The list arrives from a builder, a Parcel, a flat buffer
 * table or JSON. It goes back out through writeToParcel, pack and the serializer. The builder
 * constructor and getEdges both turn a null list into an empty one, so getEdges never returns
 * null. A visitor given to accept sees this model first and then, if it chooses, each option model
 * in the list.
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
import com.facebook.privacy.protocol.FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ReviewCardGraphQLModels_ReviewCardQueryModel_RatingPrivacyOptionsModelDeserializer.class)
@JsonSerialize(using = ReviewCardGraphQLModels_ReviewCardQueryModel_RatingPrivacyOptionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel implements Flattenable, ReviewCardGraphQLInterfaces$ReviewCardQuery$RatingPrivacyOptions, Cloneable {
	/**
	 * Rebuilds an instance through the private Parcel constructor.
	 */
	public static final Parcelable.Creator<ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel> CREATOR = new Parcelable.Creator<ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel>() {
		@Override
		public final ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel createFromParcel(Parcel source) {
			return new ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel(source);
		}

		@Override
		public final ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel[] newArray(int size) {
			return new ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel[size];
		}
	};

	/**
	 * The Parcel constructor and unpack store the helper's result without a null check, so code
	 * that reads this field directly must allow for null.
	 */
	@JsonProperty("edges")
	@Nullable
	ImmutableList<FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel> edges;

	public int flatBufferOffset = 0;

	/**
	 * Starts from a fresh builder. If the builder's edges are null, the constructor below stores
	 * an empty list instead.
	 */
	public ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel() {
		this(new ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel$Builder());
	}

	private ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel(ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel$Builder builder) {
		if (builder.edges == null) {
			this.edges = ImmutableList.of();
		} else {
			this.edges = builder.edges;
		}
	}

	private ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel(Parcel in) {
		// The element class's class loader lets readArrayList re-create each option model. The
		// list must be read the way writeToParcel wrote it, with writeList.
		this.edges = ImmutableListHelper.toImmutableList(in.readArrayList(FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel.class.getClassLoader()));
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeList(this.edges);
	}

	@Override
	public final Object clone() {
		try {
			// The clone shares the same edges list with the original. Guava's ImmutableList cannot
			// be modified through either copy.
			return super.clone();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Nonnull
	public final Map<String, FbJsonField> getJsonFields() {
		return ReviewCardGraphQLModels_ReviewCardQueryModel_RatingPrivacyOptionsModelDeserializer.fieldNameToJsonFieldMap;
	}

	public final int getGraphQLType() {
		return 767;
	}

	@Override
	public final void accept(GraphQLModelVisitor visitor) {
		// Visits the options only when visitModel returns true for this model. Each element is
		// cast to GraphQLVisitableModel so its own accept can be called.
		if (visitor.visitModel(this) && this.edges != null) {
			Iterator<FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel> iterator = this.edges.iterator();
			while (iterator.hasNext()) {
				((GraphQLVisitableModel) iterator.next()).accept(visitor);
			}
		}
	}

	public final int pack(FlatBufferBuilder builder) {
		// The list is built before startObject because a flat buffer cannot create a nested object
		// while a table is open. The list's offset then goes into slot 0 of a one-slot table.
		int i = builder.createFlattenableList(this.edges);
		builder.startObject(1);
		builder.addReference(0, i);
		i = builder.endObject();
		return i;
	}

	public final void unpack(MutableFlatBuffer mutableFlatBuffer, int offset) {
		// Reads slot 0 back as a list of option models and wraps it as an immutable list.
		this.edges = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(offset, 0, FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel.class));
	}

	@Nonnull
	public final ImmutableList<FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel> getEdges() {
		// Covers instances whose edges were set to null through the Parcel or unpack paths.
		if (this.edges == null) {
			return ImmutableList.of();
		}
		return this.edges;
	}

	// Throws the given throwable without declaring it as a checked exception.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
