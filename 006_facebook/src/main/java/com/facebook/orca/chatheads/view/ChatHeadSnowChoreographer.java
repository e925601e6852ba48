/*
 * Animates falling snow, or colored confetti when the injected flag is on, and two views draw the
 * same flakes. startLightSnow or startHeavySnow raises an intensity and, if the loop is idle,
 * posts tick on the primary view's animation loop. Each tick moves the active flakes down, moves
 * those past the bottom into a pool, spawns new ones at a rate set by intensity, lowers intensity,
 * and posts itself again until intensity is spent and no flakes remain. The views read the live
 * flake list through getFlakes when they draw. setViews must run before any start call, because
 * ticks and spawn positions read the primary view.
 */
package com.facebook.orca.chatheads.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.facebook.common.time.Clock;
import com.facebook.orca.chatheads.annotations.IsChatHeadsNYConfettiGlobeEnabled;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;
import javax.inject.Provider;

public class ChatHeadSnowChoreographer {
    /**
     * Confetti palette. spawnFlake picks an entry uniformly, so colors listed more than once come
     * up more often than the others.
     */
    private static final int[] colors = {Color.rgb(252, 218, 61), Color.rgb(255, 15, 15), Color.rgb(60, 245, 86), Color.rgb(0, 132, 255), Color.rgb(255, 255, 255), Color.rgb(0, 132, 255), Color.rgb(255, 255, 255), Color.rgb(0, 132, 255), Color.rgb(255, 255, 255)};
    private float confettiFlakeSize;
    private final Provider<Boolean> confettiEnabledProvider;
    private boolean confettiMode;

