package com.facebook.user.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.user.model.UserPhoneNumber;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The phone number util, as the contacts module installs it, reads an SMS address as a number of
 * the SIM's country: it normalises it to E.164 and formats it as written in that country.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.facebook.user")
public class UserPhoneNumberUtilTest {

  @Test
  public void smsAddressIsReadAsANumberOfTheSimCountry() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
        .setSimCountryIso("gb");
    FbInjector injector = FbInjectorImpl.create(app,
        ImmutableList.<Class<? extends Module>>of(UserPhoneNumberUtilModule.class));
    UserPhoneNumberUtil util = injector.getInstance(UserPhoneNumberUtil.class);

    UserPhoneNumber local = util.getUserPhoneNumber(
        "020-7946 0018", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
    assertEquals("+442079460018", local.getUniversalNumber());
    assertEquals("020 7946 0018", local.getDisplayNumber());
    assertEquals(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, local.getAndroidType());

    // A number of another country keeps its country code when shown.
    assertEquals("+1 650-253-0000", util.formatNumber("+16502530000"));

    // An e-mail address (SMS to e-mail) and a number too short for the country are no valid
    // numbers and stay as given.
    assertFalse(util.isValidNumber("someone@example.com"));
    assertEquals("someone@example.com", util.formatNumber("someone@example.com"));
    assertFalse(util.isValidNumber("020 79"));
    assertTrue(util.isValidNumber("+16502530000"));
  }
}
