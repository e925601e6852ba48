package com.facebook.search.results.rows.sections.binders;

import android.view.View.OnClickListener;

import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Provides an instance of {@link GraphQLEventBinder}
 * for the given {@link GraphQLNode}.
 */
public class GraphQLEventBinderProvider
    extends AbstractAssistedProvider<GraphQLEventBinder> {

  /**
   * Static, so it uses nothing from the injector; the listener is passed through unchanged and may
   * be null.
   */
  public static GraphQLEventBinder create(
      GraphQLNode node,
      OnClickListener onClickListener) {
    return new GraphQLEventBinder(node, onClickListener);
  }
}
