/*
 * Maps experiment string values to transition states. Each constant's toString returns its
 * lower-case string, and fromString does the reverse lookup.
 */
package com.facebook.privacy.abtest;

import com.google.common.base.Objects;

public enum DefaultPrivacyTransitionQuickExperiment$Config$DefaultTransitionState {
    SHOW_IF_ELIGIBLE("enabled"),
    HOLDOUT("holdout"),
    DO_NOT_SHOW("disabled");
    
    private final String name;

    private DefaultPrivacyTransitionQuickExperiment$Config$DefaultTransitionState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Any value that matches no constant yields DO_NOT_SHOW, and so does null. For example,
     * "holdout" gives HOLDOUT, but "HOLDOUT" gives DO_NOT_SHOW because the comparison is
     * case-sensitive.
     */
    public static DefaultPrivacyTransitionQuickExperiment$Config$DefaultTransitionState fromString(String value) {
        for (DefaultPrivacyTransitionQuickExperiment$Config$DefaultTransitionState state : values()) {
            if (Objects.equal(state.toString(), value)) {
                return state;
            }
        }
        return DO_NOT_SHOW;
    }
}
