/*
 * An overlay layout that pulls its analytics logger and soft-input detector from the context's
 * injector as soon as either constructor runs. Each measure pass first hands the height spec to
 * the detector and then measures normally. Each draw pass renders the children inside a tracer
 * section and then logs that the create-thread screen was drawn.
 */
package com.facebook.orca.creation;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.ui.keyboard.SoftInputDetector;
import com.facebook.debug.tracer.Tracer;
import com.facebook.inject.FbInjector;
import com.facebook.orca.analytics.MessagingAnalyticsLogger;
import com.facebook.widget.OverlayLayout;

import javax.inject.Inject;

public class CreateThreadActivityView extends OverlayLayout {
    private SoftInputDetector softInputDetector;
    private MessagingAnalyticsLogger analyticsLogger;

    public CreateThreadActivityView(Context context) {
        super(context);
        // Injection has to happen here, before the first measure or draw, because onMeasure and
        // dispatchDraw both use the injected fields.
        initInjection();
    }

    public CreateThreadActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    private void initInjection() {
        injectView(this);
    }

    @Inject
    private void setServices(
            MessagingAnalyticsLogger analyticsLogger,
            SoftInputDetector softInputDetector) {
        this.analyticsLogger = analyticsLogger;
        this.softInputDetector = softInputDetector;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The detector gets the raw height spec before the layout resolves it.
        softInputDetector.onMeasure(this, heightSpec);
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Tracer.start("CreateThreadActivityView.dispatchDraw");
        try {
            super.dispatchDraw(canvas);
        } finally {
            Tracer.stop();
        }

        // This runs after the tracer section closes, so logging is not timed; if drawing throws,
        // this line is skipped.
        analyticsLogger.logActivityDrawn(AnalyticsTag.CREATE_THREAD_ACTIVITY_NAME);
    }

    private static <T extends View> void injectView(T view) {
        injectObject(view, view.getContext());
    }

    private static void injectObject(Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        ((CreateThreadActivityView) instance).setServices(
                MessagingAnalyticsLogger.getInstance(injector),
                SoftInputDetector.getInstance(injector));
    }
}
