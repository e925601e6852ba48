/*
 * Watches the telephony state during a webrtc call. Ringing, idle and off-hook states of a regular
 * phone call are logged as received, declined or accepted, and answering one ends the webrtc call
 * as client-interrupted. Signal strength changes are read through a reflected method and passed on
 * to the webrtc manager.
 */
package com.facebook.rtc.fbwebrtc;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import com.facebook.webrtc.IWebrtcUiInterface$EndCallReason;

class WebrtcUiHandler$22 extends PhoneStateListener {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$22(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        long callId = this.handler.webrtcManager.getCallId();
        // 1: ringing, 0: idle, otherwise off-hook
        if (state == 1) {
            this.handler.pstnCallRinging = true;
            this.handler.webrtcManager.logCallAction(callId, this.handler.peerId, "pstn_call", "received");
        } else if (state == 0) {
            // Idle after ringing with no off-hook in between means the phone call went unanswered,
            // so it is logged as declined once and the flag is cleared.
            if (this.handler.pstnCallRinging) {
                this.handler.webrtcManager.logCallAction(callId, this.handler.peerId, "pstn_call", "declined");
                this.handler.pstnCallRinging = false;
            }
        } else {
            this.handler.webrtcManager.logCallAction(callId, this.handler.peerId, "pstn_call", "accepted");
            this.handler.pstnCallRinging = false;
            this.handler.webrtcManager.endCall(IWebrtcUiInterface$EndCallReason.CallEndClientInterrupted);
        }
        super.onCallStateChanged(state, phoneNumber);
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // A level of -1 is passed on when the signal object or the reflected method is missing, or
        // when the reflective call throws.
        int level = -1;
        if (!(signalStrength == null || this.handler.signalLevelMethod == null)) {
            try {
                level = ((Integer) this.handler.signalLevelMethod.invoke(signalStrength, new Object[0])).intValue();
            } catch (Exception e) {
            }
        }
        this.handler.webrtcManager.setSignalStrength(level);
    }
}
