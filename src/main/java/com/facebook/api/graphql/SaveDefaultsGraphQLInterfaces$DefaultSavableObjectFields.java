/*
 * Savable object contract combining Parcelable, GraphQLPersistableNode and GraphQLVisitableModel.
 * Its only added member returns a saved collection that may be null.
 */
package com.facebook.api.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface SaveDefaultsGraphQLInterfaces$DefaultSavableObjectFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  SaveDefaultsGraphQLInterfaces$SavableTimelineAppCollection getSavedCollection();
}
