/*
 * Feeds a status bar for an ongoing call. It reports whether a call is active, builds the status
 * text and reopens the in-call screen, reading all call state from WebrtcUiHandler. It stores no
 * call state of its own, so each method reflects the values at the moment it is called. The
 * injected context is used both for string lookups and for starting the activity.
 */
package com.facebook.rtc.fbwebrtc;

import android.content.Context;
import android.content.Intent;

import com.facebook.R;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.rtc.activities.WebrtcIncallActivity;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VoipStatusHandler {
    private static VoipStatusHandler instance;
    private Context context;
    private WebrtcUiHandler webrtcUiHandler;
    private SecureContextHelper secureContextHelper;

    private static VoipStatusHandler createInstance(InjectorLike injectorLike) {
        return new VoipStatusHandler(injectorLike.getInstance(Context.class), WebrtcUiHandler.getInstance(injectorLike), DefaultSecureContextHelper.getInstance(injectorLike));
    }

    public boolean isCallActive() {
        // Any call state other than 0 counts as active.
        return this.webrtcUiHandler.getCallState() != 0;
    }

    /**
     * The order of checks matters. A nonzero connected time wins, so once connected the call shows
     * its duration even if isRinging is still true. Before that, ringing is checked, and anything
     * else reads as connecting. The chosen text is then formatted into the status bar template.
     */
    public String getStatusText() {
        String status;
        if (this.webrtcUiHandler.getConnectedTime() != 0) {
            status = this.webrtcUiHandler.getCallDurationText();
        } else if (this.webrtcUiHandler.isRinging()) {
            status = this.context.getString(R.string.webrtc_incall_status_ringing);
        } else {
            status = this.context.getString(R.string.webrtc_incall_status_connecting);
        }
        return this.context.getString(R.string.webrtc_call_status_bar_text, new Object[]{status});
    }

    public void launchIncallActivity() {
        Intent intent = new Intent(this.context, WebrtcIncallActivity.class);
        intent.setAction("com.facebook.rtc.fbwebrtc.intent.action.SHOW_UI");
        // NEW_TASK is needed because the activity can be started from a context that is not an
        // activity, such as the injected context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // SHOW_UI with the peer id reopens the current call's screen, the same action startCall
        // uses for a call already in progress with that peer.
        intent.putExtra("CONTACT_ID", this.webrtcUiHandler.getPeerId());
        this.secureContextHelper.startFacebookActivity(intent, this.context);
    }

    @Inject
    public VoipStatusHandler(Context context, WebrtcUiHandler webrtcUiHandler, SecureContextHelper secureContextHelper) {
        this.context = context;
        this.webrtcUiHandler = webrtcUiHandler;
        this.secureContextHelper = secureContextHelper;
    }

    public static Lazy<VoipStatusHandler> getLazy(InjectorLike injectorLike) {
        return new Provider_VoipStatusHandler__com_facebook_rtc_fbwebrtc_VoipStatusHandler__INJECTED_BY_TemplateInjector(injectorLike, true);
    }

    /**
     * Returns null when called with a null injector before the singleton exists.
     */
    public static VoipStatusHandler getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (VoipStatusHandler.class) {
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
