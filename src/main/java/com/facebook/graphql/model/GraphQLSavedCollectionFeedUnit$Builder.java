package com.facebook.graphql.model;

public class GraphQLSavedCollectionFeedUnit$Builder extends GeneratedGraphQLSavedCollectionFeedUnit$Builder {
}
