/*
 * An editable text field that draws a dollar icon at its left edge, keeps equal compound padding
 * on both sides, switches the icon between a gray and a blue look through custom drawable states,
 * and can draw one digit of its text sliding up into place. Callers set the icon with setDrawable,
 * choose a look with setDollarIconState, and drive the digit animation by calling
 * animateFlyingDigitAtIndex with rising progress before calling clearAnimatingDigits.
 * onSizeChanged computes the vertical offset used to draw the icon, and onDraw picks either the
 * normal drawing or the animated one.
 */
package com.facebook.messaging.payment.value.input;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.debug.log.BLog;
import com.facebook.resources.ui.FbEditText;

public class DollarIconEditText extends FbEditText {
    private static final Class<?> logTag = DollarIconEditText.class;

    /**
     * Custom state attributes merged into the drawable state so a state-list icon can switch
     * between its gray and blue look.
     */
    private static final int[] drawableStateGray = {R.attr.state_icon_gray};
    private static final int[] drawableStateBlue = {R.attr.state_icon_blue};

    /**
     * Icon width plus compound drawable padding, used as both the left and the right compound
     * padding once an icon is set.
     */
    private int iconPaddedWidth;
    private Drawable dollarIconDrawable;

    private DollarIconEditText$DollarIconState dollarIconState;
    /**
     * Distance from the top of the view to the top of the icon: the view height minus the text
     * size.
     */
    private int baselineOffset;
    /**
     * Index of the digit being animated; -1 means there is no animation and the normal drawing is
     * used.
     */
    private int animatingDigitIndex = -1;
    private float animatingDigitProgress;

    public DollarIconEditText(Context context) {
        super(context);
        this.init();
    }

    public DollarIconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public DollarIconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    private void init() {
        this.setIncludeFontPadding(false);
        // 48 is Gravity.TOP; ORing it in keeps the horizontal part of the existing gravity.
        int gravity = this.getGravity() | 48;
        this.setGravity(gravity);
        // Drawing must stay enabled for onDraw to run, since that is where the icon and the
        // animated digit are drawn.
        this.setWillNotDraw(false);
    }

    // Only the first drawable set is used.
    public void setDrawable(Drawable d) {
        boolean isReassignment = this.dollarIconDrawable == null;
        if (isReassignment) {
            this.dollarIconDrawable = d;
            int width = d.getIntrinsicWidth();
            int padding = this.getCompoundDrawablePadding();
            this.iconPaddedWidth = width + padding;
            // The bounds are a square, width by width, at the origin; the draw code translates the
            // canvas down by baselineOffset to place it.
            this.dollarIconDrawable.setBounds(0, 0, width, width);
        }
    }

    // Mirrors the left padding so the text stays centered.
    @Override
    public int getCompoundPaddingRight() {
        return this.getCompoundPaddingLeft();
    }

    @Override
    public int getCompoundPaddingLeft() {
        // Before an icon is set, the superclass padding is used unchanged.
        return this.dollarIconDrawable == null ? super.getCompoundPaddingLeft() : this.iconPaddedWidth;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float textSize = this.getTextSize();
        // For example, a view 120 pixels tall with a text size of 90 gets an offset of 30, so the
        // icon starts 30 pixels below the top.
        this.baselineOffset = h - (int) textSize;
    }

    public void setDollarIconState(DollarIconEditText$DollarIconState dollarIconState) {
        // Only an actual change rebuilds the drawable state, which goes through
        // onCreateDrawableState.
        if (this.dollarIconState != dollarIconState) {
            this.dollarIconState = dollarIconState;
            this.refreshDrawableState();
        }
    }

    public DollarIconEditText$DollarIconState getDollarIconState() {
        return this.dollarIconState;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState;
        if (this.dollarIconState == null) {
            drawableState = super.onCreateDrawableState(extraSpace);
        } else {
            // One extra slot is requested so a single custom state attribute can be merged in.
            drawableState = super.onCreateDrawableState(extraSpace + 1);
            switch (this.dollarIconState) {
                case DOLLAR_ICON_GRAY: {
                    mergeDrawableStates(drawableState, drawableStateGray);
                    break;
                }
                case DOLLAR_ICON_BLUE: {
                    mergeDrawableStates(drawableState, drawableStateBlue);
                    break;
                }
                default: {
                    // An unlisted enum value is logged and the state is returned without any
                    // custom attribute.
                    BLog.warn(logTag, "Unknown EnterAmountState %s found", new Object[]{this.dollarIconState});
                }
            }
        }
        return drawableState;
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Makes the icon count as one of this view's drawables, alongside those the superclass
        // already accepts.
        return who == this.dollarIconDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Only a stateful icon is updated; this check also covers the case where no icon has been
        // set yet.
        boolean isStateful = this.dollarIconDrawable != null && this.dollarIconDrawable.isStateful();
        if (isStateful) {
            Drawable d = this.dollarIconDrawable;
            int[] state = this.getDrawableState();
            // The view's state includes the gray or blue attribute, which lets the icon pick its
            // look.
            d.setState(state);
        }
    }

    /**
     * Draws the digit at index as flying in: at progress 0 it starts one line height below its
     * place, at 1 it is in place. The digit is drawn over the text until clearAnimatingDigits.
     */
    public void animateFlyingDigitAtIndex(int index, Float progress) {
        this.animatingDigitIndex = index;
        this.animatingDigitProgress = progress;
        invalidate();
    }

    public void clearAnimatingDigits() {
        this.animatingDigitIndex = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The animated path runs only for an index inside the current text; an index past the end
        // of shorter text falls back to the normal drawing.
        if (this.animatingDigitIndex >= 0 && this.animatingDigitIndex < getText().length()) {
            // The animated path draws all the text itself and skips super.onDraw, so the normal
            // text is not drawn on top of it.
            drawFlyingDigit(canvas);
            return;
        }
        super.onDraw(canvas);
        canvas.save();
        // The icon is drawn after the text at its offset from the top, and save and restore keep
        // the translation from affecting later drawing.
        canvas.translate(0.0F, this.baselineOffset);
        this.dollarIconDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * The text with the flying digit left out of its place and drawn on its way in.
     */
    private void drawFlyingDigit(Canvas canvas) {
        String text = getText().toString();
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float x = getCompoundPaddingLeft();
        float y = getBaseline();
        // digitX is where the digit rests: the start x plus the measured width of the text before
        // it.
        float digitX = x + paint.measureText(text, 0, this.animatingDigitIndex);
        canvas.drawText(text, 0, this.animatingDigitIndex, x, y, paint);
        // The text after the digit starts at the digit's resting end, so the digit's slot stays
        // open while it moves in.
        canvas.drawText(text, this.animatingDigitIndex + 1, text.length(),
            digitX + paint.measureText(text, this.animatingDigitIndex, this.animatingDigitIndex + 1), y, paint);
        // For example, with a line height of 60, progress 0.25 draws the digit 45 pixels below the
        // baseline and progress 1 draws it on the baseline.
        float offset = (1f - this.animatingDigitProgress) * getLineHeight();
        canvas.drawText(text, this.animatingDigitIndex, this.animatingDigitIndex + 1, digitX, y + offset, paint);
        canvas.save();
        canvas.translate(0.0F, this.baselineOffset);
        this.dollarIconDrawable.draw(canvas);
        canvas.restore();
    }

    // Keeps the cursor at the end of the text.
    public void onSelectionChanged(int selStart, int selEnd) {
        // Any selection change, including a tap inside the text, puts the cursor back at the end.
        this.setSelection(this.getText().length());
    }
}
