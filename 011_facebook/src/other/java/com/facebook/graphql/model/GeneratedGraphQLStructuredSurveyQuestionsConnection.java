package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/**
 * A GraphQl node object with name 'GraphQLStructuredSurveyQuestionsConnection'
 * DO NOT EDIT THIS GENERATED FILE
 */
public abstract class GeneratedGraphQLStructuredSurveyQuestionsConnection implements Parcelable {

    public static final Parcelable.Creator<GraphQLStructuredSurveyQuestionsConnection> CREATOR =
            new GeneratedGraphQLStructuredSurveyQuestionsConnection$1();

    /**
     * The fields/objects which make up this node.
     */
    @JsonProperty("nodes")
    public final ImmutableList<GraphQLStructuredSurveyQuestion> nodes;

    public GeneratedGraphQLStructuredSurveyQuestionsConnection() {
        this.nodes = null;
    }

    protected GeneratedGraphQLStructuredSurveyQuestionsConnection(Parcel parcel) {
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStructuredSurveyQuestion.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.nodes);
    }
}
