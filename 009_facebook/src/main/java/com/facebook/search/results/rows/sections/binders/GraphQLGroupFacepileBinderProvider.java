/*
 * Creates a facepile binder for one group node and takes the Android Context from the injector, so
 * prepare can read the placeholder colour.
 */
package com.facebook.search.results.rows.sections.binders;

import android.content.Context;

import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.AbstractAssistedProvider;

public class GraphQLGroupFacepileBinderProvider
    extends AbstractAssistedProvider<GraphQLGroupFacepileBinder> {

  public final GraphQLGroupFacepileBinder create(GraphQLNode node) {
    return new GraphQLGroupFacepileBinder(node, getInstance(Context.class));
  }
}
