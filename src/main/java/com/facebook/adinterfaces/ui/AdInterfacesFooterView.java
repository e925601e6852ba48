/*
 * Inflates the footer layout and keeps its five buttons, which the setters below change one
 * property at a time. Only the create button gets text, an enabled flag and a click listener. The
 * other four only have their visibility set here, so nothing in this class handles their clicks.
 */
package com.facebook.adinterfaces.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.R;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * The buttons at the foot of an ad screen: create (or save), add budget, resume, pause and
 * delete. Its controller decides which of them show and what the create button says.
 */
public class AdInterfacesFooterView extends CustomLinearLayout {
  private Button createAdButton;
  private Button addBudgetButton;
  private Button resumeAdButton;
  private Button pauseAdButton;
  private Button deleteAdButton;

  public AdInterfacesFooterView(Context context) {
    super(context);
    init();
  }

  public AdInterfacesFooterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AdInterfacesFooterView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * Every constructor calls this, so the buttons are looked up right after the layout is inflated
   * and are set before any setter can run.
   */
  private void init() {
    setOrientation(VERTICAL);
    setContentView(R.layout.ad_interfaces_footer_view);
    createAdButton = getView(R.id.ad_interfaces_create_ad_button);
    addBudgetButton = getView(R.id.ad_interfaces_add_budget_button);
    resumeAdButton = getView(R.id.ad_interfaces_resume_ad_button);
    pauseAdButton = getView(R.id.ad_interfaces_pause_ad_button);
    deleteAdButton = getView(R.id.ad_interfaces_delete_ad_button);
  }

  public void setCreateAdButtonEnabled(boolean enabled) {
    createAdButton.setEnabled(enabled);
  }

  public void setCreateAdButtonText(CharSequence text) {
    createAdButton.setText(text);
  }

  /**
   * A null listener clears the create button's click handling.
   */
  public void setCreateAdButtonOnClickListener(@Nullable View.OnClickListener listener) {
    createAdButton.setOnClickListener(listener);
  }

  public CharSequence getCreateAdButtonText() {
    return createAdButton.getText();
  }

  /**
   * Takes View.VISIBLE, View.INVISIBLE or View.GONE, as View.setVisibility does; the other
   * visibility setters take the same values.
   */
  public void setCreateAdButtonVisibility(int visibility) {
    createAdButton.setVisibility(visibility);
  }

  public void setAddBudgetButtonVisibility(int visibility) {
    addBudgetButton.setVisibility(visibility);
  }

  public void setResumeAdButtonVisibility(int visibility) {
    resumeAdButton.setVisibility(visibility);
  }

  public void setPauseAdButtonVisibility(int visibility) {
    pauseAdButton.setVisibility(visibility);
  }

  public void setDeleteAdButtonVisibility(int visibility) {
    deleteAdButton.setVisibility(visibility);
  }
}
