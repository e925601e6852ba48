/*
 * Builds a DefaultPersonCardsLoader per target id, pulling each shared collaborator through this
 * provider's static injection lookups and passing the caller's Optional target id as the assisted
 * argument.
 */
package com.facebook.entitycardsplugins.person.loader;

import com.facebook.common.appchoreographer.DefaultAppChoreographer;
import com.facebook.entitycardsplugins.person.view.PersonCardViewHelper;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.util.GraphQLImageHelper;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.coverphotosize.CoverPhotoSize;
import com.google.common.base.Optional;

public class DefaultPersonCardsLoaderProvider
    extends AbstractAssistedProvider<DefaultPersonCardsLoader> {
  /**
   * Each call returns a new loader; pass Optional.absent() to send no target id in the queries.
   */
  public DefaultPersonCardsLoader createLoader(Optional<String> targetId) {
    return new DefaultPersonCardsLoader(
        DefaultAppChoreographer.getInstance(this),
        GraphQLImageHelper.getLazy(this),
        GraphQLQueryExecutor.getInstance(this),
        PersonCardViewHelper.getInstance(this),
        CoverPhotoSize.getInstance(this),
        targetId);
  }
}
