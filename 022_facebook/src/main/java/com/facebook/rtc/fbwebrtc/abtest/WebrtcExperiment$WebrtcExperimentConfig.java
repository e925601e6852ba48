/*
 * Reads typed values from a QuickExperimentInfo whose parameters are strings, with getters that
 * name the timeout and retry settings and their defaults. A null info makes every getter return
 * its default.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.google.common.base.Optional;

public class WebrtcExperiment$WebrtcExperimentConfig {
    private QuickExperimentInfo info;

    /**
     * A present value that is not a valid integer makes Integer.parseInt throw
     * NumberFormatException instead of returning the default.
     */
    public int getInt(String key, int defaultValue) {
        if (this.info != null) {
            Optional<String> stringValueOptional = this.info.getParameter(key);
            if (stringValueOptional.isPresent()) {
                return Integer.parseInt(stringValueOptional.get());
            }
        }
        return defaultValue;
    }

    /**
     * Exact true/1 and false/0 are tried first, then any letter case of true or false. For example
     * TRUE gives true, while yes falls through to the default.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        if (this.info != null) {
            Optional<String> stringValueOptional = this.info.getParameter(key);
            if (stringValueOptional.isPresent()) {
                String value = stringValueOptional.get();
                if ("true".equals(value) || "1".equals(value)) {
                    return true;
                }
                if ("false".equals(value) || "0".equals(value)) {
                    return false;
                }
                if ("true".equalsIgnoreCase(value)) {
                    return true;
                }
                if ("false".equalsIgnoreCase(value)) {
                    return false;
                }
            }
        }
        return defaultValue;
    }

    WebrtcExperiment$WebrtcExperimentConfig(QuickExperimentInfo info) {
        this.info = info;
    }

    /**
     * With no webrtc_ack_timeout_milli parameter this is 7500.
     */
    public int getAckTimeoutMilli() {
        return getInt("webrtc_ack_timeout_milli", 7500);
    }

    /**
     * With no webrtc_number_retries_on_error parameter this is 0.
     */
    public int getNumberRetriesOnError() {
        return getInt("webrtc_number_retries_on_error", 0);
    }

    public int getTurnReaderConnectTimeoutMilli() {
        return getInt("turn_reader_connect_timeout_milli", 20000);
    }

    public int getTurnReaderReadTimeoutMilli() {
        return getInt("turn_reader_read_timeout_milli", 20000);
    }
}
