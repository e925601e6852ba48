/*
 * Extends the survey base class with Jackson bindings and a completeness check. Its Parcel
 * constructor forwards to the base, so reading the parcel is left to the superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.util.StringUtil;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLResearchPollSurveyDeserializer.class)
@JsonSerialize(using = GraphQLResearchPollSurveySerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLResearchPollSurvey extends GeneratedGraphQLResearchPollSurvey {

    public GraphQLResearchPollSurvey() {
    }

    protected GraphQLResearchPollSurvey(Parcel parcel) {
        super(parcel);
    }

    /**
     * JsonIgnore keeps this out of the JSON output. It returns true only when StringUtil.isEmpty
     * rejects the id and both firstQuestion and questions are non-null; for example, a set id with
     * a null questions field gives false.
     */
    @JsonIgnore
    public boolean isComplete() {
        return (StringUtil.isEmpty(getId()) || this.firstQuestion == null || this.questions == null) ? false : true;
    }
}
