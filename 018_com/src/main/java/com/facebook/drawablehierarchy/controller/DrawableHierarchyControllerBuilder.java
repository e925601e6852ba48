/*
 * Assembles a drawable-hierarchy controller from options set through chained setters; build() then
 * picks one of three controller kinds. With no image params it yields a static controller.
 * Otherwise it turns the main and optional low-res params into pipeline requests. In dialtone mode
 * it wraps them in a degradable controller paired with placeholder requests; otherwise it wraps
 * them in an image-request controller. A controller passed in is reused and reinitialized if it
 * already has the chosen kind. Options persist across builds until clear(), and build() itself can
 * rewrite the caller context and the image params.
 */
package com.facebook.drawablehierarchy.controller;

import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.dialtone.DialtoneController;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchyBuilder;
import com.facebook.drawablehierarchy.generic.RoundingParams;
import com.facebook.drawablehierarchy.instrumentation.PerfLoggingListener;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.facebook.imagepipeline.request.Postprocessor;
import com.facebook.imagepipeline.request.Request;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.abtest.module.Boolean_IsProgressiveJpegEnabledMethodAutoProvider;
import com.facebook.ui.images.abtest.newpipeline.IsProgressiveJpegEnabled;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.viewdiagnostics.ViewDiagnostics;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import javax.inject.Provider;

public class DrawableHierarchyControllerBuilder {
    /**
     * Shared by every builder in the process. Each request-backed build takes the next value as
     * the controller id, so ids run "0", "1", "2" and so on and never repeat within the process.
     */
    private static AtomicLong idCounter = new AtomicLong();
    /**
     * Required by build(). When left null it is taken from the analytics tag context, and build()
     * fails if both are null.
     */
    @VisibleForTesting
    CallerContext callerContext;
    @VisibleForTesting
    FetchImageParams imageParams;
    /**
     * Fetched as a second request after the main one. If it is the only params set, build()
     * promotes it to the main image.
     */
    @VisibleForTesting
    FetchImageParams lowResImageParams;
    @VisibleForTesting
    ControllerListener controllerListener;
    @VisibleForTesting
    boolean retryEnabled;
    /**
     * Honoured only if the injected progressive JPEG provider also returns true at build time.
     */
    @VisibleForTesting
    boolean progressiveRenderingEnabled;
    @VisibleForTesting
    Postprocessor postprocessor;
    /**
     * A controller to reuse. build() reinitializes it only when it matches the kind being built;
     * otherwise a new controller is made and this one is ignored.
     */
    @VisibleForTesting
    DrawableHierarchyController controller;
    @VisibleForTesting
    AnalyticsTagContext analyticsTagContext;
    @VisibleForTesting
    Drawable placeholder;
    @VisibleForTesting
    float[] cornerRadii;
    @VisibleForTesting
    PointF focusPoint;
    private final Resources resources;
    private final ImageRequestBuilderFactory imageRequestBuilderFactory;
    private final ImageRequestDrawableHierarchyControllerProvider imageRequestControllerProvider;
    private final DegradableDrawableHierarchyControllerProvider degradableControllerProvider;
    private final PerfLoggingListener perfLoggingListener;
    private final ViewDiagnostics viewDiagnostics;
    private final DialtoneController dialtoneController;
    /**
     * Read on every build() call, so a change in its value affects the next build without
     * recreating the builder.
     */
    private final Provider<Boolean> progressiveJpegEnabledProvider;

    /**
     * Each call makes a new builder, so instances never share option state, though all of them
     * share the static id counter.
     */
    private static DrawableHierarchyControllerBuilder createBuilder(InjectorLike injector) {
        return new DrawableHierarchyControllerBuilder(ResourcesMethodAutoProvider.getInstance(injector), ImageRequestBuilderFactory.getInstance(injector), injector.getInstance(ImageRequestDrawableHierarchyControllerProvider.class), injector.getInstance(DegradableDrawableHierarchyControllerProvider.class), PerfLoggingListener.getInstance(injector), ViewDiagnostics.getInstance(injector), DialtoneController.getInstance(injector), Boolean_IsProgressiveJpegEnabledMethodAutoProvider.getProvider(injector));
    }

