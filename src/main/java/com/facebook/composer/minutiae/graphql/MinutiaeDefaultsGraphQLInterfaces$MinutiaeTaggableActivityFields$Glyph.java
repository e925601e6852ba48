/*
 * Read-only view of an activity's glyph that exposes only its URI, which may be null.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityFields$Glyph extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getUri();
}
