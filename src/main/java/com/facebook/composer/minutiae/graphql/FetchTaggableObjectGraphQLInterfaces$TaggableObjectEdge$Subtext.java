/*
 * The subtext line shown under a suggested object's edge; its text may be null.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge$Subtext extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getText();
}
