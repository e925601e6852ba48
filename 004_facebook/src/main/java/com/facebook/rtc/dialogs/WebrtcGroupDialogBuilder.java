/*
 * Shows a dialog listing group members so the user can pick one to call over VoIP, and fetches
 * VoIP info for them in one batch. showGroupCallingDialog logs the tap, builds the list adapter,
 * hooks a broadcaster listener to each row, shows the dialog and only then starts the batch load.
 * A click starts a call either directly or with eligibility and intent taken from VoipInfoCache,
 * which isVoipAvailable also reads.
 */
package com.facebook.rtc.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.resources.ui.FbTextView;
import com.facebook.rtc.fbwebrtc.VoipCallHandler;
import com.facebook.rtc.fbwebrtc.VoipInfoCache;
import com.facebook.rtc.fbwebrtc.VoipInfoLoader;
import com.facebook.rtc.fbwebrtc.WebrtcLoggingHandler;
import com.facebook.rtc.fbwebrtc.adapters.VoipGroupCallingListAdapter;
import com.facebook.rtc.models.VoipCalleeInfo;
import com.facebook.rtc.protocol.methods.VoipBatchInfoBroadcaster;
import com.facebook.rtc.protocol.methods.VoipBatchInfoBroadcaster.Listener;
import com.facebook.rtc.protocol.methods.VoipBatchInfoLoader;
import com.facebook.rtc.server.FetchVoipInfoResult;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.facebook.user.model.UserKey;

import java.util.ArrayList;

import javax.inject.Inject;

public class WebrtcGroupDialogBuilder {
  Context context;
  VoipCallHandler callHandler;
  VoipInfoCache infoCache;
  VoipInfoLoader infoLoader;
  VoipBatchInfoLoader batchInfoLoader;
  private final WebrtcLoggingHandler loggingHandler;

  /**
   * Each call builds a new instance; the holder from getLazyInstance is what keeps a single one.
   */
  public static WebrtcGroupDialogBuilder getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private static WebrtcGroupDialogBuilder createInstance(InjectorLike injector) {

    return new WebrtcGroupDialogBuilder(
        Context.class.cast(injector.getInstance(Context.class)),
        (VoipCallHandler) VoipCallHandler.getInstance(injector),
        (VoipInfoCache) VoipInfoCache.getInstance(injector),
        (VoipInfoLoader) VoipInfoLoader.getInstance(injector),
        (VoipBatchInfoLoader) VoipBatchInfoLoader.getInstance(injector),
        (WebrtcLoggingHandler) WebrtcLoggingHandler.getInstance(injector));
  }

  @Inject
  public WebrtcGroupDialogBuilder(
      Context context,
      VoipCallHandler callHandler,
      VoipInfoCache infoCache,
      VoipInfoLoader infoLoader,
      VoipBatchInfoLoader batchInfoLoader,
      WebrtcLoggingHandler loggingHandler) {
    this.context = context;
    this.callHandler = callHandler;
    this.infoCache = infoCache;
    this.infoLoader = infoLoader;
    this.batchInfoLoader = batchInfoLoader;
    this.loggingHandler = loggingHandler;
  }

  /**
   * Rows come from voipUsers while the batch load uses userKeys; listeners are registered only for
   * the ids of rows in the adapter.
   */
  public final void showGroupCallingDialog(ArrayList<VoipCalleeInfo> voipUsers,
                                     ArrayList<UserKey> userKeys) {
    loggingHandler.logCallAction(
        0L,
        0L,
        "group_calling_button",
        "1");
    VoipBatchInfoBroadcaster broadcaster = new VoipBatchInfoBroadcaster();
    final VoipGroupCallingListAdapter adapter = new VoipGroupCallingListAdapter(context, voipUsers);
    // Each row gets a listener keyed by its user id that marks the row VoIP-enabled and refreshes
    // the list, so a later click on it takes the direct-call branch.
    for (int i = 0; i < adapter.getCount(); i++) {
      final VoipCalleeInfo calleeInfo = adapter.getItem(i);
      broadcaster.addListener(calleeInfo.userKey.getId(), new Listener() {
        @Override
        public final void onInfoLoaded() {
          calleeInfo.voipEnabled = true;
          adapter.notifyDataSetChanged();
        }
      });
    }
    FbTextView textView = new FbTextView(context);
    textView.setText(R.string.voip_group_calling_dialog_title);
    // Padding values are pixels, 40 below the title and none on the other sides; the size 18 is in
    // scaled pixels.
    textView.setPadding(0, 0, 0, 40);
    textView.setTextColor(context.getResources().getColor(R.color.voip_blue));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    new FbAlertDialogBuilder(context)
    .setCustomTitle(textView)
    .setAdapter(adapter, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          String voipIntent = null;
          final VoipCalleeInfo calleeInfo = adapter.getItem(which);
          // Rows already marked enabled are called with eligibility true and no intent, skipping
          // the cache.
          if (calleeInfo.voipEnabled) {
            callHandler.startVoipCall(context, calleeInfo.userKey, true, null,
                "thread_group_button", 0L);
          } else {
            // Otherwise the cache decides: with no cached entry, eligible stays false and
            // voipIntent null, and the call is still started with those values.
            FetchVoipInfoResult info = infoCache.getCachedInfo(calleeInfo.userKey);
            boolean eligible = false;
            if (info != null) {
              voipIntent = info.getVoipIntent();
              eligible = info.isEligible();
            }
            callHandler.startVoipCall(context, calleeInfo.userKey, eligible, voipIntent,
                "thread_group_button", 0L);
          }
        }
      }).show();
    // Started only after every listener is registered and the dialog is shown, so loaded results
    // refresh the visible list.
    batchInfoLoader.load(userKeys, broadcaster);
  }

  public static Lazy<WebrtcGroupDialogBuilder> getLazyInstance(
      InjectorLike injector)
  {
    return new Lazy_WebrtcGroupDialogBuilder__com_facebook_rtc_dialogs_WebrtcGroupDialogBuilder__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Reads the cache only and triggers no load; a user with no cached entry counts as unavailable.
   */
  public final boolean isVoipAvailable(UserKey userId) {
    FetchVoipInfoResult info = infoCache.getCachedInfo(userId);
    return info == null ? false : info.isEligible();
  }
}
