package com.facebook.search.suggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.search.model.SuggestionGroup$GroupType;

import javax.annotation.Nullable;

/**
 * The header row of a suggestion group: the group's title and, for a group that has one, an action
 * (text and icon) on the trailing side.
 */
public class SuggestionGroupHeaderView extends LinearLayout {

  /** Told the group whose header action was tapped. */
  public interface OnGroupHeaderActionClickListener {
    void onGroupHeaderActionClick(SuggestionGroup$GroupType action);
  }

  private final TextView titleView;
  private final TextView actionView;

  public SuggestionGroupHeaderView(Context context) {
    this(context, null);
  }

  public SuggestionGroupHeaderView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    titleView = new TextView(context);
    addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    actionView = new TextView(context);
    actionView.setVisibility(View.GONE);
    addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  /** Shows the group's title; a group without one shows an empty title. */
  public void setGroupType(SuggestionGroup$GroupType groupType) {
    if (groupType.titleResourceId != 0) {
      titleView.setText(groupType.titleResourceId);
    } else {
      titleView.setText(null);
    }
  }

  /** Sets the action's text and icon from the group, and tells the listener when it is tapped. */
  public void bindAction(
      final SuggestionGroup$GroupType groupType,
      @Nullable final OnGroupHeaderActionClickListener listener) {
    if (groupType.actionTextResourceId != 0) {
      actionView.setText(groupType.actionTextResourceId);
    } else {
      actionView.setText(null);
    }
    actionView.setCompoundDrawablesWithIntrinsicBounds(groupType.actionImageResourceId, 0, 0, 0);
    actionView.setOnClickListener(listener == null ? null : new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onGroupHeaderActionClick(groupType);
      }
    });
  }

  public void showAction() {
    actionView.setVisibility(View.VISIBLE);
  }

  public void hideAction() {
    actionView.setVisibility(View.GONE);
  }
}
