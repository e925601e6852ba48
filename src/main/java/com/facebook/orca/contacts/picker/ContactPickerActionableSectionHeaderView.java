package com.facebook.orca.contacts.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.annotation.Nullable;

/**
 * Section header of a contact picker list that shows a title and one action button, such as
 * "Edit" on the favorites section. A click on the button goes to the listener that is set.
 */
public class ContactPickerActionableSectionHeaderView extends LinearLayout {

  /**
   * Told when the header's action button is clicked.
   */
  public interface Listener {
    void onActionButtonClick();
  }

  private final TextView titleView;
  private final Button actionButton;
  @Nullable private Listener listener;

  public ContactPickerActionableSectionHeaderView(Context context) {
    this(context, null);
  }

  public ContactPickerActionableSectionHeaderView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    titleView = new TextView(context);
    addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    actionButton = new Button(context);
    addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    actionButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no listener set, the click does nothing.
        if (listener != null) {
          listener.onActionButtonClick();
        }
      }
    });
  }

  public void setTitle(int titleResId) {
    titleView.setText(titleResId);
  }

  public void setButtonLabel(int labelResId) {
    actionButton.setText(labelResId);
  }

  public void setListener(@Nullable Listener listener) {
    this.listener = listener;
  }
}
