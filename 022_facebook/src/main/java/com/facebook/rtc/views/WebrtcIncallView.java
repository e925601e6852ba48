/*
 * Builds the voice-call screen: it inflates a layout, adds a voice-themed control button bar to
 * its container and manages a call data warning label. The warning is shown either when the
 * zero-rating helper asks for it or the first time, per stored preference, that it has not been
 * shown yet. The stored flag is shared with the incoming call view.
 */
package com.facebook.rtc.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.Product;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.resources.ui.FbTextView;
import com.facebook.rtc.fbwebrtc.WebrtcManager;
import com.facebook.rtc.fbwebrtc.WebrtcPrefKeys;
import com.facebook.rtc.fbwebrtc.WebrtcUiHandler;
import com.facebook.zero.ZeroFeatureVisibilityHelper;
import com.facebook.zero.common.constants.ZeroFeatureKey;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

/**
 * Voice call view that contains the in-call controls and the call data warning.
 */
public class WebrtcIncallView extends WebrtcLinearLayout {
  @Inject
  @ForUiThread
  ScheduledExecutorService uiExecutor;

  @Inject
  FbAppType appType;

  @Inject
  WebrtcManager webrtcManager;

  @Inject
  FbSharedPreferences sharedPreferences;

  @Inject
  ZeroFeatureVisibilityHelper zeroFeatureHelper;

  @Inject
  WebrtcUiHandler webrtcUiHandler;

  private FbTextView callDataWarning;
  private IncallControlButtonsView controlButtons;
  private FrameLayout controlsContainer;

  public WebrtcIncallView(Context context) {
    super(context);
    initView(context);
  }

  public IncallControlButtonsView getIncallControlButtons() {
    return controlButtons;
  }

  private void initView(Context context) {
    // Injection has to come first, because the lines below read appType and webrtcManager.
    injectDependencies(WebrtcIncallView.class, this);
    LayoutInflater.from(context).inflate(R.layout.webrtc_incall_view, this);

    callDataWarning = findView(R.id.call_data_warning);
    controlsContainer = findView(R.id.voice_incall_control_container);
    controlButtons = new IncallControlButtonsView(context, IncallControlButtonsView.Theme.VOICE);
    controlsContainer.addView(controlButtons);

    // Products other than Product.MESSENGER get white warning text.
    if (appType.getProduct() != Product.MESSENGER) {
      callDataWarning.setTextColor(getResources().getColor(R.color.fbui_white));
    }

    // The warning is evaluated at construction only in this call state; otherwise callers must
    // invoke updateCallDataWarning themselves.
    if (webrtcManager.getCallState() == 1) {
      updateCallDataWarning();
    }
  }

  /**
   * There are three outcomes. If the zero-rating warning applies, the label is shown. Otherwise,
   * if the stored flag is still false, the handler is told, the label is shown and the flag is
   * saved. In every other case the label keeps its current visibility.
   */
  public void updateCallDataWarning() {
    if (zeroFeatureHelper.shouldShowWarning(ZeroFeatureKey.VOIP_CALL_USER)) {
      callDataWarning.setVisibility(View.VISIBLE);
      // The flag is persisted even on the zero-rating path, so the first-time warning is not shown
      // again later.
      sharedPreferences
          .edit()
          .putBoolean(WebrtcPrefKeys.DATA_WARNING_SHOWN, true)
          .commit();
    } else if (!sharedPreferences.getBoolean(WebrtcPrefKeys.DATA_WARNING_SHOWN, false)) {
      webrtcUiHandler.setDataWarningShown(true);
      callDataWarning.setVisibility(View.VISIBLE);
      sharedPreferences
          .edit()
          .putBoolean(WebrtcPrefKeys.DATA_WARNING_SHOWN, true)
          .commit();
    }
  }

  public void hideCallDataWarning() {
    // INVISIBLE keeps the label's space, so the controls below do not shift.
    callDataWarning.setVisibility(View.INVISIBLE);
  }

  private static <T extends View> void injectDependencies(
      Class<T> cls, T instance) {
    injectDependencies(cls, instance, instance.getContext());
  }

  /**
   * Manual field injection from the context's injector; the executor provider's result is cast to
   * ScheduledExecutorService.
   */
  private static void injectDependencies(
      Class cls, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    WebrtcIncallView me = (WebrtcIncallView) instance;
    me.uiExecutor = (ScheduledExecutorService) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider
        .getInstance(injector);
    me.appType = injector.getInstance(FbAppType.class);
    me.webrtcManager = WebrtcManager.getInstance(injector);
    me.sharedPreferences = injector.getInstance(FbSharedPreferences.class);
    me.zeroFeatureHelper = ZeroFeatureVisibilityHelper.getInstance(injector);
    me.webrtcUiHandler = WebrtcUiHandler.getInstance(injector);
  }
}
