package com.facebook.imagepipeline.datasource;

public interface DataSourceListener {
    /**
     * closedBeforeFinishing is true when the source was closed before finishing.
     */
    void onCancellation(boolean closedBeforeFinishing);

    void onFailure(Throwable throwable);

    void onNewResult();
}
