/*
 * Holds one entry of a celebrations feed unit, made of a text description, a list of
 * GraphQLGiftRecommendation, a GraphQLUser profile and a tracking string. It converts this entry
 * to and from JSON, Parcels and a visitor walk in the same way as the unit class. The no-arg
 * constructor gives an empty gift list and nulls elsewhere. The Parcel constructor reads the four
 * fields in exactly the order that writeToParcel writes them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLCelebrationsFeedUnitItem implements Parcelable, GraphQLVisitableModel, Cloneable {

	@JsonProperty("description")
	@Nullable
	public final GraphQLTextWithEntities description;

	@JsonProperty("gift_recommendations")
	@Nullable
	public final ImmutableList<GraphQLGiftRecommendation> giftRecommendations;

	@JsonProperty("profile")
	@Nullable
	public final GraphQLUser profile;

	@JsonProperty("tracking")
	@Nullable
	public final String tracking;

	@Override
	@Nonnull
	public Map<String, FbJsonField> getJsonFields() {
		return GraphQLCelebrationsFeedUnitItemDeserializer.jsonFields;
	}

	@Override
	public GraphQLObjectType.ObjectType getModelObjectType() {
		return GraphQLObjectType.ObjectType.CelebrationsFeedUnitItem;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void accept(GraphQLModelVisitor visitor) {
		// If visitModel returns false, no field is visited, but afterVisitModel below still runs,
		// keeping the two calls paired.
		if (visitor.visitModel(this)) {
			visitor.visitModelField("description", "description", description, this);
			visitor.visitListField("gift_recommendations", "giftRecommendations", giftRecommendations, this);
			visitor.visitModelField("profile", "profile", profile, this);
			visitor.visitStringField("tracking", "tracking", tracking, this);
		}
		visitor.afterVisitModel(this);
	}

	public GeneratedGraphQLCelebrationsFeedUnitItem() {
		description = null;
		giftRecommendations = ImmutableList.of();
		profile = null;
		tracking = null;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// clone() does not call a constructor, so ImmutableList fields
		// are not initialized to empty if they are null.
		return super.clone();
	}

	/**
	 * The read order is description, giftRecommendations, profile, tracking, matching
	 * writeToParcel. The gift list and the profile each use their own class's loader so Parcel can
	 * find their CREATOR fields.
	 */
	protected GeneratedGraphQLCelebrationsFeedUnitItem(Parcel parcel) {
		description = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
		giftRecommendations = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLGiftRecommendation.class.getClassLoader()));
		profile = (GraphQLUser) parcel.readParcelable(GraphQLUser.class.getClassLoader());
		tracking = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeParcelable(description, flags);
		parcel.writeList(giftRecommendations);
		parcel.writeParcelable(profile, flags);
		parcel.writeString(tracking);
	}


	/**
	 * Builds the concrete GraphQLCelebrationsFeedUnitItem. This creator is what lets the unit's
	 * readArrayList calls rebuild each list element.
	 */
	public static final Parcelable.Creator<GraphQLCelebrationsFeedUnitItem> CREATOR = new Parcelable.Creator<GraphQLCelebrationsFeedUnitItem>() {
		@Override
		public GraphQLCelebrationsFeedUnitItem createFromParcel(Parcel parcel) {
			return new GraphQLCelebrationsFeedUnitItem(parcel);
		}

		@Override
		public GraphQLCelebrationsFeedUnitItem[] newArray(int size) {
			return new GraphQLCelebrationsFeedUnitItem[size];
		}
	};
}
