/*
 * Holds the auto-scroll settings produced by HScrollAutoScrollQuickExperiment.buildConfig. These
 * are general offscreen and onscreen delays plus a general enable flag, a separate delay and flag
 * each for the pyml, lpp and neko variants, and logging and cumulative-mode flags. Only getters
 * are exposed, so values are fixed once the constructor has run. The constructor takes eight
 * booleans and five longs in positional order, so callers must match that order exactly.
 */
package com.facebook.feed.ui.itemlistfeedunits.gating;

import javax.annotation.concurrent.Immutable;

@Immutable
public class HScrollAutoScrollQuickExperiment$Config {
    /**
     * Defaults to 10000 when buildConfig finds no value; the variant delays default to 0.
     */
    private final long offscreenScrollDelay;
    private final long pymlOffscreenScrollDelay;
    private final long lppOffscreenScrollDelay;
    private final long nekoOffscreenScrollDelay;
    /**
     * Defaults to 500 when buildConfig finds no value.
     */
    private final long onscreenScrollDelay;
    private final boolean autoScrollEnabled;
    private boolean pymlAutoScrollEnabled;
    private boolean lppAutoScrollEnabled;
    private boolean nekoAutoScrollEnabled;
    private final boolean loggingEnabled;
    private final boolean cumulativeMode;

    /**
     * loggingEnabled comes before cumulativeMode here; swapping two same-typed arguments would
     * compile but mix up the flags.
     */
    HScrollAutoScrollQuickExperiment$Config(long offscreenScrollDelay, long pymlOffscreenScrollDelay, long lppOffscreenScrollDelay, long nekoOffscreenScrollDelay, long onscreenScrollDelay, boolean autoScrollEnabled, boolean pymlAutoScrollEnabled, boolean lppAutoScrollEnabled, boolean nekoAutoScrollEnabled, boolean loggingEnabled, boolean cumulativeMode) {
        this.offscreenScrollDelay = offscreenScrollDelay;
        this.pymlOffscreenScrollDelay = pymlOffscreenScrollDelay;
        this.lppOffscreenScrollDelay = lppOffscreenScrollDelay;
        this.nekoOffscreenScrollDelay = nekoOffscreenScrollDelay;
        this.onscreenScrollDelay = onscreenScrollDelay;
        this.autoScrollEnabled = autoScrollEnabled;
        this.pymlAutoScrollEnabled = pymlAutoScrollEnabled;
        this.lppAutoScrollEnabled = lppAutoScrollEnabled;
        this.nekoAutoScrollEnabled = nekoAutoScrollEnabled;
        this.loggingEnabled = loggingEnabled;
        this.cumulativeMode = cumulativeMode;
    }

    public long getOnscreenScrollDelay() {
        return this.onscreenScrollDelay;
    }

    public long getOffscreenScrollDelay() {
        return this.offscreenScrollDelay;
    }

    public boolean isAutoScrollEnabled() {
        return this.autoScrollEnabled;
    }

    public boolean isCumulativeMode() {
        return this.cumulativeMode;
    }

    public boolean isLoggingEnabled() {
        return this.loggingEnabled;
    }

    public boolean isPymlAutoScrollEnabled() {
        return this.pymlAutoScrollEnabled;
    }

    public boolean isLppAutoScrollEnabled() {
        return this.lppAutoScrollEnabled;
    }

    public boolean isNekoAutoScrollEnabled() {
        return this.nekoAutoScrollEnabled;
    }

    public long getPymlOffscreenScrollDelay() {
        return this.pymlOffscreenScrollDelay;
    }

    public long getNekoOffscreenScrollDelay() {
        return this.nekoOffscreenScrollDelay;
    }

    public long getLppOffscreenScrollDelay() {
        return this.lppOffscreenScrollDelay;
    }
}
