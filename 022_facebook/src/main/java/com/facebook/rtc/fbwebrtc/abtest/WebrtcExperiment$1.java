package com.facebook.rtc.fbwebrtc.abtest;

/* synthetic */ class WebrtcExperiment$1 {
}
