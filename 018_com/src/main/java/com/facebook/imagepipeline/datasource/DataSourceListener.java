package com.facebook.imagepipeline.datasource;

public interface DataSourceListener {
    /**
     * z is true when the source was closed before finishing.
     */
    void onCancellation(boolean z);

    void onFailure(Throwable th);

    void onNewResult();
}
