/*
 * During a call, handles a broadcast whose integer "state" extra marks a headset as plugged (above
 * 0) or unplugged. A plugged headset routes audio to the earpiece. On unplug, the speaker comes
 * back if it was on before or is preferred. After refreshing the UI, the resulting route is
 * reported to the webrtc manager.
 */
package com.facebook.rtc.fbwebrtc;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.webrtc.IWebrtcUiInterface$AudioOutputRoute;

class WebrtcUiHandler$3 implements ActionReceiver {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$3(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    public void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiverLike) {
        if (this.handler.isInCall()) {
            boolean plugged;
            WebrtcUiHandler webrtcUiHandler = this.handler;
            if (intent.getIntExtra("state", 0) > 0) {
                plugged = true;
            } else {
                plugged = false;
            }
            webrtcUiHandler.wiredHeadsetPlugged = plugged;
            if (this.handler.wiredHeadsetPlugged) {
                // Saving the speaker state before forcing the earpiece lets an unplug restore it;
                // for example, speaker on, then plug in, then unplug returns to speakerphone.
                this.handler.speakerOnBeforeHeadset = this.handler.speakerOn;
                this.handler.setAudioOutput(WebrtcUiHandler$AudioOutput.EARPIECE);
            } else if (this.handler.speakerOnBeforeHeadset || this.handler.speakerPreferred) {
                this.handler.setAudioOutput(WebrtcUiHandler$AudioOutput.SPEAKERPHONE);
            } else {
                this.handler.setAudioOutput(WebrtcUiHandler$AudioOutput.EARPIECE);
            }
            this.handler.refreshUi();
            // The route is read back from the audio manager rather than taken from the branch
            // above: speakerphone wins, then a nonzero state means headset, otherwise earpiece.
            IWebrtcUiInterface$AudioOutputRoute audioOutputRoute = IWebrtcUiInterface$AudioOutputRoute.AudioOutputRouteEarpiece;
            if (this.handler.audioManager.isSpeakerphoneOn()) {
                audioOutputRoute = IWebrtcUiInterface$AudioOutputRoute.AudioOutputRouteSpeakerphone;
            } else if (intent.getIntExtra("state", 0) != 0) {
                audioOutputRoute = IWebrtcUiInterface$AudioOutputRoute.AudioOutputRouteHeadset;
            }
            this.handler.webrtcManager.setAudioOutputRoute(audioOutputRoute);
        }
    }
}
