/*
 * Runs media edits (caption change, tag add, tag delete and media delete) as cache-aware
 * mutations. Each public method asks the visitor factory for a visitor that rewrites the cached
 * models of the media, wraps the matching futures-generator request in a callable, and passes both
 * to submitMutation. That method takes a write lock on the query scheduler with the visitor and
 * runs the request on the executor. It copies the request's outcome into the returned future and
 * releases the lock afterwards.
 */
package com.facebook.photos.mediagallery.mutation;

import android.graphics.PointF;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLQueryScheduler;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.facebook.tagging.model.TaggingProfile;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Provider;

public class MediaMutationGenerator {
    private final ExecutorService executor;
    final GraphQLQueryExecutor queryExecutor;
    private final GraphQLQueryScheduler queryScheduler;
    private final MediaVisitorFactory visitorFactory;
    /**
     * Package-visible so the callable classes can reach it through their owner reference; fetched
     * once from the provider in the constructor.
     */
    final PhotosFuturesGenerator futuresGenerator;

    private static MediaMutationGenerator newInstance(InjectorLike injector) {
        return new MediaMutationGenerator(
                ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
                GraphQLQueryExecutor.getInstance(injector),
                GraphQLQueryScheduler.getInstance(injector),
                MediaVisitorFactory.getInstance(injector),
                PhotosFuturesGenerator.getProvider(injector));
    }

    /**
     * Each call builds a new generator; nothing is cached here, unlike the visitor factory's
     * shared instance.
     */
    public static MediaMutationGenerator getInstance(InjectorLike injector) {
        return newInstance(injector);
    }
    
    @Inject
    public MediaMutationGenerator(
            @DefaultExecutorService ExecutorService executor,
            GraphQLQueryExecutor queryExecutor,
            GraphQLQueryScheduler queryScheduler,
            MediaVisitorFactory visitorFactory,
            Provider<PhotosFuturesGenerator> futuresProvider){
        this.executor = executor;
        this.queryExecutor = queryExecutor;
        this.queryScheduler = queryScheduler;
        this.visitorFactory = visitorFactory;
        // The provider is resolved here, once, so every mutation from this generator uses the same
        // futures generator.
        this.futuresGenerator = futuresProvider.get();
    }

    /**
     * The visitor and the request are given the same media id and caption, so the cache rewrite
     * and the request describe the same edit.
     */
    public ListenableFuture editCaption(final String mediaId, final String newCaption) {
        MediaVisitor visitor = visitorFactory.createCaptionVisitor(mediaId,newCaption);
        Callable<Future<OperationResult>> fetcherFactory = new MediaMutationGenerator$1(this, mediaId, newCaption);
        return submitMutation(fetcherFactory,visitor);
    }

    public ListenableFuture deleteTag(final String mediaId, final PhotosMetadataGraphQLInterfaces.TagInfoQuery.Edges.Node nodeModel) {
        MediaVisitor visitor = visitorFactory.createTagDeleteVisitor(mediaId,nodeModel);
        Callable<Future<OperationResult>> fetcherFactory = new MediaMutationGenerator$2(this, mediaId, nodeModel);
        return submitMutation(fetcherFactory,visitor);
    }
    
    public ListenableFuture addTag(final String mediaId, final TaggingProfile taggingProfile, final PointF point) {
        MediaVisitor visitor = visitorFactory.createTagAddVisitor(mediaId, taggingProfile,point);
        Callable<Future<OperationResult>> fetcherFactory = new MediaMutationGenerator$3(this, mediaId, taggingProfile, point);
        return submitMutation(fetcherFactory,visitor);
    }
    
    public ListenableFuture deleteMedia(final String mediaId) {
        MediaVisitor visitor = visitorFactory.createDeleteVisitor(mediaId);
        Callable<Future<OperationResult>> fetcherFactory = new MediaMutationGenerator$4(this, mediaId);
        return submitMutation(fetcherFactory,visitor);        
    }
    
    /**
     * Returns at once. The future completes on an executor thread with the request's result or
     * with its exception.
     */
    private ListenableFuture submitMutation(final Callable<Future<OperationResult>> futureFetcherFactory, MediaVisitor visitor) {
        final SettableFuture<OperationResult> result = SettableFuture.create();
        // The lock is taken on the caller's thread before the task is queued, so it is held for
        // the whole time the request runs.
        final GraphQLQueryScheduler.GraphQLWriteLock lock = queryScheduler.acquireWriteLock(visitor);
        executor.execute(new Runnable(){
            @Override
            public void run() {
                try {
                    // The request is created only here, on the executor thread, and get blocks
                    // that thread until the request finishes.
                    Future<OperationResult> mutationResult = futureFetcherFactory.call();
                    result.set(mutationResult.get());
                }catch(Exception e) {
                    result.setException(e);
                }finally {
                    // Closing the lock in finally releases it after success and after failure
                    // alike.
                    lock.close();
                }
            }
        });
        return result;
    }

}
