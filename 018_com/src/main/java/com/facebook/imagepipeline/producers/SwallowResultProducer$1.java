/*
 * Wraps a downstream consumer so that every result value is withheld, while completion, failure
 * and cancellation are still passed through.
 */
package com.facebook.imagepipeline.producers;

// CHECKSTYLE:OFF Generated code
class SwallowResultProducer$1 extends BaseConsumer {
    final /* synthetic */ SwallowResultProducer this$0;
    final /* synthetic */ Consumer val$consumer;

    SwallowResultProducer$1(SwallowResultProducer swallowResultProducer, Consumer consumer) {
        this.this$0 = swallowResultProducer;
        this.val$consumer = consumer;
    }

    @Override
    protected void onNewResultImpl(Object reference, boolean isFinal) {
        // Non-final results are dropped. The final one reaches the consumer as a null final
        // result, so it learns of completion without the value.
        if (isFinal) {
            this.val$consumer.onNewResult(null, true);
        }
    }

    @Override
    protected void onFailureImpl(Throwable throwable) {
        this.val$consumer.onFailure(throwable);
    }

    @Override
    protected void onCancellationImpl() {
        this.val$consumer.onCancellation();
    }
}
