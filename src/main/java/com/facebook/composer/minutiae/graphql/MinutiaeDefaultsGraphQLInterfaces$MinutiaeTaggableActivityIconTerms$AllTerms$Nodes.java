/*
 * Read-only view of one term of an icon, exposing only its text, which may be null.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIconTerms$AllTerms$Nodes extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getText();
}
