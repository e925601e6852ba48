/*
 * Names the three throttling policy kinds; each constant carries a short lowercase string, which
 * toString returns in place of the constant name.
 */
package com.facebook.video.server;

public enum ThrottlingPolicyFactory$ThrottlingPolicyType {
    ZERO("zero"),
    BANDWIDTH("bandwidth"),
    VIDEO_BUFFER_MANAGER("vbm");
    
    public final String value;

    private ThrottlingPolicyFactory$ThrottlingPolicyType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
