package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLStructuredSurveyQuestionType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/**
 * A GraphQl node object with name 'GraphQLStructuredSurveyQuestion'
 * DO NOT EDIT THIS GENERATED FILE
 */
public abstract class GeneratedGraphQLStructuredSurveyQuestion implements Parcelable {

    public static final Parcelable.Creator<GraphQLStructuredSurveyQuestion> CREATOR =
            new GeneratedGraphQLStructuredSurveyQuestion$1();

    /**
     * The fields/objects which make up this node.
     */
    private GraphQLNode node = null;
    private GraphQLEntity entity = null;
    @JsonProperty("body")
    public final GraphQLTextWithEntities body;
    @JsonProperty("id")
    public final String id;
    @JsonProperty("name")
    public final String name;
    @JsonProperty("question_class")
    public final GraphQLStructuredSurveyQuestionType questionClass;
    @JsonProperty("response_options")
    public final ImmutableList<GraphQLStructuredSurveyResponseOption> responseOptions;
    @JsonProperty("url")
    public final String urlString;

    public GeneratedGraphQLStructuredSurveyQuestion() {
        this.body = null;
        this.id = null;
        this.name = null;
        this.questionClass = GraphQLStructuredSurveyQuestionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.responseOptions = null;
        this.urlString = null;
    }

    protected GeneratedGraphQLStructuredSurveyQuestion(Parcel parcel) {
        this.body = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.questionClass = (GraphQLStructuredSurveyQuestionType) parcel.readSerializable();
        this.responseOptions = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStructuredSurveyResponseOption.class.getClassLoader()));
        this.urlString = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.body, flags);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeSerializable(this.questionClass);
        parcel.writeList(this.responseOptions);
        parcel.writeString(this.urlString);
    }
}
