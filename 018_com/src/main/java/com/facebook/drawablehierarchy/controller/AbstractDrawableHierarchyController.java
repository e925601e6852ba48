/*
 * Drives a drawable hierarchy from imageCount parallel fetches indexed from 0 up; a finished index
 * 0 result is the final image, and other results count as intermediate. onAttach submits every
 * index once per needsSubmit cycle, and each data source gets a subscriber for its index that
 * calls onNewResult or onFailure. These handlers drop callbacks from stale sources and from
 * indices higher than the best one shown so far. onDetach hands the controller to
 * DeferredReleaser, and release closes all sources and images and sets needsSubmit again.
 * Subclasses supply the data sources, drawables, image info and image release.
 */
package com.facebook.drawablehierarchy.controller;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.debug.log.BLog;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchy;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.drawablehierarchy.interfaces.SettableDrawableHierarchy;
import com.facebook.imagepipeline.common.ImageInfo;
import com.facebook.imagepipeline.datasource.DataSource;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public abstract class AbstractDrawableHierarchyController<T> implements DeferredReleaser$Releasable, GestureDetector$ClickListener, DrawableHierarchyController {
    private static final Class<?> TAG = AbstractDrawableHierarchyController.class;
    private final Executor backgroundExecutor;
    private final Executor sameThreadExecutor;
    private final DeferredReleaser deferredReleaser;
    @Nullable
    private RetryManager retryManager;
    @Nullable
    private GestureDetector gestureDetector;
    @Nullable
    private ForwardingControllerListener forwardingControllerListener;
    private String controllerTag;
    private SettableDrawableHierarchy settableDrawableHierarchy;
    /**
     * One slot per fetch index holding the live data source, or null once released; a callback
     * whose source is not the one in its slot is treated as stale.
     */
    private ArrayList<DataSource<T>> dataSources;
    /**
     * Image shown for each index, kept until it is replaced or release passes it to releaseImage.
     */
    private ArrayList<T> images;
    private int imageCount;
    /**
     * Set by initialize, release and tap-to-retry and cleared by submitRequest; while it is true
     * every result and failure callback is ignored as stale.
     */
    private boolean needsSubmit;
    private boolean latestFetchFailed;
    /**
     * Lowest index that has shown an image or failed finally in this cycle; results from higher
     * indices are discarded. It starts at imageCount so that any index is accepted.
     */
    private int lastFetchIndex;
    private Animatable animatable;
    private AnalyticsTagContext analyticsTagContext;

    // Lets the data source subscriber report failures to the private failure handler.
    static void deliverFailure(AbstractDrawableHierarchyController controller, DataSource dataSource, int index, Throwable throwable) {
        controller.onFailure(dataSource, index, throwable);
    }

    /**
     * The two lists are created once here and only cleared and refilled by later initialize calls.
     */
    public AbstractDrawableHierarchyController(DeferredReleaser deferredReleaser, Executor backgroundExecutor, int imageCount, String controllerTag, AnalyticsTagContext analyticsTagContext) {
        this.deferredReleaser = deferredReleaser;
        this.backgroundExecutor = backgroundExecutor;
        this.sameThreadExecutor = MoreExecutors.directExecutor();
        this.dataSources = Lists.newArrayListWithExpectedSize(imageCount);
        this.images = Lists.newArrayListWithExpectedSize(imageCount);
        initialize(imageCount, controllerTag, analyticsTagContext);
    }

    /**
     * Prepares the controller for a new set of parameters and leaves no hierarchy attached. A null
     * analyticsTagContext makes checkNotNull throw NullPointerException.
     */
    protected void initialize(int imageCount, String controllerTag, AnalyticsTagContext analyticsTagContext) {
        // When called from the constructor these fields are still unset, so these branches act
        // only when an existing controller is initialized again.
        if (this.retryManager != null) {
            this.retryManager.init();
        }
        if (this.gestureDetector != null) {
            this.gestureDetector.init();
            this.gestureDetector.setClickListener(this);
        }
        if (this.forwardingControllerListener != null) {
            this.forwardingControllerListener.clearListeners();
        }
        if (this.settableDrawableHierarchy != null) {
            // Cancelling first keeps DeferredReleaser from calling release a second time on the
            // reused controller.
            this.deferredReleaser.cancelDeferredRelease(this);
            release();
        }
        BLog.verbose(TAG, "controller %x %s -> %s: initialize", Integer.valueOf(Objects.hashCode(this)), this.controllerTag, controllerTag);
        this.settableDrawableHierarchy = null;
        this.imageCount = imageCount;
        this.needsSubmit = true;
        this.latestFetchFailed = false;
        // Each list is refilled with imageCount nulls so every index can be read and set; e.g.
        // imageCount 3 gives [null, null, null].
        AbstractDrawableHierarchyController.resetList(this.dataSources, imageCount);
        AbstractDrawableHierarchyController.resetList(this.images, imageCount);
        this.lastFetchIndex = imageCount;
        this.controllerTag = controllerTag;
        this.analyticsTagContext = Preconditions.checkNotNull(analyticsTagContext);
    }

    @Nullable
    RetryManager getRetryManager() {
        return this.retryManager;
    }

    void setRetryManager(@Nullable RetryManager retryManager) {
        this.retryManager = retryManager;
    }

    @Nullable
    GestureDetector getGestureDetector() {
        return this.gestureDetector;
    }

    /**
     * Registering this controller as click listener is what routes taps to onClick.
     */
    void setGestureDetector(@Nullable GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
        if (this.gestureDetector != null) {
            this.gestureDetector.setClickListener(this);
        }
    }

    public void addControllerListener(ControllerListener controllerListener) {
        Preconditions.checkNotNull(controllerListener);
        if (this.forwardingControllerListener == null) {
            this.forwardingControllerListener = new ForwardingControllerListener();
        }
        this.forwardingControllerListener.addListener(controllerListener);
    }

    private ControllerListener getControllerListener() {
        // Falls back to the no-op listener, so callers need no null check.
        return this.forwardingControllerListener == null ? BaseControllerListener.NO_OP_LISTENER : this.forwardingControllerListener;
    }

    @Override
    @Nullable
    public DrawableHierarchy getHierarchy() {
        return this.settableDrawableHierarchy;
    }

    @Override
    public void setHierarchy(@Nullable DrawableHierarchy hierarchy) {
        BLog.verbose(TAG, "controller %x %s: setDrawableHierarchy: %s", Integer.valueOf(Objects.hashCode(this)), this.controllerTag, hierarchy);
        // Replacing the hierarchy releases everything fetched for the old one; passing null only
        // detaches it.
        if (this.settableDrawableHierarchy != null) {
            this.deferredReleaser.cancelDeferredRelease(this);
            release();
        }
        if (hierarchy == null) {
            this.settableDrawableHierarchy = null;
            return;
        }
        // A non-null hierarchy that is not a SettableDrawableHierarchy makes checkArgument throw
        // IllegalArgumentException.
        Preconditions.checkArgument(hierarchy instanceof SettableDrawableHierarchy);
        this.settableDrawableHierarchy = (SettableDrawableHierarchy) hierarchy;
    }

    @Override
    public void onAttach() {
        BLog.verbose(TAG, "controller %x %s: onAttach: needs_submit = %b", Integer.valueOf(Objects.hashCode(this)), this.controllerTag, Boolean.valueOf(this.needsSubmit));
        // A hierarchy must be set first. Cancelling the pending release lets a quick detach and
        // reattach keep the loaded images, and submitRequest does nothing unless needsSubmit is
        // set.
        Preconditions.checkNotNull(this.settableDrawableHierarchy);
        this.deferredReleaser.cancelDeferredRelease(this);
        submitRequest();
    }

    @Override
    public void onDetach() {
        BLog.verbose(TAG, "controller %x %s: onDetach", Integer.valueOf(Objects.hashCode(this)), this.controllerTag);
        // release runs later on the main thread unless onAttach cancels it first.
        this.deferredReleaser.scheduleDeferredRelease(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        BLog.verbose(TAG, "controller %x %s: onTouchEvent %s", Integer.valueOf(Objects.hashCode(this)), this.controllerTag, motionEvent);
        // Touches are consumed only while a gesture is in progress or a failed final fetch can be
        // retried by tap; otherwise false lets the view handle them.
        if (this.gestureDetector != null && (this.gestureDetector.isCapturingGesture() || shouldRetryOnTap())) {
            this.gestureDetector.onTouchEvent(motionEvent);
            return true;
        }
        return false;
    }

    private boolean shouldRetryOnTap() {
        // True only after a final failure, and only if a retry manager exists and allows tap
        // retry.
        return this.latestFetchFailed && this.retryManager != null && this.retryManager.shouldRetryOnTap();
    }

    @Override
    public boolean onClick() {
        BLog.verbose(TAG, "controller %x %s: onClick", Integer.valueOf(Objects.hashCode(this)), this.controllerTag);
        if (!shouldRetryOnTap()) {
            return false;
        }
        // Clears the shown failure and sets needsSubmit so that submitRequest fetches every index
        // again.
        this.retryManager.notifyTapToRetry();
        this.settableDrawableHierarchy.reset();
        this.needsSubmit = true;
        submitRequest();
        return true;
    }

    private void submitRequest() {
        // The needsSubmit guard stops repeated attaches from fetching again. Each index from 0 to
        // imageCount-1 gets its own request; e.g. imageCount 2 submits index 0 and then index 1.
        if (this.needsSubmit) {
            getControllerListener().onSubmit(this.controllerTag, this.analyticsTagContext);
            this.needsSubmit = false;
            this.latestFetchFailed = false;
            // Resetting to imageCount lets every index deliver again in the new cycle.
            this.lastFetchIndex = this.imageCount;
            for (int fetchIndex = 0; fetchIndex < this.lastFetchIndex; fetchIndex++) {
                submitSingleRequest(fetchIndex);
            }
        }
    }

    private void submitSingleRequest(final int fetchIndex) {
        // Index 0 is announced by the onSubmit call made before the loop, so only the other
        // indices report an intermediate submit.
        if (fetchIndex != 0) {
            getControllerListener().onIntermediateSubmit(this.controllerTag, fetchIndex);
        }
        DataSource<T> dataSource = getDataSource(fetchIndex);
        // The source is stored before subscribing so that callbacks, including those run through
        // the direct executor, find it in its slot.
        this.dataSources.set(fetchIndex, dataSource);
        BLog.verbose(TAG, "controller %x %s: submitSingleRequest[%d], dataSource: %x", Integer.valueOf(Objects.hashCode(this)), this.controllerTag, Integer.valueOf(fetchIndex), Integer.valueOf(Objects.hashCode(dataSource)));
        // A source that already has a result is subscribed on the direct executor, so its callback
        // runs on the calling thread; others use the background executor. The flag is handed on to
        // setImage.
        final boolean isFinished = dataSource.hasResult();
        dataSource.subscribe(new AbstractDrawableHierarchyController$1(this, fetchIndex, isFinished), isFinished ? this.sameThreadExecutor : this.backgroundExecutor);
    }

    final void onNewResult(DataSource<T> dataSource, int index, @Nullable T newResult, boolean isFinished) {
        // A null result is handled as a failure of this index.
        if (newResult == null) {
            onFailure(dataSource, index, new NullPointerException("Fetched image is null!"));
        } else if (this.needsSubmit || dataSource != this.dataSources.get(index)) {
            logResult("ignore_old_datasource @ onDataSourceNewResult", index, newResult);
            releaseImage(newResult);
            dataSource.close();
        } else {
            boolean dataSourceFinished = dataSource.isFinished();
            // A finished source is closed and its slot cleared, so any later callback from it is
            // stale.
            if (dataSourceFinished) {
                releaseDataSource(index);
            }
            // Unfinished results are shown only when there is a single fetch; with several fetches
            // only finished results count.
            if (dataSourceFinished || this.imageCount <= 1) {
                // e.g. with imageCount 3, showing index 1 sets lastFetchIndex to 1, and a later
                // index 2 result is released unused.
                if (index > this.lastFetchIndex) {
                    logResult("ignore_lower_quality_image @ onDataSourceNewResult", index, newResult);
                    releaseImage(newResult);
                    return;
                }
                Drawable drawable;
                try {
                    drawable = getDrawable(newResult);
                } catch (Exception e) {
                    logResult("drawable_failed @ onDataSourceNewResult", index, newResult);
                    releaseImage(newResult);
                    onFailure(dataSource, index, e);
                    return;
                }
                T previousImage = this.images.get(index);
                this.images.set(index, newResult);
                this.lastFetchIndex = index;
                // Anything other than a finished index 0 result is shown as intermediate with
                // computed progress; a finished index 0 result is final, at progress 100.
                if (!dataSourceFinished || index != 0) {
                    logResult("set_intermediate_result @ onDataSourceNewResult", index, newResult);
                    this.settableDrawableHierarchy.setImage(drawable, isFinished, calculateProgress(index, getImageInfo(newResult)));
                    getControllerListener().onIntermediateImageSet(this.controllerTag, index, getImageInfo(newResult));
                } else {
                    logResult("set_final_result @ onDataSourceNewResult", index, newResult);
                    // Only the final drawable is kept as the animatable.
                    if (drawable instanceof Animatable) {
                        this.animatable = (Animatable) drawable;
                    }
                    this.settableDrawableHierarchy.setImage(drawable, isFinished, 100);
                    getControllerListener().onFinalImageSet(this.controllerTag, getImageInfo(newResult));
                }
                // The old image at this index is released only after its replacement has been set
                // on the hierarchy.
                if (previousImage != null) {
                    logResult("release_previous_result @ onDataSourceNewResult", index, previousImage);
                    releaseImage(previousImage);
                }
                return;
            }
            logResult("ignore_non_final_image @ onDataSourceNewResult", index, newResult);
            releaseImage(newResult);
        }
    }

    private void onFailure(DataSource<T> dataSource, int index, Throwable throwable) {
        // Failures after release or from a replaced source only close that source.
        if (this.needsSubmit || dataSource != this.dataSources.get(index)) {
            logFailure("ignore_old_datasource @ onDataSourceFailure", index, throwable);
            dataSource.close();
            return;
        }
        boolean isFinished = dataSource.isFinished();
        if (isFinished) {
            releaseDataSource(index);
        }
        // Only a finished failure at index 0 is final; the others notify listeners and leave the
        // hierarchy as it is.
        if (!isFinished || index != 0) {
            logFailure("intermediate_failed @ onDataSourceFailure", index, throwable);
            getControllerListener().onIntermediateImageFailed(this.controllerTag, index, throwable);
            return;
        }
        logFailure("final_failed @ onDataSourceFailure", index, throwable);
        // Setting lastFetchIndex to 0 makes any later result from a higher index be discarded.
        this.lastFetchIndex = index;
        this.latestFetchFailed = true;
        // Shows the retry state when a tap can retry, otherwise the failure state.
        if (shouldRetryOnTap()) {
            this.settableDrawableHierarchy.setRetry(throwable);
        } else {
            this.settableDrawableHierarchy.setFailure(throwable);
        }
        getControllerListener().onFailure(this.controllerTag, throwable);
    }

    @Override
    public void release() {
        this.needsSubmit = true;
        this.latestFetchFailed = false;
        if (this.retryManager != null) {
            this.retryManager.reset();
        }
        if (this.gestureDetector != null) {
            this.gestureDetector.reset();
        }
        if (this.settableDrawableHierarchy != null) {
            this.settableDrawableHierarchy.reset();
        }
        this.animatable = null;
        for (int i = 0; i < this.imageCount; i++) {
            logResult("release", i, this.images.get(i));
            releaseImageInternal(i);
            releaseDataSource(i);
        }
        getControllerListener().onRelease(this.controllerTag);
    }

    private void releaseDataSource(int index) {
        BLog.verbose(TAG, "controller %x %s: releaseDataSourceInternal[%d], dataSource: %x", Integer.valueOf(Objects.hashCode(this)), this.controllerTag, Integer.valueOf(index), Integer.valueOf(Objects.hashCode(this.dataSources.get(index))));
        // An empty slot is skipped, so releasing the same index twice does nothing.
        if (this.dataSources.get(index) != null) {
            this.dataSources.get(index).close();
            this.dataSources.set(index, null);
        }
    }

    private void releaseImageInternal(int i) {
        // Clearing the slot after releasing stops the same image from being released twice.
        if (this.images.get(i) != null) {
            releaseImage(this.images.get(i));
            this.images.set(i, null);
        }
    }

    private void logResult(String msg, int index, T image) {
        BLog.verbose(TAG, "controller %x %s: %s[%d]: image: %s %x", new Object[]{Integer.valueOf(Objects.hashCode(this)), this.controllerTag, msg, Integer.valueOf(index), getImageName(image), Integer.valueOf(getImageHash(image))});
    }

    private void logFailure(String msg, int index, Throwable throwable) {
        BLog.verbose(TAG, "controller %x %s: %s[%d]: failure: %s", Integer.valueOf(Objects.hashCode(this)), this.controllerTag, msg, Integer.valueOf(index), throwable);
    }

    /**
     * With several fetches progress falls as the index rises, e.g. imageCount 3 gives 100, 66 and
     * 33 for indices 0, 1 and 2. With a single fetch it is 100 for full-quality info and 50
     * otherwise, including null info.
     */
    private int calculateProgress(int i, @Nullable ImageInfo imageInfo) {
        return this.imageCount > 1 ? (this.imageCount - i) * 100 / this.imageCount : imageInfo != null ? imageInfo.isFullQuality() ? 100 : 50 : 50;
    }

    @Override
    @Nullable
    public Animatable getAnimatable() {
        return this.animatable;
    }

    /**
     * Used only in log messages; subclasses may override.
     */
    protected String getImageName(@Nullable T image) {
        return image != null ? image.getClass().getSimpleName() : "<null>";
    }

    protected int getImageHash(@Nullable T image) {
        return Objects.hashCode(image);
    }

    /**
     * Called once per index on each submit; whatever its result yields is later passed to
     * releaseImage.
     */
    protected abstract DataSource<T> getDataSource(int i);

    /**
     * Receives every image this controller drops or replaces, including stale and rejected ones.
     */
    protected abstract void releaseImage(T image);

    /**
     * Any exception thrown here is reported as a failure of that index.
     */
    protected abstract Drawable getDrawable(T image);

    /**
     * A null return makes calculateProgress treat a single fetch as not full quality.
     */
    @Nullable
    protected abstract ImageInfo getImageInfo(@Nullable T image);

    private static <G> void resetList(ArrayList<G> list, int size) {
        list.clear();
        for (int i = 0; i < size; i++) {
            list.add(null);
        }
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("needs submit", this.needsSubmit).add("latest fetch failed", this.latestFetchFailed).add("last fetch index", this.lastFetchIndex).toString();
    }
}
