package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/**
 * A GraphQl node object with name 'GraphQLStoryTopicsContext'
 * DO NOT EDIT THIS GENERATED FILE
 */
public abstract class GeneratedGraphQLStoryTopicsContext implements Parcelable {

    public static final Parcelable.Creator<GraphQLStoryTopicsContext> CREATOR =
            new GeneratedGraphQLStoryTopicsContext$1();

    /**
     * The fields/objects which make up this node.
     */
    @JsonProperty("pivotal_topics")
    public final ImmutableList<GraphQLTopic> pivotalTopics;
    @JsonProperty("trending_topics")
    public final ImmutableList<GraphQLTopic> trendingTopics;

    public GeneratedGraphQLStoryTopicsContext() {
        this.pivotalTopics = null;
        this.trendingTopics = null;
    }

    protected GeneratedGraphQLStoryTopicsContext(Parcel parcel) {
        this.pivotalTopics = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTopic.class.getClassLoader()));
        this.trendingTopics = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTopic.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.pivotalTopics);
        parcel.writeList(this.trendingTopics);
    }
}