    public static DrawableHierarchyControllerBuilder getInstance(InjectorLike injector) {
        return createBuilder(injector);
    }

    public static Provider<DrawableHierarchyControllerBuilder> getProvider(InjectorLike injector) {
        return new Provider_DrawableHierarchyControllerBuilder__com_facebook_drawablehierarchy_controller_DrawableHierarchyControllerBuilder__INJECTED_BY_TemplateInjector(injector);
    }

    @Inject
    public DrawableHierarchyControllerBuilder(Resources resources, ImageRequestBuilderFactory imageRequestBuilderFactory, ImageRequestDrawableHierarchyControllerProvider imageRequestControllerProvider, DegradableDrawableHierarchyControllerProvider degradableControllerProvider, PerfLoggingListener perfLoggingListener, ViewDiagnostics viewDiagnostics, DialtoneController dialtoneController, @IsProgressiveJpegEnabled Provider<Boolean> progressiveJpegEnabledProvider) {
        this.resources = resources;
        this.imageRequestBuilderFactory = imageRequestBuilderFactory;
        this.imageRequestControllerProvider = imageRequestControllerProvider;
        this.degradableControllerProvider = degradableControllerProvider;
        this.perfLoggingListener = perfLoggingListener;
        this.viewDiagnostics = viewDiagnostics;
        this.dialtoneController = dialtoneController;
        this.progressiveJpegEnabledProvider = progressiveJpegEnabledProvider;
        resetFields();
    }

    /**
     * Sets every option to null or false; the injected collaborators are kept.
     */
    private void resetFields() {
        this.callerContext = null;
        this.imageParams = null;
        this.lowResImageParams = null;
        this.controllerListener = null;
        this.retryEnabled = false;
        this.progressiveRenderingEnabled = false;
        this.postprocessor = null;
        this.controller = null;
        this.analyticsTagContext = null;
        this.placeholder = null;
        this.cornerRadii = null;
        this.focusPoint = null;
    }

    /**
     * Needed before reusing a builder for another image, because build() resets nothing and would
     * otherwise carry over the previous params, listener, controller and hierarchy options.
     */
    public final DrawableHierarchyControllerBuilder clear() {
        resetFields();
        return this;
    }

    public final DrawableHierarchyControllerBuilder setCallerContext(CallerContext callerContext) {
        this.callerContext = callerContext;
        return this;
    }

    public final DrawableHierarchyControllerBuilder setImageParams(FetchImageParams imageParams) {
        this.imageParams = imageParams;
        return this;
    }

    public final DrawableHierarchyControllerBuilder setLowResImageParams(FetchImageParams lowResImageParams) {
        this.lowResImageParams = lowResImageParams;
        return this;
    }