    // Year drawn on some confetti: the current one in January, otherwise the next one
    final String yearText;
    private float maxFlakeSize;
    /**
     * Time of the most recent spawn. It starts at zero, so the first tick ever run sees a huge gap
     * and spawns the capped four flakes.
     */
    private long lastSpawnTime;
    private long lastFrameTime;
    private boolean animating;
    /**
     * Start calls raise intensity to at least 0.5 or 1.0, and each tick lowers it by 0.0016, which
     * is 625 ticks from 1.0 to zero. It keeps going below zero while the last flakes finish
     * falling.
     */
    private float intensity;
    private View secondaryView;
    private View primaryView;
    private final Clock clock;
    private final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            ChatHeadSnowChoreographer.this.tick();
        }
    };
    private float minFlakeSize, textSize;
    /**
     * Half the display density, so fall distance scales with the screen; at density 2 the factor
     * is 1.0.
     */
    private float fallSpeed;
    private List<Snowflake> activeFlakes;
    /**
     * Flakes that fell off the bottom. spawnFlake reuses them so it doesn't allocate a Snowflake
     * and Paint for each spawn.
     */
    private Queue<Snowflake> flakePool;
    /**
     * Read-only live view over activeFlakes, handed to the views; every later add and remove shows
     * through it.
     */
    private Iterable<Snowflake> flakeIterable;

    /**
     * Converts every flake size from dip to pixels once. At density 2, snow radii range from 1 to
     * 4 pixels, confetti uses 2 pixels and the year text 16 pixels.
     */
    @Inject
    public ChatHeadSnowChoreographer(Clock clock, Resources resources, @IsChatHeadsNYConfettiGlobeEnabled Provider<Boolean> confettiEnabledProvider) {
        this.clock = clock;
        this.confettiEnabledProvider = confettiEnabledProvider;
        this.confettiMode = this.confettiEnabledProvider.get().booleanValue();
        Calendar c = Calendar.getInstance();
        if (c.get(Calendar.MONTH) != 0) {
            c.add(Calendar.YEAR, 1);
        }
        this.yearText = String.valueOf(c.get(Calendar.YEAR));
        DisplayMetrics metrics = resources.getDisplayMetrics();
        this.minFlakeSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics);
        this.maxFlakeSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, metrics);
        this.fallSpeed = metrics.density / 2.0f;
        this.confettiFlakeSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, metrics);
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, metrics);
        this.activeFlakes = Lists.newLinkedList();
        this.flakePool = Lists.newLinkedList();
        this.flakeIterable = Iterables.unmodifiableIterable(this.activeFlakes);
    }

    public final void setViews(ChatHeadSnowView primaryView, ChatHeadSnowView secondaryView) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        primaryView.setSnowChoreographer(this);
        secondaryView.setSnowChoreographer(this);
    }

    public final void startLightSnow() {
        startSnowing(0.5f);
    }

    public final void startHeavySnow() {
        startSnowing(1.0f);
    }

    public final void stop() {
        this.animating = false;
    }

    /**
     * Re-reads the confetti flag on each start. It keeps the larger of the current and requested
     * intensity, so a light start never weakens heavy snow, and it posts a first frame only when
     * not already animating.
     */
    private void startSnowing(float initialIntensity) {
        this.confettiMode = this.confettiEnabledProvider.get().booleanValue();
        this.intensity = Math.max(this.intensity, initialIntensity);
        if (!this.animating) {
            this.animating = true;
            this.lastFrameTime = this.clock.now();
            ViewCompat.postOnAnimation(this.primaryView, this.frameRunnable);
        }
    }

    /**
     * After stop has cleared animating, this returns without posting itself again, which ends the
     * loop.
     */
    final void tick() {
        if (this.animating) {
            long frameTime = this.clock.now();
            long elapsed = frameTime - this.lastFrameTime;
            boolean updateNeeded = false;
            // Bottom of the primary view's content area. A flake is dropped only once it is a full
            // flake size or text size below this line.
            int bounds = this.primaryView.getHeight() - this.primaryView.getPaddingBottom();
            Iterator<Snowflake> it = this.activeFlakes.iterator();
            while (it.hasNext()) {
                Snowflake flake = it.next();
                // Bigger flakes fall faster, and the step scales with the time since the last
                // frame. For example, a flake of maxFlakeSize with 16 elapsed and fallSpeed 1
                // moves 1 pixel, and 2 pixels in confetti mode.
                flake.y += (this.confettiMode ? 2.0f : 1.0f) * (flake.radius / this.maxFlakeSize * elapsed / 16.0f * this.fallSpeed);
                float maxHeight = bounds;
                if (flake.text == null) {
                    maxHeight += this.maxFlakeSize;
                } else {
                    maxHeight += this.textSize;
                }
                if (flake.y > maxHeight) {
                    it.remove();
                    this.flakePool.add(flake);
                }
                // Any active flake means the views must be redrawn, even if none moved far.
                updateNeeded = true;
            }
            if (this.intensity > 0.0f) {
                // The spawn interval is (1 - intensity) * 600 with a floor of 8. At intensity 0.5
                // it is 300, so 650 since the last spawn yields 2 flakes; at intensity 1.0 it is
                // 8. At most 4 flakes spawn per frame.
                long spawnCount = Math.min((frameTime - this.lastSpawnTime) / ((long) Math.max((int) ((1.0f - this.intensity) * 600.0f), 8)), 4L);
                // Spawning stops once the list holds 141 flakes. lastSpawnTime stays put while
                // this limit blocks spawning, but the min above still caps the later burst at
                // four.
                for (int i = 0; i < spawnCount && this.activeFlakes.size() <= 140; i++) {
                    spawnFlake();
                    this.lastSpawnTime = frameTime;
                    // spawnFlake has already invalidated both views, so the redraw below is not
                    // needed.
                    updateNeeded = false;
                }
            }
            this.intensity -= 0.0016f;
            this.lastFrameTime = frameTime;
            if (updateNeeded) {
                this.primaryView.invalidate();
                this.secondaryView.invalidate();
            }
            // The loop keeps running while spawning can still happen or flakes are still falling;
            // once it ends, the next start call must post it again.
            if (this.intensity > 0.0f || !this.activeFlakes.isEmpty()) {
                ViewCompat.postOnAnimation(this.primaryView, this.frameRunnable);
            } else {
                this.animating = false;
            }
        }
    }

    /**
     * Every drawn field of a pooled flake is overwritten, text included, so a reused flake never
     * keeps its earlier year text or color.
     */
    private void spawnFlake() {
        Snowflake flake;
        if (!this.flakePool.isEmpty()) {
            flake = this.flakePool.poll();
        } else {
            flake = new Snowflake();
        }
        int horizontalPadding = this.primaryView.getPaddingLeft() + this.primaryView.getPaddingRight();
        int usableWidth = this.primaryView.getWidth() - horizontalPadding;
        // The radius rounds a random fraction of the mode's size up to a whole pixel, never below
        // minFlakeSize. For example, size 4 and random 0.3 give ceil(1.2) = 2.
        flake.radius = Math.max(this.minFlakeSize, (int) Math.ceil(Math.random() * getFlakeSize()));
        // Keeps the whole diameter inside the padded width, offset by the left padding.
        flake.x = (float) (Math.random() * (usableWidth - flake.radius * 2.0f)) + this.primaryView.getPaddingLeft();
        // Starts half a flake size above the top padding so the flake slides into view.
        flake.y = ((float) this.primaryView.getPaddingTop()) - (getFlakeSize() / 2.0f);
        flake.text = null;
        if (this.confettiMode) {
            flake.paint.setColor(colors[(int) (Math.random() * ((double) colors.length))]);
            flake.paint.setTextSize(this.textSize);
            // About one confetti piece in fifty shows the year instead of a dot.
            if (Math.random() < 0.02d) {
                flake.text = this.yearText;
            }
        } else {
            // Snow is white with a random alpha from 55 to 254.
            flake.paint.setColor(Color.argb(((int) (Math.random() * 200.0d)) + 55, 255, 255, 255));
        }
        this.activeFlakes.add(flake);
        this.primaryView.invalidate();
        this.secondaryView.invalidate();
    }

    private float getFlakeSize() {
        return this.confettiMode ? this.confettiFlakeSize : this.maxFlakeSize;
    }

    public final Iterable<Snowflake> getFlakes() {
        return this.flakeIterable;
    }

    class Snowflake {
        float x;
        float y;
        final Paint paint = new Paint();
        float radius;
        String text;

        /**
         * Year text starts at x - radius with its baseline at y + radius, drawn at the text size
         * set at spawn.
         */
        final void draw(Canvas canvas) {
            if (this.text == null) {
                canvas.drawCircle(this.x, this.y, this.radius, this.paint);
                return;
            }
            canvas.drawText(this.text, this.x - this.radius, this.y + this.radius, this.paint);
        }
    }
}
