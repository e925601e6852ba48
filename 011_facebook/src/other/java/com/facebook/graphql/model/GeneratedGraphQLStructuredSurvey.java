package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLStructuredSurveyFlowType;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A GraphQl node object with name 'GraphQLStructuredSurvey'
 * DO NOT EDIT THIS GENERATED FILE
 */
public abstract class GeneratedGraphQLStructuredSurvey implements Parcelable {

    public static final Parcelable.Creator<GraphQLStructuredSurvey> CREATOR =
            new GeneratedGraphQLStructuredSurvey$1();

    /**
     * The fields/objects which make up this node.
     */
    private GraphQLNode node = null;
    private GraphQLEntity entity = null;
    @JsonProperty("first_question")
    public final GraphQLStructuredSurveyQuestionsConnection firstQuestion;
    @JsonProperty("id")
    public final String id;
    @JsonProperty("name")
    public final String name;
    @JsonProperty("owner")
    public final GraphQLActor owner;
    @JsonProperty("questions")
    public final GraphQLStructuredSurveyQuestionsConnection questions;
    @JsonProperty("survey_flow_type")
    public final GraphQLStructuredSurveyFlowType surveyFlowType;
    @JsonProperty("url")
    public final String urlString;

    public GeneratedGraphQLStructuredSurvey() {
        this.firstQuestion = null;
        this.id = null;
        this.name = null;
        this.owner = null;
        this.questions = null;
        this.surveyFlowType = GraphQLStructuredSurveyFlowType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.urlString = null;
    }

    protected GeneratedGraphQLStructuredSurvey(Parcel parcel) {
        this.firstQuestion = (GraphQLStructuredSurveyQuestionsConnection) parcel.readParcelable(GraphQLStructuredSurveyQuestionsConnection.class.getClassLoader());
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.owner = (GraphQLActor) parcel.readParcelable(GraphQLActor.class.getClassLoader());
        this.questions = (GraphQLStructuredSurveyQuestionsConnection) parcel.readParcelable(GraphQLStructuredSurveyQuestionsConnection.class.getClassLoader());
        this.surveyFlowType = (GraphQLStructuredSurveyFlowType) parcel.readSerializable();
        this.urlString = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.firstQuestion, flags);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeParcelable(this.owner, flags);
        parcel.writeParcelable(this.questions, flags);
        parcel.writeSerializable(this.surveyFlowType);
        parcel.writeString(this.urlString);
    }
}
