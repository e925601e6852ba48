/*
 * A player plugin that routes logging request events to VideoLoggingUtils. It takes the logging
 * utility from the context's FbInjector during construction. It holds the current video's
 * VideoPlayerParams only between onBind and onUnbind, and its subscriber reads them on each
 * request.
 */
package com.facebook.video.player.plugins;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.inject.FbInjector;
import com.facebook.video.engine.VideoLoggingUtils;
import com.facebook.video.engine.VideoPlayerParams;
import com.facebook.video.player.RichVideoPlayerParams;

import javax.inject.Inject;

public class LoggingPlugin extends RichVideoPlayerPlugin {
    @Inject
    VideoLoggingUtils videoLoggingUtils;
    /**
     * Null whenever the plugin is not bound; the subscriber checks for this before logging.
     */
    VideoPlayerParams videoPlayerParams;

    public LoggingPlugin(Context context) {
        this(context, null);
    }

    public LoggingPlugin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoggingPlugin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Injection runs before the subscriber is registered, so videoLoggingUtils is already set
        // when events can first reach it.
        initLogging(this);
        this.subscribers.add(new LoggingPlugin$RequestLoggingEventSubscriber(this, (byte) 0));
    }

    @Override
    protected final void onBind(RichVideoPlayerParams videoPlayerParams, boolean lightWeightResume) {
        this.videoPlayerParams = videoPlayerParams.videoPlayerParams;
    }

    @Override
    protected final void onUnbind() {
        this.videoPlayerParams = null;
    }

    private static <T extends View> void initLogging(T view) {
        injectLogging(view, view.getContext());
    }

    private static void injectLogging(Object target, Context context) {
        FbInjector injector = FbInjector.get(context);
        ((LoggingPlugin) target).videoLoggingUtils = VideoLoggingUtils.getInstance(injector);
    }
}
