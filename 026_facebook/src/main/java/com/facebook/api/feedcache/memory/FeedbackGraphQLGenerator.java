/*
 * Builds and runs feedback writes (likes, comments and notify-me) so that the server request and
 * the optimistic cache change share one write lock. Each public write pairs a cache visitor, from
 * the newXVisitor or newXLock methods, with a server Callable. executeWrite runs the pair on the
 * executor through $11 and returns a future at once. The unit id passed along names the
 * memory-cache unit that is visited after a successful write. Like toggles go through an
 * offline-aware executor that reports success while offline.
 */
package com.facebook.api.feedcache.memory;

import android.os.Bundle;

import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.api.ufiservices.common.AddCommentParams;
import com.facebook.api.ufiservices.common.DeleteCommentParams;
import com.facebook.api.ufiservices.common.EditCommentParams;
import com.facebook.api.ufiservices.common.SetNotifyMeParams;
import com.facebook.api.ufiservices.common.ToggleLikeParams;
import com.facebook.api.ufiservices.common.TogglePageLikeParams;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.api.ufiservices.UFIServicesHandler;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLQueryScheduler;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.inject.InjectorLike;
import com.facebook.offlinemode.executor.BlueServiceOfflineObliviousExecutor;
import com.facebook.offlinemode.executor.BlueServiceOfflineObliviousExecutor$OfflineExceptionTreatment;
import com.facebook.offlinemode.executor.OperationAttemptWhileOfflineException;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FeedbackGraphQLGenerator {
    public final GraphQLQueryScheduler queryScheduler;
    final GraphQLQueryExecutor queryExecutor;
    final FeedbackMutator feedbackMutator;
    /**
     * Shared with the visitors and with $11, which visit units in it; the package-visible fields
     * exist for those helper classes.
     */
    final FeedMemoryCache feedMemoryCache;
    private final ExecutorService executorService;
    final BlueServiceOperationFactory operationFactory;
    private final BlueServiceOfflineObliviousExecutor offlineObliviousExecutor;

    /**
     * Gives $6 access to the private runToggleLike.
     */
    static OperationResult access$2200(FeedbackGraphQLGenerator feedbackGraphQLGenerator, ToggleLikeParams toggleLikeParams, OperationType operationType) {
        return feedbackGraphQLGenerator.runToggleLike(toggleLikeParams, operationType);
    }

    /**
     * Creates a new instance on every call, taking the annotated default executor service from the
     * injector.
     */
    public static FeedbackGraphQLGenerator getInstance(InjectorLike injector) {
        return new FeedbackGraphQLGenerator(GraphQLQueryScheduler.getInstance(injector), GraphQLQueryExecutor.getInstance(injector), FeedbackMutator.getInstance(injector), injector.getInstance(FeedMemoryCache.class), injector.getInstanceWithAnnotation(ExecutorService.class, DefaultExecutorService.class), BlueServiceOperationFactory.getInstance(injector), injector.getInstance(BlueServiceOfflineObliviousExecutor.class));
    }

    @Inject
    public FeedbackGraphQLGenerator(GraphQLQueryScheduler graphQLQueryScheduler, GraphQLQueryExecutor graphQLQueryExecutor, FeedbackMutator feedbackMutator, FeedMemoryCache feedMemoryCache, @DefaultExecutorService ExecutorService executorService, BlueServiceOperationFactory blueServiceOperationFactory, BlueServiceOfflineObliviousExecutor blueServiceOfflineObliviousExecutor) {
        this.queryScheduler = graphQLQueryScheduler;
        this.queryExecutor = graphQLQueryExecutor;
        this.feedbackMutator = feedbackMutator;
        this.feedMemoryCache = feedMemoryCache;
        this.executorService = executorService;
        this.operationFactory = blueServiceOperationFactory;
        this.offlineObliviousExecutor = blueServiceOfflineObliviousExecutor;
    }

    public CacheVisitor newSetNotifyMeVisitor(String legacyApiPostId, boolean subscribe) {
        // The post id is passed both as the visitor's cache id and as the id it matches feedback
        // against.
        return new FeedbackGraphQLGenerator$1(this, legacyApiPostId, legacyApiPostId, subscribe);
    }

    public GraphQLQueryScheduler.GraphQLWriteLock newSetNotifyMeLock(String legacyApiPostId, boolean subscribe) {
        CacheVisitor cacheVisitor = newSetNotifyMeVisitor(legacyApiPostId, subscribe);
        return this.queryScheduler.createWriteLock(cacheVisitor);
    }

    public CacheVisitor newToggleLikeVisitor(String legacyApiPostId, GraphQLActor graphQLActor, boolean liked, String cacheId) {
        // The like cache id becomes the secondary cache id and may be null, which leaves only the
        // post id.
        return new FeedbackGraphQLGenerator$2(this, legacyApiPostId, cacheId, legacyApiPostId, liked, graphQLActor);
    }

    public GraphQLQueryScheduler.GraphQLWriteLock newToggleLikeLock(String legacyApiPostId, GraphQLActor graphQLActor, boolean liked, String cacheId) {
        CacheVisitor cacheVisitor = newToggleLikeVisitor(legacyApiPostId, graphQLActor, liked, cacheId);
        return this.queryScheduler.createWriteLock(cacheVisitor);
    }

    public GraphQLQueryScheduler.GraphQLWriteLock newAddCommentLock(String legacyApiPostId, GraphQLComment graphQLComment) {
        FeedbackGraphQLGenerator$3 visitor = new FeedbackGraphQLGenerator$3(this, legacyApiPostId, graphQLComment, legacyApiPostId);
        return this.queryScheduler.createWriteLock(visitor);
    }

    public GraphQLQueryScheduler.GraphQLWriteLock newDeleteCommentLock(String legacyApiPostId, String commentId) {
        // The comment id is the primary cache id and the post id the secondary; newEditCommentLock
        // below uses the same order.
        FeedbackGraphQLGenerator$4 visitor = new FeedbackGraphQLGenerator$4(this, commentId, legacyApiPostId, legacyApiPostId, commentId);
        return this.queryScheduler.createWriteLock(visitor);
    }

    public GraphQLQueryScheduler.GraphQLWriteLock newEditCommentLock(String legacyApiPostId, String commentId, GraphQLComment graphQLComment) {
        FeedbackGraphQLGenerator$5 visitor = new FeedbackGraphQLGenerator$5(this, commentId, legacyApiPostId, legacyApiPostId, graphQLComment);
        return this.queryScheduler.createWriteLock(visitor);
    }

    public ListenableFuture<OperationResult> togglePostLike(TogglePostLikeParams togglePostLikeParams) {
        // Post and page likes differ only in operation type, and both convert to ToggleLikeParams
        // first.
        return toggleLike(togglePostLikeParams.toToggleLikeParams(), UFIServicesHandler.TOGGLE_POST_LIKE);
    }

    public ListenableFuture<OperationResult> togglePageLike(TogglePageLikeParams togglePageLikeParams) {
        return toggleLike(togglePageLikeParams.toToggleLikeParams(), UFIServicesHandler.TOGGLE_PAGE_LIKE);
    }

    private ListenableFuture<OperationResult> toggleLike(ToggleLikeParams toggleLikeParams, OperationType operationType) {
        // The unit id falls back to the post id when no like cache id is set. Example: with
        // cacheId null and post id "p", unit "p" is visited; with cacheId "c", unit "c" is
        // visited.
        return executeWrite(newToggleLikeLock(toggleLikeParams.legacyApiPostId, toggleLikeParams.actor, toggleLikeParams.isLiked, toggleLikeParams.cacheId), toggleLikeParams.cacheId == null ? toggleLikeParams.legacyApiPostId : toggleLikeParams.cacheId, new FeedbackGraphQLGenerator$6(this, toggleLikeParams, operationType));
    }

    private OperationResult runToggleLike(ToggleLikeParams toggleLikeParams, OperationType operationType) {
        try {
            Bundle bundle = new Bundle();
            bundle.putParcelable("toggleLikeParams", toggleLikeParams);
            OperationResult operationResult;
            try {
                // An offline attempt raises a custom exception instead of failing in a generic
                // way, and the wait is capped at 60 seconds.
                operationResult = this.offlineObliviousExecutor.execute(this.operationFactory.newInstance(operationType, bundle), BlueServiceOfflineObliviousExecutor$OfflineExceptionTreatment.THROW_CUSTOM_EXCEPTION).get(60L, TimeUnit.SECONDS);
            } catch (ExecutionException e) {
                // Any other cause is rethrown and reaches the outer catch. $11 then receives the
                // ExecutionException unchecked and unwraps its cause.
                if (!(e.getCause() instanceof OperationAttemptWhileOfflineException)) {
                    throw e;
                }
                // While offline the requested like state is reported as the result.
                operationResult = OperationResult.forSuccess(Boolean.toString(toggleLikeParams.isLiked));
            }
            return operationResult;
        } catch (Throwable th) {
            // Checked exceptions such as a timeout or an interruption also leave through here,
            // without wrapping. The throw keyword only satisfies flow analysis, since
            // rethrowUnchecked never returns.
            throw rethrowUnchecked(th);
        }
    }

    public ListenableFuture<OperationResult> editComment(EditCommentParams editCommentParams) {
        // The edit lock takes the comment id from the params, and the post id serves as the unit
        // id.
        return executeWrite(newEditCommentLock(editCommentParams.getLegacyApiPostId(), editCommentParams.getCommentId(), editCommentParams.getComment()), editCommentParams.getLegacyApiPostId(), new FeedbackGraphQLGenerator$7(this, editCommentParams));
    }

    public ListenableFuture<OperationResult> deleteComment(DeleteCommentParams deleteCommentParams) {
        // The GraphQL comment id is preferred over the legacy comment id when matching the cached
        // comment.
        return executeWrite(newDeleteCommentLock(deleteCommentParams.legacyApiPostId, deleteCommentParams.commentGraphQLId != null ? deleteCommentParams.commentGraphQLId : deleteCommentParams.commentId), deleteCommentParams.legacyApiPostId, new FeedbackGraphQLGenerator$8(this, deleteCommentParams));
    }

    public ListenableFuture<OperationResult> addComment(AddCommentParams addCommentParams) {
        // The lock is created before the callable so that $9 can reach its visitor and replace the
        // comment payload.
        GraphQLQueryScheduler.GraphQLWriteLock graphQLWriteLock = newAddCommentLock(addCommentParams.legacyApiPostId, addCommentParams.comment);
        return executeWrite(graphQLWriteLock, addCommentParams.legacyApiPostId, new FeedbackGraphQLGenerator$9(this, addCommentParams, graphQLWriteLock));
    }

    public ListenableFuture<OperationResult> setNotifyMe(SetNotifyMeParams setNotifyMeParams) {
        // notifyEnabled becomes the subscription state that the visitor writes.
        return executeWrite(newSetNotifyMeLock(setNotifyMeParams.legacyApiPostId, setNotifyMeParams.notifyEnabled), setNotifyMeParams.legacyApiPostId, new FeedbackGraphQLGenerator$10(this, setNotifyMeParams));
    }

    private ListenableFuture<OperationResult> executeWrite(GraphQLQueryScheduler.GraphQLWriteLock graphQLWriteLock, String unitId, Callable<OperationResult> callable) {
        // Returned before the write starts. Only $11 completes it, either with the result or with
        // a ServiceException.
        SettableFuture settableFuture = SettableFuture.create();
        // The worker thread blocks for up to 60 seconds per write, so each pending write holds one
        // executor thread.
        this.executorService.execute(new FeedbackGraphQLGenerator$11(this, graphQLWriteLock, callable, settableFuture, unitId));
        return settableFuture;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type variable is erased, so no check happens and the original throwable
        // is thrown unchanged. At the call site T is inferred as an unchecked type, so nothing has
        // to be declared.
        throw (T) thrown;
    }
}
