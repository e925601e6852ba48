/*
 * Holds an overall star rating as two primitives: an average value and the number of ratings
 * behind it, each 0 unless something sets it. The same two fields move through three encodings: an
 * Android Parcel, a flat buffer table, and JSON through the annotated serializer and deserializer
 * classes. Each write method and its read method must agree on field order or slot numbers.
 * Instances come from a builder, from a parcel, or from an existing buffer through unpack.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ReviewCardGraphQLModels_ReviewCardQueryModel_OverallStarRatingModelDeserializer.class)
@JsonSerialize(using = ReviewCardGraphQLModels_ReviewCardQueryModel_OverallStarRatingModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel implements Flattenable, ReviewCardGraphQLInterfaces$ReviewCardQuery$OverallStarRating, Cloneable {
	/**
	 * Lets Android rebuild instances from a parcel by way of the private Parcel constructor.
	 */
	public static final Parcelable.Creator<ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel> CREATOR = new Parcelable.Creator<ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel>() {
		@Override
		public final ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel createFromParcel(Parcel source) {
			return new ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel(source);
		}

		@Override
		public final ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel[] newArray(int size) {
			return new ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel[size];
		}
	};

	@JsonProperty("rating_count")
	int ratingCount;

	@JsonProperty("value")
	double value;

	public int flatBufferOffset = 0;

	/**
	 * A no-argument instance copies its two values from a fresh builder.
	 */
	public ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel() {
		this(new ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel$Builder());
	}

	private ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel(ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel$Builder builder) {
		this.value = builder.value;
		this.ratingCount = builder.ratingCount;
	}

	/**
	 * Reads value before ratingCount, the order writeToParcel uses. Parcel fields carry no names,
	 * so if either side were reordered both values would be misread.
	 */
	private ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel(Parcel in) {
		this.value = in.readDouble();
		this.ratingCount = in.readInt();
	}

	@Override
	public final int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeDouble(this.value);
		parcel.writeInt(this.ratingCount);
	}

	@Override
	public final Object clone() {
		try {
			// Object.clone makes a shallow field copy. The class implements Cloneable, and
			// anything caught here is passed on unchecked through rethrow.
			return super.clone();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Nonnull
	public final Map<String, FbJsonField> getJsonFields() {
		// Returns the deserializer's shared static map, not a copy made for this instance.
		return ReviewCardGraphQLModels_ReviewCardQueryModel_OverallStarRatingModelDeserializer.fieldNameToJsonFieldMap;
	}

	public final int getGraphQLType() {
		return 818;
	}

	@Override
	public final void accept(GraphQLModelVisitor visitor) {
		visitor.visitModel(this);
	}

	public final int pack(FlatBufferBuilder builder) {
		// Opens a two-slot table, with slot 0 for the double value and slot 1 for the int count.
		// unpack reads the same slot numbers, so renumbering means changing both methods.
		builder.startObject(2);
		builder.addDouble(0, this.value);
		builder.addInt(1, this.ratingCount);
		// endObject returns the finished table's offset, which the caller can store as a
		// reference.
		int i = builder.endObject();
		return i;
	}

	public final void unpack(MutableFlatBuffer mutableFlatBuffer, int offset) {
		// Reads back the two slots pack wrote, from the table at offset.
		this.value = mutableFlatBuffer.getDouble(offset, 0);
		this.ratingCount = mutableFlatBuffer.getInt(offset, 1);
	}

	// Throws the given throwable without declaring it as a checked exception.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
