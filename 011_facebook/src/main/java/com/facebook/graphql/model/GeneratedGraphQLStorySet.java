package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/**
 * A GraphQl node object with name 'GraphQLStorySet'
 * DO NOT EDIT THIS GENERATED FILE
 */
public abstract class GeneratedGraphQLStorySet implements Parcelable {

    public static final Parcelable.Creator<GraphQLStorySet> CREATOR =
            new GeneratedGraphQLStorySet$1();

    /**
     * The fields/objects which make up this node.
     */
    @JsonProperty("all_stories")
    public GraphQLStorySetStoriesConnection allStories;
    @JsonProperty("cache_id")
    public final String cacheId;
    @JsonProperty("celebs_title")
    public final GraphQLTextWithEntities celebsTitle;
    @JsonProperty("collections_rating_title")
    public final GraphQLTextWithEntities collectionsRatingTitle;
    @JsonProperty("creative_discovery_title")
    public final GraphQLTextWithEntities creativeDiscoveryTitle;
    @JsonProperty("creative_pss_title")
    public final GraphQLTextWithEntities creativePssTitle;
    @JsonProperty("creative_pyml_title")
    public final GraphQLTextWithEntities creativePymlTitle;
    @JsonProperty("debug_info")
    public final String debugInfo;
    @JsonProperty("friends_nearby_title")
    public final GraphQLTextWithEntities friendsNearbyTitle;
    @JsonProperty("gysj_title")
    public final GraphQLTextWithEntities gysjTitle;
    @JsonProperty("mobile_zero_upsell_title")
    public final GraphQLTextWithEntities mobileZeroUpsellTitle;
    @JsonProperty("pyml_title")
    public final GraphQLTextWithEntities pymlTitle;
    @JsonProperty("pyml_with_large_image_title")
    public final GraphQLTextWithEntities pymlWithLargeImageTitle;
    @JsonProperty("stories")
    public ImmutableList<GraphQLStory> stories;
    @JsonProperty("survey_title")
    public final GraphQLTextWithEntities surveyTitle;
    @JsonProperty("survey_tracking")
    public final String surveyTracking;
    @JsonProperty("title")
    public final GraphQLTextWithEntities title;
    @JsonProperty("tracking")
    public final String tracking;

    public GeneratedGraphQLStorySet() {
        this.cacheId = null;
        this.celebsTitle = null;
        this.collectionsRatingTitle = null;
        this.creativeDiscoveryTitle = null;
        this.creativePssTitle = null;
        this.creativePymlTitle = null;
        this.debugInfo = null;
        this.friendsNearbyTitle = null;
        this.gysjTitle = null;
        this.mobileZeroUpsellTitle = null;
        this.pymlTitle = null;
        this.pymlWithLargeImageTitle = null;
        this.stories = null;
        this.surveyTitle = null;
        this.surveyTracking = null;
        this.title = null;
        this.tracking = null;
    }

    protected GeneratedGraphQLStorySet(GeneratedGraphQLStorySet$Builder builder) {
        this.cacheId = builder.cacheId;
        this.celebsTitle = builder.celebsTitle;
        this.collectionsRatingTitle = builder.collectionsRatingTitle;
        this.creativeDiscoveryTitle = builder.creativeDiscoveryTitle;
        this.creativePssTitle = builder.creativePssTitle;
        this.creativePymlTitle = builder.creativePymlTitle;
        this.debugInfo = builder.debugInfo;
        this.friendsNearbyTitle = builder.friendsNearbyTitle;
        this.gysjTitle = builder.gysjTitle;
        this.mobileZeroUpsellTitle = builder.mobileZeroUpsellTitle;
        this.pymlTitle = builder.pymlTitle;
        this.pymlWithLargeImageTitle = builder.pymlWithLargeImageTitle;
        this.stories = builder.stories;
        this.surveyTitle = builder.surveyTitle;
        this.surveyTracking = builder.surveyTracking;
        this.title = builder.title;
        this.tracking = builder.tracking;
    }

    protected GeneratedGraphQLStorySet(Parcel parcel) {
        this.cacheId = parcel.readString();
        this.celebsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.collectionsRatingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativeDiscoveryTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativePssTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativePymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.debugInfo = parcel.readString();
        this.friendsNearbyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.gysjTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.pymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.stories = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStory.class.getClassLoader()));
        this.surveyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.surveyTracking = parcel.readString();
        this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.tracking = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.cacheId);
        parcel.writeParcelable(this.celebsTitle, flags);
        parcel.writeParcelable(this.collectionsRatingTitle, flags);
        parcel.writeParcelable(this.creativeDiscoveryTitle, flags);
        parcel.writeParcelable(this.creativePssTitle, flags);
        parcel.writeParcelable(this.creativePymlTitle, flags);
        parcel.writeString(this.debugInfo);
        parcel.writeParcelable(this.friendsNearbyTitle, flags);
        parcel.writeParcelable(this.gysjTitle, flags);
        parcel.writeParcelable(this.mobileZeroUpsellTitle, flags);
        parcel.writeParcelable(this.pymlTitle, flags);
        parcel.writeParcelable(this.pymlWithLargeImageTitle, flags);
        parcel.writeList(this.stories);
        parcel.writeParcelable(this.surveyTitle, flags);
        parcel.writeString(this.surveyTracking);
        parcel.writeParcelable(this.title, flags);
        parcel.writeString(this.tracking);
    }
}
