/*
 * Defines the preference keys used by the messaging code. Each key is built by extending one
 * shared prefix, which is itself an extension of the shared root key, so every key sits under a
 * single namespace.
 */
package com.facebook.messaging.prefs;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

public class MessagingPrefKeys {
    /**
     * Every other key in this class is built from this one, so changing it changes the full path
     * of all of them.
     */
    public static final PrefKey PREFIX = SharedPrefKeys.ROOT.extend("neue/");
    public static final PrefKey CONFIRMATION_CODE_REQUEST_TIME = PREFIX.extend("confirmation_code_request_time");
    public static final PrefKey PHONE_CONFIRMED = PREFIX.extend("phone_confirmed");
    public static final PrefKey VALIDATED_PHONE_NUMBER = PREFIX.extend("validated_phonenumber");
    public static final PrefKey VALIDATED_COUNTRY = PREFIX.extend("validated_country");
    public static final PrefKey PREFILL_PHONE_INFOS = PREFIX.extend("prefill_phone_infos");
    public static final PrefKey GLOBAL_SEARCHABILITY_ID = PREFIX.extend("global_searchability_id");
    public static final PrefKey NUX_VERSION_COMPLETED = PREFIX.extend("nux_ver_completed");
    public static final PrefKey HAS_LOGGED_APP_INSTALL = PREFIX.extend("has_logged_app_install");
    /**
     * This key and the next hold separate values for platform replies, the key and the IV, under
     * two distinct paths.
     */
    public static final PrefKey PLATFORM_REPLY_CRYPTO_KEY = PREFIX.extend("platform_reply_crypto_key");
    public static final PrefKey PLATFORM_REPLY_IV_CRYPTO_KEY = PREFIX.extend("platform_reply_iv_crypto_key");
    /**
     * The next two keys sit with this one for the platform reply dialog state; the wait interval
     * is counted in days.
     */
    public static final PrefKey PLATFORM_USER_ACCEPTED_REPLY_DIALOG = PREFIX.extend("platform_user_accepted_reply_dialog_key");
    public static final PrefKey PLATFORM_LAST_TIME_REPLY_DIALOG_SEEN = PREFIX.extend("platform_last_time_reply_dialog_seen");
    public static final PrefKey PLATFORM_SHOW_REPLY_DIALOG_WAIT_INTERVAL_DAYS = PREFIX.extend("platform_show_reply_dialog_wait_interval_days");

    /**
     * A private constructor that nothing in the class calls, so the class is never instantiated
     * and only serves as a holder of constants.
     */
    private MessagingPrefKeys() {
    }
}
