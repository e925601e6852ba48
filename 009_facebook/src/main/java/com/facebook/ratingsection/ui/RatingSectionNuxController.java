/*
 * Decides, when a view is attached, whether the rating section NUX is displayed, and fades it out
 * on request. Display history is a NuxHistory stored as a JSON string in shared preferences, read
 * through loadHistory and written through encodeHistory with the injected ObjectMapper. Every
 * display increments the stored view count and records the clock time before committing. hide only
 * acts after attachView has shown the view, because the showing flag is set only in show.
 */
package com.facebook.ratingsection.ui;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.nux.NuxHistory;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.ratingsection.prefs.keys.RatingSectionPrefKeys;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Shows and hides a NUX view, keeping a display count and last-shown time in shared preferences
 * under cardNuxHistory.
 */
public class RatingSectionNuxController {
    private final Clock clock;
    private final ObjectMapper objectMapper;
    private final FbErrorReporter errorReporter;
    private final FbSharedPreferences sharedPreferences;

    /**
     * Tracks the on-screen state for this instance only; it is not stored, so a new controller
     * starts with it false.
     */
    private boolean showing = false;

    /**
     * Read later by the fade-out listener, so it must stay set until the animation ends.
     */
    View view;

    private static RatingSectionNuxController createInstance(InjectorLike injector) {
        return new RatingSectionNuxController(
                FbObjectMapperMethodAutoProvider.getInstance(injector),
                FbErrorReporterImpl.getInstance(injector),
                FbSharedPreferencesImpl.getInstance(injector),
                SystemClockMethodAutoProvider.getInstance(injector));
    }

    /**
     * Builds a new controller on every call, so each caller gets its own showing flag and view.
     */
    public static RatingSectionNuxController getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public RatingSectionNuxController(
        ObjectMapper objectMapper,
        FbErrorReporter errorReporter,
        FbSharedPreferences sharedPreferences,
        Clock clock) {
        this.objectMapper = objectMapper;
        this.errorReporter = errorReporter;
        this.sharedPreferences = sharedPreferences;
        this.clock = clock;
    }

    public final void attachView(View view) {
        this.view = view;
        // When the history says not to show, the view's visibility is left as it was.
        if (shouldShow()) {
            show();
        }
    }

    public final void hide() {
        if (isShowing()) {
            // Cleared before the fade starts, so a second hide during the 300 ms animation does
            // nothing.
            showing = false;
            Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
            fadeOutAnimation.setDuration(300L);
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view is set to GONE only when the fade ends, so it keeps its layout
                    // space during the animation.
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(fadeOutAnimation);
        }
    }

    private boolean isShowing() {
        return showing;
    }

    private void show() {
        showing = true;
        view.setVisibility(View.VISIBLE);
        // Saving after becoming visible means each attach that shows the view counts as one
        // display.
        saveHistory();
    }

    private boolean shouldShow() {
        // Reloads from preferences on each call instead of caching, so it sees the latest
        // committed history.
        return loadHistory().shouldShow(clock);
    }

    // Records this display in the stored history.
    private void saveHistory() {
        NuxHistory history = loadHistory();
        history.incrementViewCount();
        history.setLastShownTime(clock.now());
        // commit writes synchronously; the stored value is replaced, not merged.
        sharedPreferences.edit().putString(RatingSectionPrefKeys.cardNuxHistory, encodeHistory(history)).commit();
    }

    private String encodeHistory(NuxHistory history) {
        String result;
        try {
            result = objectMapper.writeValueAsString(history);
        } catch (IOException e) {
            errorReporter.softReport("RATING_SECTION_NUX_HISTORY_ENCODE_ERROR", e);
            // An empty string is stored on failure, which loadHistory treats as no history, so the
            // next load starts a fresh NuxHistory.
            result = "";
        }
        return result;
    }

    private NuxHistory loadHistory() {
        NuxHistory result;
        // Defaults to empty when no history has been stored yet.
        String encodedHistory = sharedPreferences.getString(RatingSectionPrefKeys.cardNuxHistory, "");
        if (StringUtil.isEmpty(encodedHistory)) {
            result = new NuxHistory();
        } else {
            try {
                result = objectMapper.readValue(encodedHistory, NuxHistory.class);
            } catch (IOException e) {
                errorReporter.softReport("RATING_SECTION_NUX_HISTORY_DECODE_ERROR", e);
                // An undecodable stored string yields a history marked dismissed instead of a
                // fresh one; the stored string stays unchanged until the next saveHistory.
                result = new NuxHistory().setDismissed(true);
            }
        }
        return result;
    }
}
