package com.facebook.rtc.fbwebrtc.abtest;

/* synthetic */ class RtcWarningDialogExperiment$1 {
}
