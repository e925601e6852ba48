package com.facebook.rtc.fbwebrtc.abtest;

/* synthetic */ class WebrtcAudioOptionExperiment$1 {
}
