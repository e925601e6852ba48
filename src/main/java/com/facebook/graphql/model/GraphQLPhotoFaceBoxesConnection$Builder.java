/*
 * Adds nothing to the generated builder; it is the type GraphQLPhotoFaceBoxesConnection's
 * constructor takes.
 */
package com.facebook.graphql.model;

public class GraphQLPhotoFaceBoxesConnection$Builder extends GeneratedGraphQLPhotoFaceBoxesConnection$Builder {
}
