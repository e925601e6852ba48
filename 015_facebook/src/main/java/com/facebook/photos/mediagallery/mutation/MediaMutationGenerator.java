/*
 * Sends a media caption edit to the server on a background executor and, once it succeeds,
 * rewrites the matching cached GraphQL models. performMutation builds a cache visitor for the
 * media id and new text, pairs it with a callable that issues the server request, and passes both
 * to scheduleMutation. That method creates a write lock from the visitor. On the executor it
 * acquires the lock, waits for the server result, marks the lock successful, applies it to the
 * query executor and then completes the returned future. The lock is released in finally on both
 * the success and failure paths.
 */
package com.facebook.photos.mediagallery.mutation;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLQueryScheduler;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaMutationGenerator {
  private final ExecutorService executorService;
  final GraphQLQueryExecutor queryExecutor;
  final PhotosFuturesGenerator futuresGenerator;
  private final GraphQLQueryScheduler queryScheduler;
  private final MediaVisitorFactory visitorFactory;

  @Inject
  public MediaMutationGenerator(@DefaultExecutorService ExecutorService executorService,
                                GraphQLQueryExecutor queryExecutor,
                                GraphQLQueryScheduler queryScheduler,
                                MediaVisitorFactory visitorFactory,
                                PhotosFuturesGenerator futuresGenerator) {
    this.executorService = executorService;
    this.queryExecutor = queryExecutor;
    this.queryScheduler = queryScheduler;
    this.visitorFactory = visitorFactory;
    this.futuresGenerator = futuresGenerator;
  }

  /**
   * Returns at once. The future later completes with the server's OperationResult, or fails with
   * whatever was thrown. tagsData is used both as the request caption and as the text written into
   * cached models, so the server and the cache get the same value.
   */
  public ListenableFuture performMutation(final String mediaId, final String tagsData) {
    MediaVisitor mediaVisitor = visitorFactory.createVisitor(mediaId, tagsData);
    return scheduleMutation(
        new Callable<Future<OperationResult>>() {

          @Override
          public Future<OperationResult> call() {
            // Runs on the executor thread inside scheduleMutation, not when performMutation is
            // called, so the request goes out only after the write lock is acquired.
            return futuresGenerator.updatePhotoCaption(mediaId, tagsData);
          }
        },
        mediaVisitor);
  }

  private ListenableFuture scheduleMutation(
      final Callable<Future<OperationResult>> callable,
      final MediaVisitor visitor) {
    // Completed once inside the runnable: set on success, or given the exception on any throwable.
    final SettableFuture future = SettableFuture.create();
    // Created on the caller's thread but acquired only on the executor thread.
    final GraphQLQueryScheduler.GraphQLWriteLock lock = queryScheduler.createWriteLock(visitor);

    executorService.execute(new Runnable() {
      @Override
      public void run() {
        try {
          lock.acquire();
          // Blocks the executor thread until the server request finishes. An exception from call()
          // or get() falls to the outer catch and fails the future.
          OperationResult operationResult = callable.call().get();
          // A non-success result becomes a ServiceException, so the caller's future fails with the
          // result attached.
          if (!operationResult.isSuccess()) {
            throw new ServiceException(operationResult);
          }
          lock.setSuccessful(true);
          // Runs before the future is set, so callers that see completion read the rewritten
          // cache. A cache failure is only logged, because the server edit has already succeeded.
          try {
            queryExecutor.applyWriteLock(lock);
          } catch (Throwable t) {
            BLog.error(MediaMutationGenerator.class, "Failed cache update", t);
          }
          future.set(operationResult);
        } catch (Throwable t) {
          BLog.error(MediaMutationGenerator.class, "Failed to executre operation", t);
          // Records the failure on the lock before finally releases it.
          lock.setSuccessful(false);
          future.setException(t);
        } finally {
          // Runs after both branches, so the lock is released even when the request, the cache
          // update or completing the future throws.
          lock.release();
        }
      }
    });

    return future;
  }
}
