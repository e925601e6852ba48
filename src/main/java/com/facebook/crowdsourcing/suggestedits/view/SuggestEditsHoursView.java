package com.facebook.crowdsourcing.suggestedits.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;

/**
 * The opening hours row of the suggest edits list: one line per day, the day's name and its
 * hours (several ranges on separate lines) or "Closed".
 */
public class SuggestEditsHoursView extends LinearLayout {

  public SuggestEditsHoursView(Context context) {
    this(context, null);
  }

  public SuggestEditsHoursView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void clearHours() {
    removeAllViews();
  }

  /** Adds a day after the ones already shown. */
  public void addHours(String day, String hours) {
    LinearLayout row = new LinearLayout(getContext());
    row.setOrientation(HORIZONTAL);
    TextView dayView = new TextView(getContext());
    dayView.setText(day);
    row.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
    TextView hoursView = new TextView(getContext());
    hoursView.setText(hours);
    row.addView(hoursView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2.0F));
    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public void addClosedDay(String day) {
    addHours(day, getResources().getString(R.string.suggest_edits_closed));
  }
}
