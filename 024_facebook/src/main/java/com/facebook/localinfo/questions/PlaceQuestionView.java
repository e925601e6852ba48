package com.facebook.localinfo.questions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.i18n.RTLUtil;
import com.facebook.fbui.widget.layout.SegmentedLinearLayout;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.CustomViewUtils;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A custom view that shows a place question: a title, optional details and subtitle, and the
 * list of answers.
 *
 * The answers are laid out horizontally or vertically as configured with
 * {@code this.setAnswerOrientation(LinearLayout.HORIZONTAL)} or
 * {@code this.setAnswerOrientation(LinearLayout.VERTICAL)}.
 *
 * The following attributes are required at this API:
 * - The title via {@code public void setTitle}
 * - The answers
 *
 * The following are optional (and will be left blank in the UI if not set)
 * - The details via {@code public void setDetails}.
 * - The subtitle via {@code public void setSubtitle}.
 *
 * IMPORTANT: The question view does NOT handle click listening on the answers directly. The
 * caller passes the desired listener implementation when adding each answer.
 *
 * Each answer is a {@link PlaceQuestionAnswerView}, which implements
 * {@link android.widget.Checkable}.
 */
public class PlaceQuestionView extends CustomLinearLayout {

    private TextView titleView;
    private TextView detailsView;
    private TextView subtitleView;
    private SegmentedLinearLayout actionsContainer;
    private View actionsDivider;
    private int orientation;
    private int answerBackgroundColor;
    private int dividerColor;
    private int answerCornerRadius;
    private int dividerPadding;

    @Inject
    RTLUtil rtlUtil;

    public PlaceQuestionView(final Context context) {
        super(context);
        initView();
    }


    public PlaceQuestionView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Configures the Place Question view orientation for the answers.
     */
    public final void setAnswerOrientation(int orientation) {
        actionsContainer.removeAllViews();
        this.orientation = orientation;
        actionsDivider.setVisibility(orientation == LinearLayout.HORIZONTAL ? VISIBLE : GONE);
        actionsContainer.setOrientation(orientation);
        int dividerPadding = getResources().getDimensionPixelOffset(
                orientation == LinearLayout.HORIZONTAL
                        ? R.dimen.place_question_answer_vertical_divider_padding
                        : R.dimen.place_question_answer_horizontal_divider_padding);
        actionsContainer.setDividerPadding(dividerPadding, dividerPadding);
    }

    /**
     * Sets the title string on the Place Question view.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Sets the details string on the Place Question view.
     */
    public void setDetails(@Nullable String details) {
        detailsView.setText(details);
        detailsView.setVisibility(Strings.isNullOrEmpty(details) ? GONE : VISIBLE);
    }

    /**
     * Sets the subtitle string on the Place Question view.
     */
    public void setSubtitle(@Nullable String contribution) {
        subtitleView.setText(contribution);
        subtitleView.setVisibility(Strings.isNullOrEmpty(contribution) ? GONE : VISIBLE);
    }

    /**
     * Adds a single answer at the specified position, with its checkbox hidden. This view doesn't
     * handle onClick events but it passes along the onClick listener to the answer view.
     *
     * A position of -1 adds the answer at the end and styles it as the trailing answer.
     */
    public final void addAnswerAt(String answer, OnClickListener listener,
            int position) {
        createAnswerView(answer, listener, position == -1, position).setCheckBoxVisibility(GONE);
    }

    /**
     * Adds a single answer as the last one in the answers list. This view doesn't handle onClick
     * events but it passes along the onClick listener to the answer view.
     *
     * If {@code isSelected} is true the answer gets the rounded trailing corner and, in horizontal
     * orientation, extra trailing padding.
     */
    public final void addAnswer(String answer, OnClickListener listener,
            boolean isSelected) {
        createAnswerView(answer, listener, isSelected, -1);
    }

    /**
     * Creates the answer view, styles it and adds it to the answers container.
     */
    private PlaceQuestionAnswerView createAnswerView(String answer, OnClickListener listener,
            boolean isSelected, int position) {
        PlaceQuestionAnswerView answerView;
        if (orientation == LinearLayout.VERTICAL) {
            answerView = (PlaceQuestionAnswerView) LayoutInflater.from(getContext())
                    .inflate(R.layout.place_question_vertical_answer, this, false);
        } else {
            answerView = (PlaceQuestionAnswerView) LayoutInflater.from(getContext())
                    .inflate(R.layout.place_question_horizontal_answer, this, false);
        }
        answerView.setAnswerLabel(answer);
        answerView.setOnClickListener(listener);
        styleAnswerBackground(answerView, isSelected);
        actionsContainer.addView(answerView, position);
        return answerView;
    }

