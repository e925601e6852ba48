/*
 * Holds a moment unit's gift recommendations, title and object type as final fields and moves them
 * through an Android Parcel. The parcel constructor reads the three values in the same order that
 * writeToParcel writes them, so the two methods must always be changed together.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLMomentUnit implements Parcelable {

    @JsonProperty("gift_recommendations")
    public final ImmutableList<GraphQLGiftRecommendation> giftRecommendations;

    @JsonProperty("title")
    public final GraphQLTextWithEntities title;

    @JsonProperty("__type__")
    public final GraphQLObjectType objectType;

    public GeneratedGraphQLMomentUnit() {
        this.giftRecommendations = null;
        this.title = null;
        this.objectType = null;
    }

    protected GeneratedGraphQLMomentUnit(Parcel parcel) {
        // writeList stores a null list as a marker, and readArrayList turns that marker back into
        // null. Turning the result into an immutable list is left to ImmutableListHelper.
        this.giftRecommendations = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLGiftRecommendation.class.getClassLoader()));
        this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.objectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.giftRecommendations);
        parcel.writeParcelable(this.title, i);
        parcel.writeParcelable(this.objectType, i);
    }

    public static final Creator<GraphQLMomentUnit> CREATOR = new GeneratedGraphQLMomentUnit$1();
}
