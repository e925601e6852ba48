package com.facebook.adinterfaces.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.facebook.R;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * The call to action card of an ad screen: one choice of the button the ad carries, none or
 * "call now".
 */
public class AdInterfacesCallToActionView extends CustomLinearLayout {
  private RadioGroup callToActionGroup;

  public AdInterfacesCallToActionView(Context context) {
    super(context);
    init();
  }

  public AdInterfacesCallToActionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AdInterfacesCallToActionView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    setOrientation(VERTICAL);
    setContentView(R.layout.ad_interfaces_call_to_action_view);
    callToActionGroup = getView(R.id.ad_interfaces_call_to_action_group);
  }

  /**
   * Whether the ad carries the "call now" button.
   */
  public boolean isCallNowChecked() {
    return callToActionGroup.getCheckedRadioButtonId() == R.id.ad_interfaces_call_to_action_call_now;
  }

  public void setCallNowChecked(boolean callNow) {
    callToActionGroup.check(callNow
        ? R.id.ad_interfaces_call_to_action_call_now
        : R.id.ad_interfaces_call_to_action_none);
  }

  public void setOnCheckedChangeListener(@Nullable RadioGroup.OnCheckedChangeListener listener) {
    callToActionGroup.setOnCheckedChangeListener(listener);
  }
}
