/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.rtc.fbwebrtc.abtest;

class WebrtcThreadListExperiment$1 {
}
