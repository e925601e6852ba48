/*
 * Holds a nearby search suggestion made of a geographic rectangle, a results title, a suggestion
 * text and a topic page. All four values pass through an Android Parcel as nested parcelables.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLNearbySearchSuggestion implements Parcelable {

    @JsonProperty("bounds")
    public final GraphQLGeoRectangle bounds;

    @JsonProperty("results_title")
    public final GraphQLTextWithEntities resultsTitle;

    @JsonProperty("suggestion_text")
    public final GraphQLTextWithEntities suggestionText;

    @JsonProperty("topic")
    public final GraphQLPage topic;

    public GeneratedGraphQLNearbySearchSuggestion() {
        this.bounds = null;
        this.resultsTitle = null;
        this.suggestionText = null;
        this.topic = null;
    }

    protected GeneratedGraphQLNearbySearchSuggestion(Parcel parcel) {
        // Reads in the order bounds, results title, suggestion text, topic, which matches
        // writeToParcel. The two titles share a type, so swapping their reads would still load but
        // would put each text in the other field.
        this.bounds = (GraphQLGeoRectangle) parcel.readParcelable(GraphQLGeoRectangle.class.getClassLoader());
        this.resultsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.suggestionText = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.topic = (GraphQLPage) parcel.readParcelable(GraphQLPage.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.bounds, i);
        parcel.writeParcelable(this.resultsTitle, i);
        parcel.writeParcelable(this.suggestionText, i);
        parcel.writeParcelable(this.topic, i);
    }

    /**
     * Takes its value from the CREATOR name as seen through GraphQLNearbySearchSuggestion instead
     * of building a creator in this file.
     */
    public static final Creator<GraphQLNearbySearchSuggestion> CREATOR = GraphQLNearbySearchSuggestion.CREATOR;
}
