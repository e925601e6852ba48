/*
 * Fetches decoded images through the image pipeline so that the Ken Burns slideshow learns each
 * image's pixel size before showing it. loadImage starts a fetch and subscribes handlers that run
 * on the UI-thread executor. On success the caller's callback gets the URL with width and height;
 * on failure only the optional loading listener hears. The pipeline and executor come from the
 * injector or are passed to the @Inject constructor.
 */
package com.facebook.messaging.momentsinvite.ui;

import android.net.Uri;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.module.ImagePipelineMethodAutoProvider;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.momentsinvite.kenburns.ImageLoader;
import com.facebook.messaging.momentsinvite.kenburns.ImageLoaderCallback;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Component to load images for thread moments invite slideshow.
 */
public class MomentsInviteImageLoader implements ImageLoader {
    private static final CallerContext callerContext = new CallerContext(MomentsInviteImageLoader.class, AnalyticsTag.MODULE_THREAD_VIEW);
    /**
     * UI-thread executor on which both result handlers run.
     */
    private final Executor executor;
    private final ImagePipeline imagePipeline;
    /**
     * Set after construction. While it is null, failed loads produce no report at all.
     */
    @Nullable
    MomentsInviteImageLoadingListener loadingListener;


    private static MomentsInviteImageLoader _UL_fromInjector(InjectorLike injector) {
        return new MomentsInviteImageLoader(ImagePipelineMethodAutoProvider.getInstance(injector),
                (Executor) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
    }

    public static MomentsInviteImageLoader fromInjector(InjectorLike injector) {
        return _UL_fromInjector(injector);
    }

    @Inject
    public MomentsInviteImageLoader(ImagePipeline imagePipeline,
                               @ForUiThread Executor executor) {
        this.imagePipeline = imagePipeline;
        this.executor = executor;
    }


    public final void setLoadingListener(MomentsInviteImageLoadingListener listener) {
        loadingListener = listener;
    }


    @Override
    public final void loadImage(final Uri url, final ImageLoaderCallback callback) {
        ImageRequest request = ImageRequest.fromUri(url);

        // When ImageRequest.fromUri gives null, no fetch starts and neither the callback nor the
        // listener is called.
        if (request != null) {
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, callerContext);
            dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                @Override
                public final void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    CloseableReference<CloseableImage> result = dataSource.getResult();
                    // A success with no result reports nothing to the callback.
                    if (result != null) {
                        try {
                            // Only width and height are read. The reference is closed in finally,
                            // so the decoded image is released even if the callback throws.
                            CloseableImage closeableImage = result.get();
                            callback.onImageLoaded(url, closeableImage.getWidth(), closeableImage.getHeight());
                        } finally {
                            result.close();
                        }
                    }
                }



                @Override
                public final void onFailureImpl(DataSource dataSource) {
                    Throwable throwable = dataSource.getFailure();
                    // Failures never reach the callback, so a caller waiting on it gets nothing
                    // for a failed image.
                    if (loadingListener != null && url != null) {
                        loadingListener.onImageLoadFailed(url, throwable);
                    }
                }
            }, executor);
        }
    }
}
