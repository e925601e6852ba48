/*
 * Callbacks that report one request's life, each tagged with the request id: the start, success,
 * failure and cancellation of the request, the start, finish, cancel and intermediate chunk events
 * of each producer, and optional maps of extra string data.
 */
package com.facebook.imagepipeline.request;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

public interface StreamedRequestListener {
    void onIntermediateChunkStart(String requestId, String producerName);

    void onIntermediateChunkStop(String requestId, String producerName, @Nullable ImmutableMap<String, String> extraMap);

    void onProducerCancelled(String requestId, String producerName, @Nullable ImmutableMap<String, String> extraMap);

    void onProducerFinishWithFailure(String requestId, String producerName, Throwable throwable, @Nullable ImmutableMap<String, String> extraMap);

    void onProducerFinishWithSuccess(String requestId, String producerName, @Nullable ImmutableMap<String, String> extraMap);

    void onProducerStart(String requestId, String producerName);

    void onRequestCancellation(String requestId);

    void onRequestFailure(String requestId, Throwable throwable);

    void onRequestStart(String requestId, CallerContext callerContext, RequestContext requestContext);

    void onRequestSuccess(String requestId);

    /**
     * Read once, when the listener is added to a StreamedRequestListenerManager. Returning true
     * makes that manager report that extra maps are wanted for the whole request.
     */
    boolean requiresExtraData();
}