    /**
     * Lets a tap on a failed image fetch it again.
     */
    public final DrawableHierarchyControllerBuilder setTapToRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
        return this;
    }

    public final DrawableHierarchyControllerBuilder setProgressiveRenderingEnabled(boolean progressiveRenderingEnabled) {
        this.progressiveRenderingEnabled = progressiveRenderingEnabled;
        return this;
    }

    public final DrawableHierarchyControllerBuilder setControllerListener(ControllerListener controllerListener) {
        this.controllerListener = controllerListener;
        return this;
    }

    public final DrawableHierarchyControllerBuilder setController(DrawableHierarchyController controller) {
        this.controller = controller;
        return this;
    }

    /**
     * Names the caller by its analytics tag context; a caller context set explicitly wins.
     */
    /**
     * Shown until the image arrives. A placeholder, corner radii or focus point gives the
     * controller a hierarchy of its own, which the view then shows.
     */
    public final DrawableHierarchyControllerBuilder setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /** Eight values, an x/y radius pair per corner from the top left, clockwise. */
    public final DrawableHierarchyControllerBuilder setCornerRadii(float[] cornerRadii) {
        this.cornerRadii = cornerRadii;
        return this;
    }

    /** The point of the image (fractions of its width and height) kept in view when cropped. */
    public final DrawableHierarchyControllerBuilder setFocusPoint(PointF focusPoint) {
        this.focusPoint = focusPoint;
        return this;
    }

    public final DrawableHierarchyControllerBuilder setAnalyticsTagContext(AnalyticsTagContext analyticsTagContext) {
        this.analyticsTagContext = analyticsTagContext;
        return this;
    }

    /**
     * Mutates the builder: once copied from the analytics tag context, the caller context stays
     * stored for later builds, so changing the tag context afterwards has no effect until clear().
     */
    private void validateCallerContext() {
        if (this.callerContext == null && this.analyticsTagContext != null) {
            this.callerContext = this.analyticsTagContext.getCallerContext();
        }
        // Preconditions throws NullPointerException with this message when neither source gave a
        // caller context. This runs before the params are examined, so even a static build needs
        // one.
        Preconditions.checkNotNull(this.callerContext, "CallerContext not specified!");
    }

    /**
     * Consumed only on the request-backed paths; a static build takes no id.
     */
    private static String nextId() {
        return String.valueOf(idCounter.getAndIncrement());
    }

    /**
     * Does nothing when retry is off, so a reused controller keeps any retry manager it already
     * had. When retry is on, an existing manager is reused rather than replaced and then enabled,
     * and a gesture detector is attached if the controller lacks one.
     */
    private void attachRetryManager(AbstractDrawableHierarchyController hierarchyController) {
        if (this.retryEnabled) {
            RetryManager retryManager = hierarchyController.getRetryManager();
            if (retryManager == null) {
                retryManager = new RetryManager();
                hierarchyController.setRetryManager(retryManager);
            }
            retryManager.setRetryEnabled(this.retryEnabled);
            attachGestureDetector(hierarchyController);
        }
    }

    private void attachGestureDetector(AbstractDrawableHierarchyController hierarchyController) {
        // Keeps an existing detector, so calling this twice, as the dialtone path does, still
        // leaves exactly one.
        if (hierarchyController.getGestureDetector() == null) {
            hierarchyController.setGestureDetector(new GestureDetector(this.resources));
        }
    }

    public final DrawableHierarchyController build() {
        // Starts true and is cleared below unless both the builder flag and the provider agree. i
        // indexes the dialtone loop.
        boolean progressive = true;
        int i = 0;
        validateCallerContext();
        // With only low-res params given, they are used as the main image.
        if (this.imageParams == null && this.lowResImageParams != null) {
            this.imageParams = this.lowResImageParams;
            // Clearing it stops the same params from also being fetched as a separate low-res
            // request. The swap persists in the builder.
            this.lowResImageParams = null;
        }
        // Nothing to fetch: reuse a passed-in static controller or make a new one. No id, request,
        // listener or retry manager is attached on this path.
        if (this.imageParams == null) {
            return withOwnHierarchy(this.controller instanceof StaticDrawableHierarchyController ? (StaticDrawableHierarchyController) this.controller : new StaticDrawableHierarchyController());
        } else {
            // Only this main-image builder gets the progressive flag and the postprocessor; the
            // low-res request below is built without them.
            ImageRequestBuilder imageRequestBuilder = this.imageRequestBuilderFactory.newRequestBuilderFromParams(this.imageParams, this.resources, this.callerContext);
            // Example: flag true and provider true keep progressive true. Flag true and provider
            // false yield false. Flag false yields false without calling the provider at all.
            if (!this.progressiveRenderingEnabled || !this.progressiveJpegEnabledProvider.get().booleanValue()) {
                progressive = false;
            }
            imageRequestBuilder.setProgressiveRenderingEnabled(progressive);
            imageRequestBuilder.setPostprocessor(this.postprocessor);
            // The main request is always at index 0 and the low-res one, if any, at index 1, so
            // the list holds one or two entries.
            List<Request> requests = Lists.newArrayListWithCapacity(this.lowResImageParams != null ? 2 : 1);
            requests.add(imageRequestBuilder.buildRequest());
            if (this.lowResImageParams != null) {
                requests.add(this.imageRequestBuilderFactory.newRequestBuilderFromParams(this.lowResImageParams, this.resources, this.callerContext).buildRequest());
            }
            // Dialtone state is read at build time, so a controller built earlier keeps its kind
            // when that state later changes.
            if (this.dialtoneController.isEnabled()) {
                // In dialtone mode each request is paired with the same placeholder request.
                Request dialtoneRequest = this.imageRequestBuilderFactory.newRequestBuilderFromParams(FetchImageParams.fromUri(DialtoneController.getPlaceholderUri()), this.resources, this.callerContext).buildRequest();
                // One shared Request object fills every slot, keeping both lists the same length.
                // With a main and a low-res request it appears twice.
                List<Request> dialtoneRequests = Lists.newArrayListWithCapacity(requests.size());
                while (i < requests.size()) {
                    dialtoneRequests.add(dialtoneRequest);
                    i++;
                }
                DegradableDrawableHierarchyController degradableDrawableHierarchyController;
                // A passed controller of another kind is dropped here, and a fresh one comes from
                // the provider.
                if (this.controller instanceof DegradableDrawableHierarchyController) {
                    degradableDrawableHierarchyController = (DegradableDrawableHierarchyController) this.controller;
                    degradableDrawableHierarchyController.initialize(requests, dialtoneRequests, nextId(), this.callerContext);
                } else {
                    degradableDrawableHierarchyController = this.degradableControllerProvider.newController(requests, dialtoneRequests, nextId(), this.callerContext);
                }
                // Unlike the image-request path, the dialtone controller gets a gesture detector
                // even with retry off.
                attachGestureDetector(degradableDrawableHierarchyController);
                attachRetryManager(degradableDrawableHierarchyController);
                // On both request paths the perf listener, when enabled, is added before the
                // caller's listener.
                if (this.perfLoggingListener.isEnabled()) {
                    degradableDrawableHierarchyController.addControllerListener(this.perfLoggingListener);
                }
                if (this.controllerListener != null) {
                    degradableDrawableHierarchyController.addControllerListener(this.controllerListener);
                }
                return withOwnHierarchy(degradableDrawableHierarchyController);
            }
            // Reached only when dialtone mode is off.
            ImageRequestDrawableHierarchyController imageRequestDrawableHierarchyController;
            if (this.controller instanceof ImageRequestDrawableHierarchyController) {
                imageRequestDrawableHierarchyController = (ImageRequestDrawableHierarchyController) this.controller;
                imageRequestDrawableHierarchyController.initialize(requests, nextId(), this.callerContext);
            } else {
                imageRequestDrawableHierarchyController = this.imageRequestControllerProvider.newController(requests, nextId(), this.callerContext);
            }
            attachRetryManager(imageRequestDrawableHierarchyController);
            if (this.perfLoggingListener.isEnabled()) {
                imageRequestDrawableHierarchyController.addControllerListener(this.perfLoggingListener);
            }
            if (this.controllerListener != null) {
                imageRequestDrawableHierarchyController.addControllerListener(this.controllerListener);
            }
            // The debug overlay is set only on this path, never on dialtone or static controllers.
            if (this.viewDiagnostics.isEnabled()) {
                imageRequestDrawableHierarchyController.setControllerOverlay(new DebugControllerOverlay());
            }
            return withOwnHierarchy(imageRequestDrawableHierarchyController);
        }
    }

    /**
     * Gives the controller a hierarchy with the placeholder, rounding and focus point asked for;
     * without any of them the controller takes the view's hierarchy.
     */
    private <C extends DrawableHierarchyController> C withOwnHierarchy(C hierarchyController) {
        // With none of the three options set, the controller's current hierarchy is left
        // untouched.
        if (this.placeholder == null && this.cornerRadii == null && this.focusPoint == null) {
            return hierarchyController;
        }
        // A fresh hierarchy builder is made per call, so only the options set on this builder
        // shape the result. All others take that builder's defaults, such as centre-crop scaling
        // for the actual image.
        GenericDrawableHierarchyBuilder hierarchyBuilder = new GenericDrawableHierarchyBuilder(this.resources);
        if (this.placeholder != null) {
            // This overload gives the placeholder centre-inside scaling.
            hierarchyBuilder.setPlaceholderImage(this.placeholder);
        }
        if (this.cornerRadii != null) {
            // The radii array is passed as given; its length is not checked here.
            hierarchyBuilder.setRoundingParams(new RoundingParams().setCornersRadii(this.cornerRadii));
        }
        if (this.focusPoint != null) {
            hierarchyBuilder.setActualImageFocusPoint(this.focusPoint);
        }
        hierarchyController.setHierarchy(hierarchyBuilder.build());
        return hierarchyController;
    }
}
