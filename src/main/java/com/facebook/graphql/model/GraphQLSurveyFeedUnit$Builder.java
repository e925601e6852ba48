package com.facebook.graphql.model;

public class GraphQLSurveyFeedUnit$Builder extends GeneratedGraphQLSurveyFeedUnit$Builder {
}
