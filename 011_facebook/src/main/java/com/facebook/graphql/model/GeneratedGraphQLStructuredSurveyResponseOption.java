package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A GraphQl node object with name 'GraphQLStructuredSurveyResponseOption'
 * DO NOT EDIT THIS GENERATED FILE
 */
public abstract class GeneratedGraphQLStructuredSurveyResponseOption implements Parcelable {

    public static final Parcelable.Creator<GraphQLStructuredSurveyResponseOption> CREATOR =
            new GeneratedGraphQLStructuredSurveyResponseOption$1();

    /**
     * The fields/objects which make up this node.
     */
    @JsonProperty("option_text")
    public final GraphQLTextWithEntities optionText;
    @JsonProperty("option_value")
    public final String optionValue;

    public GeneratedGraphQLStructuredSurveyResponseOption() {
        this.optionText = null;
        this.optionValue = null;
    }

    protected GeneratedGraphQLStructuredSurveyResponseOption(Parcel parcel) {
        this.optionText = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.optionValue = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.optionText, flags);
        parcel.writeString(this.optionValue);
    }
}
