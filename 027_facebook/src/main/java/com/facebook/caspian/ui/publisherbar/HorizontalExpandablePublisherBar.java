/*
 * A single publisher row drawn wider than the bar, so only part of it shows at a time, with a
 * spring that slides it left and back. onMeasure sizes the row from the available width,
 * configureButtons gives the fourth button a fixed width and makes it the toggle, and the spring
 * listener moves the row's X on every frame. onLayout re-applies the final position whenever the
 * spring is at rest. The spring exists only between attach and detach.
 */
package com.facebook.caspian.ui.publisherbar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.inject.FbInjector;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.animatablebar.ScrollAwayBarOverListViewController;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows a FbPublisherBar whose 4th button makes the bar slide left (with a spring),
 * revealing the remaining buttons; pressing it again slides the bar back right.
 */
public class HorizontalExpandablePublisherBar extends CustomFrameLayout implements
        PublisherBarInterface {
    @Inject
    SpringSystem springSystem;
    @Inject
    AnalyticsLogger analyticsLogger;
    @Inject
    NewsFeedAnalyticsEventBuilder analyticsEventBuilder;
    final FbPublisherBar mainRow;
    /**
     * This width also sizes the fourth button in configureButtons, so the width math in onMeasure
     * matches the real row.
     */
    private final int moreButtonWidth; // width of the "More" button in px
    private final int dividerWidth;
    /**
     * Stays -1 until the first measure pass.
     */
    private int availableWidth = -1; // width available to display the row in px
    private Spring slideSpring;
    /**
     * Flipped by the toggle as soon as a slide starts, not when the slide ends.
     */
    boolean expanded;

    public HorizontalExpandablePublisherBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject(this);
        moreButtonWidth = getResources().getDimensionPixelSize(R.dimen.publisher_bar_more_button_width);
        dividerWidth = getResources().getDimensionPixelSize(R.dimen.publisher_bar_divider_width_caspian);
        setContentView(R.layout.fb_default_publisher_bar);

        mainRow = (FbPublisherBar) findViewById(R.id.publisherBarMainRow);
        // A color value of 0 is fully transparent, so the bar's own background shows behind the
        // row.
        mainRow.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Snaps the row to its end position after a relayout. While the spring moves, the listener
        // sets X instead. This relies on onAttachedToWindow having created the spring.
        if (slideSpring.isAtRest()) {
            ViewHelper.setX(mainRow, expanded ? getSlideLeftTranslationX() : 0);
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact width is used as given. Otherwise one measure pass is run first to learn the
        // width this frame ends up with.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            availableWidth = getMeasuredWidth();
        }
        // For example, available 360 px, More 60 px and divider 1 px gives a row 720 - 60 + 1 =
        // 661 px wide. The second measure then uses that row width.
        mainRow.getLayoutParams().width =  2 * availableWidth - moreButtonWidth + dividerWidth;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setButtonConfig(List<FbPublisherBarButtonSpec> buttonSpecs) {
        configureButtons(buttonSpecs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both the start and end values are 0, so a new spring is at rest in the unslid position.
        // 50 and 7 are the tension and friction.
        slideSpring =
                springSystem.createSpring().setSpringConfig(SpringConfig.fromOrigamiValues(50.0, 7.0))
                        .setCurrentValue(0.0).setEndValue(0.0);
        slideSpring.addListener(new SpringListener());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Reattaching creates a fresh spring at 0. onLayout then places the row from the expanded
        // flag.
        slideSpring.destroy();
        super.onDetachedFromWindow();
    }

    private void configureButtons(List<FbPublisherBarButtonSpec> buttonSpecs) {
        // The fourth spec is read below, so at least four specs are needed. An empty or null list
        // makes addButtons return early and the read below then throws.
        mainRow.addButtons(buttonSpecs, -1);

        for (int i = 0, n = mainRow.getChildCount(); i < n; i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mainRow.getChildAt(i)
                    .getLayoutParams();
            // Buttons with weight 1 and width 0 share whatever width the fixed 60 px-style More
            // button leaves over.
            if (i == 3) { // the 4th button toggles the slide, make it fixed width
                lp.width = moreButtonWidth;
                lp.weight = 0f;
            } else {
                lp.width = 0;
                lp.weight = 1.0f;
            }
            ((TextView) mainRow.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }

        FbPublisherBarButtonSpec moreSpec = buttonSpecs.get(3);
        mainRow.setButtonClickListener(moreSpec, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    slideRight();
                    expanded = false;
                } else {
                    slideLeft();
                    expanded = true;
                }
            }
        });
    }

    final void slideLeft() {
        slideSpring.setEndValue(1.0); // triggers animation
        logSlideEvent("slide_left");
    }

    final void slideRight() {
        slideSpring.setEndValue(0.0); // triggers animation
        logSlideEvent("slide_right");
    }

    private void logSlideEvent(String action) {
        analyticsLogger.reportEvent(analyticsEventBuilder.createEvent("horizontal_publisher_bar_expand", action));
    }

    /**
     * This equals the row width minus the available width: with the numbers above, -(360 - 60 + 1)
     * = -301, and 661 - 360 = 301. Sliding by this brings the row's right end to the bar's right
     * edge.
     */
    final float getSlideLeftTranslationX() {
        return -1 * (availableWidth - moreButtonWidth + dividerWidth);
    }

    @Override
    public final void setButtonClickListener(FbPublisherBarButtonSpec spec,
            OnClickListener clickListener) {
        // Passing the fourth spec here replaces the slide toggle.
        mainRow.setButtonClickListener(spec, clickListener);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * PublisherBar doesn't need scrollaway logic but we still implement this method from
     * PublisherBarInterface.
     */
    @Override
    public void setScrollAwayBarController(ScrollAwayBarOverListViewController
     scrollAwayBarController) {

    }

    private static <T extends View> void inject(T view) {
        injectFields(view, view.getContext());
    }

    private static void injectFields(Object target, Context context) {
        FbInjector injector = FbInjector.get(context);
        HorizontalExpandablePublisherBar bar = (HorizontalExpandablePublisherBar) target;
        bar.springSystem = SpringSystem.getInstance(injector);
        bar.analyticsLogger = AnalyticsLoggerMethodAutoProvider.getInstance(injector);
        bar.analyticsEventBuilder =
                NewsFeedAnalyticsEventBuilder.getInstance(injector);
    }

    /**
     * Each frame maps the spring value, 0 at rest and 1 when slid, onto X between 0 and
     * getSlideLeftTranslationX. For example, 0.5 gives -150.5 px with the numbers above. It then
     * requests a layout.
     */
    private class SpringListener extends SimpleSpringListener {
        @Override
        public void onSpringUpdate(Spring spring) {
            float value = (float) spring.getCurrentValue();
            ViewHelper.setX(mainRow, value * getSlideLeftTranslationX());
            requestLayout();
        }
    }
}
