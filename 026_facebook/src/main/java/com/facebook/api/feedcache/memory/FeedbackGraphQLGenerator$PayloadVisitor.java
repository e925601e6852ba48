/*
 * Base for cache visitors whose change carries a value that can be replaced after construction.
 * The add-comment flow uses this once the server returns an id.
 */
package com.facebook.api.feedcache.memory;

public abstract class FeedbackGraphQLGenerator$PayloadVisitor<T> extends FeedbackGraphQLGenerator$RecursiveFeedbackTransform {
    final FeedbackGraphQLGenerator payloadGenerator;
    /**
     * Volatile, so a payload set on one thread is seen by a visitor running on another.
     */
    private volatile T payload;

    public T getPayload() {
        return this.payload;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    public FeedbackGraphQLGenerator$PayloadVisitor(FeedbackGraphQLGenerator feedbackGraphQLGenerator, String id, T payload) {
        super(feedbackGraphQLGenerator, id);
        this.payloadGenerator = feedbackGraphQLGenerator;
        this.payload = payload;
    }
}
