package com.facebook.search.keyword.rows.sections.grammar;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.graphql.model.GraphQLUser;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Makes the binder of one user row; the uri handler comes from this injector.
 */
public class GraphQLUserBinderProvider extends AbstractAssistedProvider<GraphQLUserBinder> {

  public final GraphQLUserBinder create(GraphQLUser user) {
    return new GraphQLUserBinder(user, FbUriIntentHandler.getInstance(this));
  }
}
