/*
 * Builds a new PhotoPivotsLoader on each get() call from the injector's Resources and
 * GraphQLQueryExecutor. The loader reads its image height from those resources.
 */
package com.facebook.graphsearch.pivots.photos;

import android.content.res.Resources;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.AbstractProvider;

public final class PhotoPivotsLoaderAutoProvider extends AbstractProvider<PhotoPivotsLoader> {
  public PhotoPivotsLoaderAutoProvider() {
  }

  @Override
  public PhotoPivotsLoader get() {
    return new PhotoPivotsLoader(getInstance(Resources.class), getInstance(GraphQLQueryExecutor.class));
  }
}
