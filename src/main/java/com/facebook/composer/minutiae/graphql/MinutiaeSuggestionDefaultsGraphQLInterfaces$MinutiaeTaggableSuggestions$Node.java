/*
 * Declares a parcelable, visitable suggestion node with three nullable parts: the tagged object's
 * fields, the activity's fields and the activity icon, each of which callers must null-check.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions$Node extends Parcelable, GraphQLVisitableModel {
  @Nullable
  MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableObjectFields getObjectFields();

  @Nullable
  MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity getActivityFields();

  @Nullable
  MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions$Node$TaggableActivityIcon getActivityIcon();
}