    /**
     * Applies the {@code AnswerBackgoundDrawable} to the {@code view} given in
     * parameter accordingly based on {@code isSelected} and its position.
     */
    private void styleAnswerBackground(PlaceQuestionAnswerView view, boolean isSelected) {

        boolean isTopLeft = actionsContainer.getChildCount() == 0 && orientation == LinearLayout.HORIZONTAL
                || isSelected && orientation == LinearLayout.VERTICAL;
        int leftRadius = isTopLeft ? answerCornerRadius : 0;
        int rightRadius = isSelected ? answerCornerRadius : 0;
        boolean isRtl = RTLUtil.isRtl(getContext());
        applyAnswerPadding(view, isSelected);
        Drawable background = new PlaceQuestionView.AnswerBackgoundDrawable(
                isRtl ? rightRadius : leftRadius,
                isRtl ? leftRadius : rightRadius,
                answerBackgroundColor,
                dividerColor);
        CustomViewUtils.setBackground(view, background);
    }

    /**
     * Applies the padding to the {@code view} given in parameter accordingly based on
     * {@code isSelected} and its position.
     */
    private void applyAnswerPadding(PlaceQuestionAnswerView view, boolean isSelected) {
        if (orientation == LinearLayout.VERTICAL) {
            // No padding in vertical orientation.
            return;
        }
        boolean isTopLeft = actionsContainer.getChildCount() == 0;
        int leftPadding = isTopLeft ? dividerPadding : 0;
        int rightPadding = isSelected ? dividerPadding : 0;
        boolean isRtl = RTLUtil.isRtl(getContext());
        view.setPadding(
                (isRtl ? rightPadding : leftPadding) + view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight() + (isRtl ? leftPadding : rightPadding),
                view.getPaddingBottom());
    }

    private void initView() {
        inject(this);
        answerBackgroundColor = getResources().getColor(R.color.fbui_white);
        dividerColor = getResources().getColor(R.color.fbui_bluegrey_2);
        answerCornerRadius = getResources().getDimensionPixelSize(R.dimen.place_question_answer_corner);
        dividerPadding = getResources().getDimensionPixelSize(R.dimen.place_question_answer_horizontal_divider_padding);

        setOrientation(LinearLayout.VERTICAL);
        setContentView(R.layout.place_question_view);
        titleView = getView(R.id.place_question_title);
        detailsView = getView(R.id.place_question_details);
        subtitleView = getView(R.id.place_question_subtitle);
        actionsDivider = getView(R.id.place_questions_actions_container_divider);
        actionsContainer = getView(R.id.place_question_actions_container);

        setAnswerOrientation(LinearLayout.HORIZONTAL);
    }

    private static <T extends View> void inject(T view) {
        injectDependencies(view, view.getContext());
    }

    private static void injectDependencies(Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        PlaceQuestionView target = (PlaceQuestionView)instance;
        target.rtlUtil = RTLUtil.getInstance(injector);
    }

    /**
     * Defines the graphical aspect of each of the place question answer background,
     * taking care of left, right and default rounded corners, plus the provided
     * separator color.
     */
    private static class AnswerBackgoundDrawable extends Drawable {

        private int leftBorderRadius;
        private int rightBorderRadius;
        private int separatorColor;
        protected Paint paint;
        private Path path;
        private RectF bounds;

        private AnswerBackgoundDrawable(int leftBorderRadius,
                int rightBorderRadius,
                int bgColor,
                int separatorColor) {
            this.leftBorderRadius = leftBorderRadius;
            this.rightBorderRadius = rightBorderRadius;
            this.separatorColor = separatorColor;
            this.paint = new Paint(paint = new Paint(Paint.ANTI_ALIAS_FLAG));
            paint.setColor(bgColor);
            paint.setStyle(Style.FILL);

            path = new Path();
            bounds = new RectF();
        }

        private void updateSensitiveDrawingProperties() {
            // Set up the clipping Path with the top corner radii.
            path.reset();
            path.addRoundRect(
                    bounds,
                    new float[]{
                            leftBorderRadius, leftBorderRadius, // top left radius in px
                            rightBorderRadius, rightBorderRadius, // top right radius in px
                            0, 0,	// bottom right radius in px
                            0, 0	// bottom left radius in px
                    },
                    Path.Direction.CW);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.UNKNOWN;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect current = getBounds();
            if (bounds.left != current.left || bounds.top != current.top
                    || bounds.right != current.right || bounds.bottom != current.bottom) {
                bounds.set(current);
                updateSensitiveDrawingProperties();
            }
            canvas.save();

            canvas.clipPath(path);
            canvas.drawColor(paint.getColor());

            // Add the top separator
            int backgroundColor = paint.getColor();
            paint.setColor(separatorColor);
            float width = bounds.width();
            canvas.drawLine(0, 0,
                    width, 0,
                    paint);
            paint.setColor(backgroundColor);

            canvas.restore();
        }
    }

}
