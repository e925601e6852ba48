/*
 * Declares messaging preference keys as constants, each nested under one prefix key that extends
 * SharedPrefKeys.ROOT with "neue/".
 */
package com.facebook.messaging.prefs;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * Messaging preference keys.
 */
public class MessagingPrefKeys {
    /**
     * Declared first because static initializers run in textual order; every later key extends it,
     * and moving it below them would make them read it as null.
     */
    public static final PrefKey neuePrefix = SharedPrefKeys.ROOT.extend("neue/");
    public static final PrefKey confirmationCodeRequestTime = neuePrefix.extend("confirmation_code_request_time");
    public static final PrefKey phoneConfirmed = neuePrefix.extend("phone_confirmed");
    public static final PrefKey validatedPhonenumber = neuePrefix.extend("validated_phonenumber");
    public static final PrefKey validatedCountry = neuePrefix.extend("validated_country");
    public static final PrefKey prefillPhoneInfos = neuePrefix.extend("prefill_phone_infos");
    public static final PrefKey globalSearchabilityId = neuePrefix.extend("global_searchability_id");
    public static final PrefKey nuxVerCompleted = neuePrefix.extend("nux_ver_completed");
    public static final PrefKey hasLoggedAppInstall = neuePrefix.extend("has_logged_app_install");

    /**
     * A private constructor keeps this constants-only class from being instantiated elsewhere.
     */
    private MessagingPrefKeys() {
    }
}
