/*
 * Builds the incoming-call screen. Answer and decline both disable the buttons before forwarding
 * to the listener set through setListener. At construction a banner shows either the zero-rating
 * warning or a one-time call data warning, using the same stored preference flag as the in-call
 * view. Quick response and call reminder buttons are wired and shown only when a gatekeeper
 * preference is on and the app product is Product.MESSENGER.
 */
package com.facebook.rtc.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.R;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.Product;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.resources.ui.FbTextView;
import com.facebook.rtc.fbwebrtc.WebrtcPrefKeys;
import com.facebook.rtc.fbwebrtc.WebrtcUiHandler;
import com.facebook.zero.ZeroFeatureVisibilityHelper;
import com.facebook.zero.common.constants.ZeroFeatureKey;

import javax.inject.Inject;

/**
 * View for incoming calls with answer and decline buttons and, when enabled,
 * quick response and call reminder buttons.
 */
public class WebrtcIncomingCallView extends WebrtcLinearLayout {
  @Inject
  FbSharedPreferences sharedPreferences;

  @Inject
  FbAppType appType;

  @Inject
  ZeroFeatureVisibilityHelper zeroFeatureHelper;

  @Inject
  WebrtcUiHandler webrtcUiHandler;

  private View answerCallButton;
  private View declineCallButton;
  private FbTextView zeroIncomingBanner;
  private View quickResponseButton;
  private View callReminderButton;
  /**
   * May be null; every click handler checks for null and does nothing without it.
   */
  WebrtcIncomingCallView$OnClickListener callListener;

  public WebrtcIncomingCallView(Context context) {
    super(context);
    initView(context);
  }

  public void setListener(WebrtcIncomingCallView$OnClickListener listener) {
    callListener = listener;
  }

  private void initView(Context context) {
    injectDependencies(WebrtcIncomingCallView.class, this);
    LayoutInflater.from(context).inflate(R.layout.webrtc_incoming_call_view, this);
    quickResponseButton = findView(R.id.qr_message_button);
    callReminderButton = findView(R.id.call_reminder_button);
    answerCallButton = findView(R.id.answer_call_button);
    declineCallButton = findView(R.id.decline_call_button);
    zeroIncomingBanner = findView(R.id.zero_incoming_call_banner);

    answerCallButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (callListener != null) {
          // Both buttons are disabled before the listener runs, so a second tap cannot answer or
          // decline again. With no listener the buttons stay enabled.
          setButtonsEnabled(false);
          callListener.onAnswerClicked();
        }
      }
    });

    declineCallButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (callListener != null) {
          setButtonsEnabled(false);
          callListener.onDeclineClicked();
        }
      }
    });
    // Apps other than Messenger use white banner text
    if (appType.getProduct() != Product.MESSENGER) {
      zeroIncomingBanner.setTextColor(getResources().getColor(R.color.fbui_white));
    }
    // Zero-rating warning first. Otherwise, if the flag is unset, the banner text is replaced with
    // the data warning and the flag is saved. When neither applies, the banner is INVISIBLE,
    // keeping its layout space.
    if (zeroFeatureHelper.shouldShowWarning(ZeroFeatureKey.VOIP_CALL_USER)) {
      zeroIncomingBanner.setVisibility(View.VISIBLE);
      sharedPreferences
          .edit()
          .putBoolean(WebrtcPrefKeys.DATA_WARNING_SHOWN, true)
          .commit();
    } else if (!sharedPreferences.getBoolean(WebrtcPrefKeys.DATA_WARNING_SHOWN, false)) {
      webrtcUiHandler.setDataWarningShown(true);
      zeroIncomingBanner.setText(context.getString(R.string.voip_call_data_warning));
      zeroIncomingBanner.setVisibility(View.VISIBLE);
      sharedPreferences
          .edit()
          .putBoolean(WebrtcPrefKeys.DATA_WARNING_SHOWN, true)
          .commit();
    } else {
      zeroIncomingBanner.setVisibility(View.INVISIBLE);
    }
    setupQuickResponse();
  }

  /**
   * Only answer and decline are affected; quick response and reminder keep their state. Disabled
   * buttons are also dimmed.
   */
  public void setButtonsEnabled(boolean enabled) {
    for (View button : new View[] { answerCallButton, declineCallButton }) {
      button.setEnabled(enabled);
      setViewAlpha(button, enabled);
    }
  }

  /**
   * When the gate fails, both buttons keep the visibility from the layout and get no click
   * listeners.
   */
  private void setupQuickResponse() {
    boolean isEnabledQuickResponse = sharedPreferences.getBoolean(
        GkPrefKeys.forGatekeeper("messenger_voip_enable_quickresponse"), false);
    boolean isMessengerApp = (appType.getProduct() == Product.MESSENGER);
    if (isEnabledQuickResponse && isMessengerApp) {
      callReminderButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (callListener != null) {
            callListener.onCallReminderClicked();
          }
        }
      });

      quickResponseButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (callListener != null) {
            callListener.onQuickResponseClicked();
          }
        }
      });

      callReminderButton.setVisibility(View.VISIBLE);
      quickResponseButton.setVisibility(View.VISIBLE);
    }
  }

  private static <T extends View> void injectDependencies(
      Class<T> cls, T instance) {
    injectDependencies(cls, instance, instance.getContext());
  }

  private static void injectDependencies(
      Class cls, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    WebrtcIncomingCallView me = (WebrtcIncomingCallView) instance;
    me.sharedPreferences = injector.getInstance(FbSharedPreferences.class);
    me.appType = injector.getInstance(FbAppType.class);
    me.zeroFeatureHelper = ZeroFeatureVisibilityHelper.getInstance(injector);
    me.webrtcUiHandler = WebrtcUiHandler.getInstance(injector);
  }
}
