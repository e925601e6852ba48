/*
 * Creates the generic node binder, which accepts any content view type. The call is static and
 * takes nothing from the injector.
 */
package com.facebook.search.results.rows.sections.binders;

import android.view.View.OnClickListener;

import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Provides an instance of {@link GraphQLNodeBinder} for a
 * {@link GraphQLNode}.
 */
public class GraphQLNodeBinderProvider
    extends AbstractAssistedProvider<GraphQLNodeBinder> {

  public static GraphQLNodeBinder create(
      GraphQLNode node, OnClickListener onClickListener) {
    return new GraphQLNodeBinder<>(node, onClickListener);
  }
}
