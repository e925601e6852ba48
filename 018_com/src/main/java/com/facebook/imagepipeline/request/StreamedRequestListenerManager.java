/*
 * Fans pipeline and data source events for one request out to a list of StreamedRequestListener
 * objects, adding the request id that the manager was created with. Listeners are added first with
 * addListener, and each later event is passed to them in the order they were added. Each method
 * holds this object's lock, so events are handled one at a time and listeners run while that lock
 * is held. A listener that throws an Exception is logged at debug level and skipped, and the
 * remaining listeners still receive the event.
 */
package com.facebook.imagepipeline.request;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.datasource.DataSourceListener;
import com.facebook.imagepipeline.instrumentation.ProducerListener;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public class StreamedRequestListenerManager implements DataSourceListener, ProducerListener {
    private final String requestId;
    @GuardedBy("this")
    private final List<StreamedRequestListener> listeners;
    @GuardedBy("this")
    private boolean requiresExtraData;

    public StreamedRequestListenerManager(String requestId) {
        this.requestId = requestId;
        this.listeners = Lists.newArrayList();
        this.requiresExtraData = false;
    }

    public synchronized void addListener(StreamedRequestListener listener) {
        this.listeners.add(listener);
        // The listener is asked only at the time it is added, so a listener that changes its
        // answer later does not change this flag.
        if (listener.requiresExtraData()) {
            this.requiresExtraData = true;
        }
    }

    @Override
    public synchronized void onNewResult() {
        for (StreamedRequestListener listener : this.listeners) {
            try {
                listener.onRequestSuccess(this.requestId);
            } catch (Exception e) {
                // Catching per listener keeps one failing listener from hiding the event from the
                // rest; Errors are not caught and still propagate.
                logError("InternalListener exception in onRequestSuccess", e);
            }
        }
    }

    @Override
    public synchronized void onFailure(Throwable throwable) {
        for (StreamedRequestListener listener : this.listeners) {
            try {
                listener.onRequestFailure(this.requestId, throwable);
            } catch (Exception e) {
                logError("InternalListener exception in onRequestFailure", e);
            }
        }
    }

    @Override
    public synchronized void onCancellation(boolean shouldNotify) {
        // When shouldNotify is false the cancellation is dropped and no listener is called.
        if (shouldNotify) {
            for (StreamedRequestListener listener : this.listeners) {
                try {
                    listener.onRequestCancellation(this.requestId);
                } catch (Exception e) {
                    logError("InternalListener exception in onRequestCancellation", e);
                }
            }
        }
    }

    @Override
    public synchronized void onIntermediateChunkStart(String producerName) {
        for (StreamedRequestListener listener : this.listeners) {
            try {
                listener.onIntermediateChunkStart(this.requestId, producerName);
            } catch (Exception e) {
                logError("InternalListener exception in onIntermediateChunkStart", e);
            }
        }
    }

    @Override
    public synchronized void onStart(String producerName) {
        for (StreamedRequestListener listener : this.listeners) {
            try {
                listener.onProducerStart(this.requestId, producerName);
            } catch (Exception e) {
                logError("InternalListener exception in onProducerStart", e);
            }
        }
    }

    @Override
    public synchronized void onSuccess(String producerName, @Nullable ImmutableMap<String, String> extraMap) {
        for (StreamedRequestListener listener : this.listeners) {
            try {
                listener.onProducerFinishWithSuccess(this.requestId, producerName, extraMap);
            } catch (Exception e) {
                logError("InternalListener exception in onProducerFinishWithSuccess", e);
            }
        }
    }

    @Override
    public synchronized void onFailure(String producerName, Throwable throwable, @Nullable ImmutableMap<String, String> extraMap) {
        for (StreamedRequestListener listener : this.listeners) {
            try {
                listener.onProducerFinishWithFailure(this.requestId, producerName, throwable, extraMap);
            } catch (Exception e) {
                logError("InternalListener exception in onProducerFinishWithFailure", e);
            }
        }
    }

    @Override
    public synchronized void onIntermediateChanged(String producerName, @Nullable ImmutableMap<String, String> extraMap) {
        for (StreamedRequestListener listener : this.listeners) {
            try {
                listener.onProducerCancelled(this.requestId, producerName, extraMap);
            } catch (Exception e) {
                logError("InternalListener exception in onProducerCancelled", e);
            }
        }
    }

    @Override
    public synchronized void onUltimateProducerReached(String producerName, @Nullable ImmutableMap<String, String> extraMap) {
        for (StreamedRequestListener listener : this.listeners) {
            try {
                listener.onIntermediateChunkStop(this.requestId, producerName, extraMap);
            } catch (Exception e) {
                logError("InternalListener exception in onIntermediateChunkStop", e);
            }
        }
    }

    /**
     * Not part of either implemented interface; the caller invokes it directly to report the
     * request start with its caller and request contexts.
     */
    public synchronized void notifyRequestStart(CallerContext callerContext, RequestContext requestContext) {
        for (StreamedRequestListener listener : this.listeners) {
            try {
                listener.onRequestStart(this.requestId, callerContext, requestContext);
            } catch (Exception e) {
                logError("InternalListener exception in onRequestStart", e);
            }
        }
    }

    @Override
    public synchronized boolean requiresExtraMap() {
        // True if at least one listener added so far reported requiresExtraData, so producers can
        // skip building extra maps when no listener wants them.
        return this.requiresExtraData;
    }

    private synchronized void logError(String errorMessage, Throwable t) {
        BLog.debug("StreamedRequestListenerManager", errorMessage, t);
    }
}
