/*
 * Decides whether an outgoing call to a user can start, and either launches the in-call activity
 * or shows an error dialog. startCall is the entry point. It rejects keys that are not Facebook
 * keys and may hand off to a promo interstitial. It then checks the Wi-Fi-only flag, the push
 * channel and the network, and either places the call at once or first shows a one-time data-rate
 * warning whose buttons record that it was answered. placeCall queues prepareCall on the executor
 * and starts the activity on the calling thread. The three dialog methods share the alertDialog
 * field, which holds the latest dialog and is cleared when that dialog closes or, for the error
 * dialog, when its button is clicked.
 */
package com.facebook.rtc.fbwebrtc;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.facebook.R;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.orca.voip.OrcaVoipDiodeHandler;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.push.mqtt.service.ChannelConnectivityTracker;
import com.facebook.rtc.Boolean_IsVoipWifiCallingOnlyGatekeeperAutoProvider;
import com.facebook.rtc.activities.WebrtcIncallActivity;
import com.facebook.rtc.annotations.IsVoipWifiCallingOnly;
import com.facebook.rtc.fbwebrtc.abtest.RtcWarningDialogExperimentController;
import com.facebook.rtc.interfaces.VoipDiodeHandler;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class VoipCallHandler {
    /**
     * Created lazily by getInstance while holding the class lock; it stays null until a caller
     * passes a non-null injector.
     */
    private static VoipCallHandler instance;
    private final SecureContextHelper secureContextHelper;
    private final FbSharedPreferences fbSharedPreferences;
    private final ChannelConnectivityTracker channelConnectivityTracker;
    final WebrtcLoggingHandler webrtcLoggingHandler;
    final WebrtcManager webrtcManager;
    private final DeviceConditionHelper deviceConditionHelper;
    private final VoipDiodeHandler voipDiodeHandler;
    /**
     * The provider is read on every startCall, so the gate value is taken at the moment of each
     * call.
     */
    private final Provider<Boolean> isVoipWifiCallingOnlyProvider;
    private final RtcWarningDialogExperimentController rtcWarningDialogExperimentController;
    private final ListeningExecutorService listeningExecutorService;
    /**
     * Latest dialog shown by this handler, or null. Showing a new dialog overwrites the reference
     * without dismissing the old one.
     */
    AlertDialog alertDialog;

    @Inject
    public VoipCallHandler(SecureContextHelper secureContextHelper, FbSharedPreferences fbSharedPreferences, ChannelConnectivityTracker channelConnectivityTracker, WebrtcLoggingHandler webrtcLoggingHandler, WebrtcManager webrtcManager, DeviceConditionHelper deviceConditionHelper, VoipDiodeHandler voipDiodeHandler, @IsVoipWifiCallingOnly Provider<Boolean> provider, RtcWarningDialogExperimentController rtcWarningDialogExperimentController, @DefaultExecutorService ListeningExecutorService listeningExecutorService) {
        this.secureContextHelper = secureContextHelper;
        this.fbSharedPreferences = fbSharedPreferences;
        this.channelConnectivityTracker = channelConnectivityTracker;
        this.webrtcLoggingHandler = webrtcLoggingHandler;
        this.webrtcManager = webrtcManager;
        this.deviceConditionHelper = deviceConditionHelper;
        this.voipDiodeHandler = voipDiodeHandler;
        this.isVoipWifiCallingOnlyProvider = provider;
        this.rtcWarningDialogExperimentController = rtcWarningDialogExperimentController;
        this.listeningExecutorService = listeningExecutorService;
    }

    /**
     * A null message falls back to the generic unable-to-call text. The field is cleared from the
     * positive button's listener, not from a dismiss listener, so other ways of closing the dialog
     * leave the reference set.
     */
    public void showCallErrorDialog(Context context, String message) {
        if (message == null) {
            message = context.getString(R.string.webrtc_unable_call_generic_message);
        }
        this.alertDialog = ErrorDialogBuilder.forContext(context).setTitle(R.string.webrtc_unable_call_title).setMessage(message).setPositiveButtonListener(new OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                VoipCallHandler.this.alertDialog = null;
            }
        }).show();
    }

    /**
     * Overload with no cancel listener, so the cancel button only dismisses the dialog.
     */
    public void showStartCallDialog(Context context, UserKey userKey, String message, boolean isCallback, String trigger) {
        showStartCallDialog(context, userKey, message, isCallback, trigger, null);
    }

    /**
     * The positive button is labelled call back or call again, chosen by isCallback. It dismisses
     * the dialog and restarts through startCall with isVideoCall true, errorMsg null and videoId
     * 0. A null onClickListener is replaced by one that only dismisses.
     */
    public void showStartCallDialog(final Context context, final UserKey userKey, String message, boolean isCallback, final String trigger, OnClickListener onClickListener) {
        if (onClickListener == null) {
            onClickListener = new OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            };
        }
        // 17039360 is android.R.string.cancel
        this.alertDialog = new FbAlertDialogBuilder(context).setTitle(R.string.webrtc_start_call_title).setMessage(message).setPositiveButton(isCallback ? R.string.webrtc_call_back : R.string.webrtc_call_again, new OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Passing true matters because startCall places a call only on its isVideoCall
                // branch.
                VoipCallHandler.this.startCall(context, userKey, true, null, trigger, 0);
            }
        }).setNegativeButton(17039360, onClickListener).create();
        // The listener is set after create() and before show(), so the field is cleared however
        // the dialog closes.
        this.alertDialog.setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                VoipCallHandler.this.alertDialog = null;
            }
        });
        this.alertDialog.show();
    }

    /**
     * Reports the result as an outcome instead of throwing. Every UNABLE_TO_CALL path shows an
     * error dialog, except a null or non-Facebook key, which returns at once. The promo outcome
     * also returns without a dialog. The id is parsed with Long.parseLong, so a Facebook key with
     * a non-numeric id throws NumberFormatException.
     */
    public VoipCallHandler$StartCallOutcome startCall(Context context, UserKey userKey, boolean isVideoCall, String errorMsg, String callTrigger, long videoId) {
        long parseLong;
        if (userKey == null || userKey.getType() != User.Type.FACEBOOK) {
            return VoipCallHandler$StartCallOutcome.UNABLE_TO_CALL;
        }
        parseLong = Long.parseLong(userKey.getId());
        // When the promo applies but the interstitial does not show, the failure is logged and the
        // call goes on through the normal checks.
        if (this.voipDiodeHandler.shouldShowDiodePromo(callTrigger)) {
            if (this.voipDiodeHandler.shouldShowCallStartInterstitial(context)) {
                return VoipCallHandler$StartCallOutcome.SHOWED_MESSENGER_PROMO;
            }
            this.webrtcLoggingHandler.logPromoFailed(callTrigger);
        }
        // The Wi-Fi-only gate is checked before channel connectivity, so without Wi-Fi the
        // carrier-blocked message wins even when the channel is also down.
        if (this.isVoipWifiCallingOnlyProvider.get().booleanValue() && !this.deviceConditionHelper.isWifiConnected()) {
            showCallErrorDialog(context, context.getString(R.string.webrtc_incall_status_carrier_blocked));
            return VoipCallHandler$StartCallOutcome.UNABLE_TO_CALL;
        } else if (this.channelConnectivityTracker.isConnected()) {
            // With isVideoCall false no call is placed, and the dialog shows errorMsg, or the
            // generic message when errorMsg is null.
            if (isVideoCall) {
                NetworkInfo networkInfo = this.deviceConditionHelper.getActiveNetworkInfo();
                // A null NetworkInfo means there is no active network.
                if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                    showCallErrorDialog(context, context.getString(R.string.webrtc_unable_call_generic_message));
                    return VoipCallHandler$StartCallOutcome.UNABLE_TO_CALL;
                }
                Intent intent = new Intent(context, WebrtcIncallActivity.class);
                VoipCallHandler$StartCallOutcome startCallOutcome;
                // When a call already exists, only an in-progress call with this same peer is
                // accepted, and the intent then just reopens its UI. For example, with peer 42 in
                // progress, calling 42 gives SHOW_UI, while calling 7 shows the ongoing-call
                // error.
                if (this.webrtcManager.hasActiveCall()) {
                    if (!this.webrtcManager.isCallInProgress() || this.webrtcManager.getPeerId() != parseLong) {
                        showCallErrorDialog(context, context.getString(R.string.webrtc_unable_call_ongoing_call));
                        return VoipCallHandler$StartCallOutcome.UNABLE_TO_CALL;
                    }
                    intent.setAction("com.facebook.rtc.fbwebrtc.intent.action.SHOW_UI");
                } else {
                    // NO_HISTORY keeps the activity for a new call out of the back stack once the
                    // user leaves it.
                    intent.setAction("com.facebook.rtc.fbwebrtc.intent.action.CALL").addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                intent.putExtra("CONTACT_ID", parseLong);
                // The warning is considered only until the preference is set and only when
                // isPhoneAvailable reports a phone. Otherwise the call is placed directly.
                if (!this.fbSharedPreferences.getBoolean(WebrtcPrefKeys.DATA_RATE_WARNING_SHOWN, false) && isPhoneAvailable(context)) {
                    this.rtcWarningDialogExperimentController.resetExperiment();
                    // SHOWED_DATA_RATE_WARNING_DIALOG means the call now waits for the user's
                    // answer in the dialog; if showDialog is false the call starts right away.
                    if (this.rtcWarningDialogExperimentController.getConfig().showDialog) {
                        showFreeCallNotification(context, intent, parseLong, callTrigger, videoId);
                        startCallOutcome = VoipCallHandler$StartCallOutcome.SHOWED_DATA_RATE_WARNING_DIALOG;
                    } else {
                        placeCall(context, intent, parseLong, callTrigger, videoId);
                        startCallOutcome = VoipCallHandler$StartCallOutcome.CALL_STARTED;
                    }
                    return startCallOutcome;
                }
                placeCall(context, intent, parseLong, callTrigger, videoId);
                return VoipCallHandler$StartCallOutcome.CALL_STARTED;
            } else {
                showCallErrorDialog(context, errorMsg);
                return VoipCallHandler$StartCallOutcome.UNABLE_TO_CALL;
            }
        } else {
            // The disconnected push channel is reported to webrtcManager before the error is
            // shown.
            this.webrtcManager.handleChannelDisconnected();
            showCallErrorDialog(context, context.getString(R.string.webrtc_unable_call_generic_message));
            return VoipCallHandler$StartCallOutcome.UNABLE_TO_CALL;
        }
    }

    /**
     * Checks whether the device looks able to use a mobile network. Any RuntimeException from the
     * lookups counts as available: a null TelephonyManager, for example, throws
     * NullPointerException and yields true.
     */
    private boolean isPhoneAvailable(Context context) {
        boolean available;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            // A GSM phone needs a ready SIM; otherwise any telephony hardware counts
            available = telephonyManager.getPhoneType() == 1 ? telephonyManager.getSimState() == 5 : context.getPackageManager().hasSystemFeature("android.hardware.telephony");
        } catch (RuntimeException e) {
            available = true;
        }
        return available;
    }

    /**
     * Both buttons log the answer and call markWarningShown, so later startCall calls skip the
     * warning. Only the positive button places the call, using the intent and id that startCall
     * prepared. If the dialog closes without either button, for instance through
     * dismissAlertDialog, nothing is recorded and the warning can appear again.
     */
    private void showFreeCallNotification(final Context context, final Intent intent, final long contactId, final String trigger, final long videoId) {
        this.alertDialog = new FbAlertDialogBuilder(context).setTitle(R.string.webrtc_free_call_notification_title).setMessage(R.string.webrtc_free_call_notification_body).setPositiveButton(R.string.webrtc_free_call_call, new OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                VoipCallHandler.this.webrtcLoggingHandler.logDataRateWarningResponse(true);
                VoipCallHandler.this.placeCall(context, intent, contactId, trigger, videoId);
                VoipCallHandler.this.markWarningShown();
            }
        }).setNegativeButton(17039360, new OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                VoipCallHandler.this.webrtcLoggingHandler.logDataRateWarningResponse(false);
                VoipCallHandler.this.markWarningShown();
            }
        }).create();
        this.alertDialog.setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                VoipCallHandler.this.alertDialog = null;
            }
        });
        this.alertDialog.show();
    }

    /**
     * Queues prepareCall on the executor and then starts the activity on this thread without
     * waiting, so preparation and launch run at the same time. An empty trigger is sent as
     * "unknown". When the deep-link promo applies, its extras go on the intent and logCallStarted
     * is skipped.
     */
    final void placeCall(Context context, Intent intent, long contactId, String trigger, long videoId) {
        this.listeningExecutorService.execute(createWebrtcRunnable(contactId));
        if (StringUtil.isEmpty(trigger)) {
            trigger = "unknown";
        }
        intent.putExtra("trigger", trigger);
        if (this.voipDiodeHandler.shouldShowDeepLinkPromo()) {
            this.voipDiodeHandler.applyDeepLinkExtras(intent, videoId);
        } else {
            this.webrtcLoggingHandler.logCallStarted(trigger, videoId);
        }
        this.secureContextHelper.startFacebookActivity(intent, context);
    }

    /**
     * The runnable captures only the contact id, and its run() may execute after placeCall has
     * returned.
     */
    private Runnable createWebrtcRunnable(final long contactId) {
        return new Runnable() {
            public void run() {
                VoipCallHandler.this.webrtcManager.prepareCall(contactId);
            }
        };
    }

    public boolean isCallInProgress() {
        return this.webrtcManager.isCallInProgress();
    }

    /**
     * For dialogs that have a dismiss listener, dismissing here also clears the field.
     */
    public void dismissAlertDialog() {
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
        }
    }

    /**
     * Writes the flag that startCall checks. Once it is true, startCall goes straight to placeCall
     * without offering the warning.
     */
    final void markWarningShown() {
        this.fbSharedPreferences.edit().putBoolean(WebrtcPrefKeys.DATA_RATE_WARNING_SHOWN, true).commit();
    }

    /**
     * Wires the handler from the injector, using OrcaVoipDiodeHandler as the diode handler and the
     * Wi-Fi-only gatekeeper provider.
     */
    private static VoipCallHandler createInstance(InjectorLike injectorLike) {
        return new VoipCallHandler(DefaultSecureContextHelper.getInstance(injectorLike), injectorLike.getInstance(FbSharedPreferences.class), ChannelConnectivityTracker.getInstance(injectorLike), WebrtcLoggingHandler.getInstance(injectorLike), WebrtcManager.getInstance(injectorLike), DeviceConditionHelper.getInstance(injectorLike), OrcaVoipDiodeHandler.getInstance(injectorLike), Boolean_IsVoipWifiCallingOnlyGatekeeperAutoProvider.getProvider(injectorLike), RtcWarningDialogExperimentController.getInstance(injectorLike), ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injectorLike));
    }

    public static Lazy<VoipCallHandler> getLazy(InjectorLike injectorLike) {
        return new Provider_VoipCallHandler__com_facebook_rtc_fbwebrtc_VoipCallHandler__INJECTED_BY_TemplateInjector(injectorLike, true);
    }

    /**
     * The class lock covers both the check and the creation, so only one instance is built. A null
     * injector before creation returns null. The singleton scope is entered around construction,
     * and both scopes are restored in finally blocks even if construction throws.
     */
    public static VoipCallHandler getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (VoipCallHandler.class) {
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte savedScope = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(savedScope);
                }
            }
        }
        return instance;
    }
}
