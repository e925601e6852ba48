/*
 * Builds MediaMutationGenerator for the injector by taking each constructor dependency from it,
 * with the executor picked by the DefaultExecutorService annotation; provide delegates to
 * createInstance.
 */
package com.facebook.photos.mediagallery.mutation;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLQueryScheduler;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.futures.PhotosFuturesGenerator;

import java.util.concurrent.ExecutorService;

public final class MediaMutationGeneratorAutoProvider extends AbstractProvider<MediaMutationGenerator>
{
  public MediaMutationGenerator createInstance()
  {
    // Argument order must match the constructor: executor, query executor, scheduler, visitor
    // factory, futures generator.
    return new MediaMutationGenerator(getInstanceWithAnnotation(ExecutorService.class, DefaultExecutorService.class), getInstance(GraphQLQueryExecutor.class), getInstance(GraphQLQueryScheduler.class), getInstance(MediaVisitorFactory.class), getInstance(PhotosFuturesGenerator.class));
  }

  @Override
  public Object provide()
  {
    return createInstance();
  }
}
