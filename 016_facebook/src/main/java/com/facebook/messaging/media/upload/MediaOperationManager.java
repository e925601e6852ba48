/*
 * Keeps track of running media upload operations within one user scope and links each upload key
 * to the requests that use it, so that one upload shared by several requests is cancelled only
 * after every one of them has given it up. Three multimaps hold the state, and every access to
 * them runs while holding this instance's lock. register stores a future and links it to its
 * request, and a listener cleans up once the future completes. attach adds another request to an
 * upload that is still running, while cancel and cancelAll remove links and cancel the futures
 * only after the last link is gone.
 */
package com.facebook.messaging.media.upload;

import android.content.Context;

import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.fbservice.ops.BlueServiceOperationFactory.OperationFuture;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.SetMultimap;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ConcurrentMap;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

@UserScoped
@ThreadSafe
public class MediaOperationManager {
    /**
     * Created lazily, once per class, and used by identity as this type's key in each user scope's
     * map of scoped objects; it is volatile so the double-checked locking below sees a fully
     * published object.
     */
    private static volatile Object scopeKey = null;
    @GuardedBy("this")
    private final SetMultimap<MediaUploadKey, OperationFuture> futuresByKey = HashMultimap.create();
    @GuardedBy("this")
    private final SetMultimap<String, MediaUploadKey> keysByRequestId = HashMultimap.create();
    @GuardedBy("this")
    private final SetMultimap<MediaUploadKey, String> requestIdsByKey = HashMultimap.create();

    private static MediaOperationManager createInstance(InjectorLike injectorLike) {
        return new MediaOperationManager();
    }

    public static MediaOperationManager getInstance(InjectorLike injectorLike) {
        if (scopeKey == null) {
            synchronized (MediaOperationManager.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = injectorLike.getInstance(UserScope.class);
        // Without a context the user scope cannot be resolved, so the lookup fails with a
        // ProvisioningException rather than returning a shared instance.
        Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
        try {
            // One instance per user scope, kept under scopeKey; the marker stands for a null instance.
            ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
            MediaOperationManager manager = (MediaOperationManager) scopedObjects.get(scopeKey);
            if (manager == UserScope.NULL_MARKER) {
                return null;
            }
            if (manager == null) {
                // The previous scope state is saved here and restored in the finally block, even
                // if creation throws.
                byte previousScopes = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
                    MediaOperationManager created;
                    try {
                        created = createInstance(injectorLike);
                    } finally {
                        userScope.exitScope(threadStack);
                    }
                    MediaOperationManager existing;
                    if (created == null) {
                        existing = (MediaOperationManager) scopedObjects.putIfAbsent(scopeKey, UserScope.NULL_MARKER);
                    } else {
                        // If another thread stored an instance first, putIfAbsent returns that one
                        // and the freshly created instance is dropped, so callers in one scope all
                        // get the same manager.
                        existing = (MediaOperationManager) scopedObjects.putIfAbsent(scopeKey, created);
                    }
                    manager = existing != null ? existing : created;
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
            return manager;
        } finally {
            // The scope info is released on every path, including the early null return and
            // exceptions.
            scopeInfo.release();
        }
    }

    @Inject
    public MediaOperationManager() {
    }

    /**
     * The listener is run through directExecutor, so cleanup happens on whichever thread completes
     * the operation and takes this instance's lock there.
     */
    public synchronized void register(MediaResource mediaResource, final OperationFuture operationFuture) {
        final MediaUploadKey key = MediaUploadKey.fromMediaResource(mediaResource);
        String requestId = mediaResource.getRequestId();
        this.futuresByKey.put(key, operationFuture);
        associate(key, requestId);
        operationFuture.addListener(new Runnable() {
            @Override
            public void run() {
                onOperationDone(key, operationFuture);
            }
        }, MoreExecutors.directExecutor());
    }

    /**
     * Links the request only while the key still has running futures; once the upload has finished
     * this does nothing.
     */
    public synchronized void attach(MediaResource mediaResource) {
        MediaUploadKey key = MediaUploadKey.fromMediaResource(mediaResource);
        if (!getFutures(key).isEmpty()) {
            associate(key, mediaResource.getRequestId());
        }
    }

    /**
     * Iterates a copied set of keys, so cancelForKey may remove links while the loop runs.
     */
    public void cancelAll(String requestId) {
        for (MediaUploadKey key : getKeys(requestId)) {
            cancelForKey(key, requestId);
        }
    }

    public void cancel(MediaResource mediaResource) {
        cancelForKey(MediaUploadKey.fromMediaResource(mediaResource), mediaResource.getRequestId());
    }

    private void cancelForKey(MediaUploadKey mediaUploadKey, String requestId) {
        // releaseRequest holds the lock only while choosing the futures, so cancelOperation runs
        // after the lock has been released.
        for (OperationFuture future : releaseRequest(mediaUploadKey, requestId)) {
            future.cancelOperation();
        }
    }

    // Returns the key's futures only once no request uses the key any more.
    private synchronized ImmutableSet<OperationFuture> releaseRequest(MediaUploadKey mediaUploadKey, String requestId) {
        ImmutableSet futures;
        futures = ImmutableSet.of();
        // For example, if key K is linked to requests A and B, releasing A leaves B and returns an
        // empty set, and releasing B afterwards returns K's futures for cancelling.
        dissociate(mediaUploadKey, requestId);
        if (getRequestIds(mediaUploadKey).isEmpty()) {
            futures = getFutures(mediaUploadKey);
        }
        return futures;
    }

    private synchronized void associate(MediaUploadKey mediaUploadKey, String requestId) {
        this.requestIdsByKey.put(mediaUploadKey, requestId);
        this.keysByRequestId.put(requestId, mediaUploadKey);
    }

    private synchronized void dissociate(MediaUploadKey mediaUploadKey, String requestId) {
        this.requestIdsByKey.remove(mediaUploadKey, requestId);
        this.keysByRequestId.remove(requestId, mediaUploadKey);
    }

    /**
     * Removes only the finished future; when it was the key's last one, every request link of the
     * key is dropped from both maps, so later attach calls for that key do nothing.
     */
    private synchronized void onOperationDone(MediaUploadKey mediaUploadKey, OperationFuture operationFuture) {
        this.futuresByKey.remove(mediaUploadKey, operationFuture);
        if (getFutures(mediaUploadKey).isEmpty()) {
            for (String requestId : this.requestIdsByKey.removeAll(mediaUploadKey)) {
                this.keysByRequestId.remove(requestId, mediaUploadKey);
            }
        }
    }

    @VisibleForTesting
    synchronized ImmutableSet<OperationFuture> getFutures(MediaUploadKey mediaUploadKey) {
        // Returns a copy so callers can iterate after the lock is released without seeing later
        // changes.
        return ImmutableSet.copyOf(this.futuresByKey.get(mediaUploadKey));
    }

    @VisibleForTesting
    synchronized ImmutableSet<String> getRequestIds(MediaUploadKey mediaUploadKey) {
        return ImmutableSet.copyOf(this.requestIdsByKey.get(mediaUploadKey));
    }

    @VisibleForTesting
    synchronized ImmutableSet<MediaUploadKey> getKeys(String requestId) {
        return ImmutableSet.copyOf(this.keysByRequestId.get(requestId));
    }
}
