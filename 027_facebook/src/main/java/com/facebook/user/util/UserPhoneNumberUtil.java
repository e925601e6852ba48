/*
 * Wraps phone-number parsing, validation and formatting for SMS address strings around one shared
 * instance. That instance holds a PhoneNumberUtil plus providers for the device ISO country code
 * and the logged-in user's phone number. Each public helper builds a new
 * UserPhoneNumberUtil$SmsAddress from this instance and the given address, then returns one answer
 * from it. The instance comes either from the injector through the constructor or from
 * getInstance, which builds it lazily at most once per process.
 */
package com.facebook.user.util;

import com.facebook.common.hardware.PhoneIsoCountryCode;
import com.facebook.common.hardware.String_PhoneIsoCountryCodeMethodAutoProvider;
import com.facebook.common.phonenumbers.PhoneNumberUtilMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.facebook.user.model.UserPhoneNumber;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Utility class for User Phone Numbers.
 */
@Singleton
public class UserPhoneNumberUtil {

    private static volatile UserPhoneNumberUtil INSTANCE;

    /**
     * These fields are package-visible rather than private, so code in this package, such as the
     * UserPhoneNumberUtil$SmsAddress built with this instance, can read them.
     */
    final PhoneNumberUtil phoneNumberUtil;
    /**
     * Both values are held as providers, so a value is fetched only when get() is called, not when
     * this singleton is built.
     */
    final Provider<String> phoneIsoCountryCodeProvider;
    final Provider<String> loggedInUserPhoneNumberProvider;

    private static UserPhoneNumberUtil create(InjectorLike injector) {
        return new UserPhoneNumberUtil(
                PhoneNumberUtilMethodAutoProvider.getInstance(injector),
                String_PhoneIsoCountryCodeMethodAutoProvider.getProvider(injector),
                String_LoggedInUserPhoneNumberMethodAutoProvider.getProvider(injector));
    }

    @Inject
    public UserPhoneNumberUtil(
            PhoneNumberUtil phoneUtil,
            @PhoneIsoCountryCode Provider<String> phoneIsoCountryCodeProvider,
            @LoggedInUserPhoneNumber Provider<String> loggedInUserPhoneNumberProvider) {
        this.phoneNumberUtil = phoneUtil;
        this.phoneIsoCountryCodeProvider = phoneIsoCountryCodeProvider;
        this.loggedInUserPhoneNumberProvider = loggedInUserPhoneNumberProvider;
    }

    /**
     * Double-checked locking on the volatile INSTANCE. The outer check skips the lock once the
     * instance is set, and the inner check stops two racing threads from both creating it. If
     * nothing is cached yet and the injector is null, this returns null.
     */
    public static UserPhoneNumberUtil getInstance(@Nullable InjectorLike injector) {
        // Created once, lazily, inside the singleton scope.
        if (INSTANCE == null) {
            synchronized (UserPhoneNumberUtil.class) {
                if (INSTANCE == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // Singleton scope and the injector's SingletonScope are entered in this order
                    // and exited in reverse in the finally blocks, so the scope stacks are
                    // restored even if create throws.
                    byte scope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack injectorThreadStack =
                                injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            // Dependencies come from the application injector, so the singleton
                            // never holds objects from a narrower scope.
                            INSTANCE = create(injector.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(scope);
                    }
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns a fresh wrapper on every call; nothing is cached between calls, so reuse the result
     * when several answers about one address are needed.
     */
    public final UserPhoneNumberUtil$SmsAddress getSmsAddress(String address) {
        return new UserPhoneNumberUtil$SmsAddress(this, address);
    }

    /**
     * This method and the two below each build their own SmsAddress, so nothing is shared between
     * separate calls.
     */
    public final boolean isValidNumber(String address) {
        return new UserPhoneNumberUtil$SmsAddress(this, address).isValidNumber();
    }

    public final String formatNumber(String address) {
        return new UserPhoneNumberUtil$SmsAddress(this, address).getFormattedNumber();
    }

    public final UserPhoneNumber getUserPhoneNumber(String address, int type) {
        return new UserPhoneNumberUtil$SmsAddress(this, address).toUserPhoneNumber(type);
    }
}
