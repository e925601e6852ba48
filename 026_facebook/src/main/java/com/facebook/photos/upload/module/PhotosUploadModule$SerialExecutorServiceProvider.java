/*
 * Creates the thread pool for photo upload work. Its threads are named with the "photos-upload-"
 * prefix and use the injector's default worker thread priority. The ThreadWorkLogger is handed
 * over as a lazy reference rather than a resolved instance.
 */
package com.facebook.photos.upload.module;

import android.annotation.SuppressLint;

import com.facebook.common.executors.DefaultWorkerThreadPriority;
import com.facebook.common.executors.FbThreadPoolExecutor;
import com.facebook.common.executors.NamedThreadFactory;
import com.facebook.common.executors.ThreadPriority;
import com.facebook.common.executors.ThreadWorkLogger;
import com.facebook.inject.AbstractProvider;

import java.util.concurrent.ExecutorService;

@SuppressLint({"ExplicitComplexProvider"})
class PhotosUploadModule$SerialExecutorServiceProvider extends AbstractProvider<ExecutorService> {
    PhotosUploadModule$SerialExecutorServiceProvider() {
    }

    @Override
    public Object provide() {
        return createExecutorService();
    }

    public ExecutorService createExecutorService() {
        // The module binds this provider as a singleton, so this runs once per injector, and every
        // SerialExecutorService user shares the pool.
        return FbThreadPoolExecutor.create(new NamedThreadFactory("photos-upload-", getInstanceWithAnnotation(ThreadPriority.class, DefaultWorkerThreadPriority.class)), getLazy(ThreadWorkLogger.class));
    }
}
