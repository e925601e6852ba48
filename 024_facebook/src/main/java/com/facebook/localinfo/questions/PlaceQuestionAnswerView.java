package com.facebook.localinfo.questions;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.CustomLinearLayout;

/**
 * A custom view that represents a single answer for a question. The UI consists of a label
 * that shows the text for this answer and a checkbox that can be toggled on and off (it's
 * hidden unless the showCheckBox attribute is set -- use {@link #setCheckBoxVisibility} to show it).
 *
 * Note: this class doesn't handle onClick events for the answer. Those are handled by the
 * listener the caller sets on this view.
 */
public class PlaceQuestionAnswerView extends CustomLinearLayout implements Checkable {

    private TextView answerLabel;
    private CheckBox checkBox;

    @Override
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void toggle() {
        checkBox.setChecked(!checkBox.isChecked());
    }

    public PlaceQuestionAnswerView(Context context) {
        super(context);
        initView(null);
    }

    public PlaceQuestionAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public void setAnswerLabel(String answerLabel) {
        this.answerLabel.setText(answerLabel);
    }

    public void setCheckBoxVisibility(int visibility) {
        checkBox.setVisibility(visibility);
        // When the checkbox is visible the answer label is aligned to the start,
        // otherwise it is centered.
        answerLabel.setGravity(visibility == View.VISIBLE ? Gravity.START : Gravity.CENTER_HORIZONTAL);
    }

    private void initView(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PlaceQuestionAnswerView);
        boolean showCheckBox = ta.getBoolean(R.styleable.PlaceQuestionAnswerView_showCheckBox, false);
        ta.recycle();
        setOrientation(LinearLayout.HORIZONTAL);
        setContentView(R.layout.place_question_answer_view);
        answerLabel = getView(R.id.place_answer_label);
        checkBox = getView(R.id.place_answer_checkbox);
        setCheckBoxVisibility(showCheckBox ? VISIBLE : GONE);
    }
}
