package com.facebook.user.util;

import com.facebook.user.model.UserPhoneNumber;
import com.google.common.base.Strings;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * An address that an SMS goes to, as the user typed or the phone stored it: parsed as a phone
 * number of the phone's country (or, where the phone gives none, of the country of the user's own
 * number). An address that doesn't parse (an email address, a short code with letters) stays as
 * given.
 */
public class UserPhoneNumberUtil$SmsAddress {

  /** The region libphonenumber takes for "unknown": only numbers written with a + parse. */
  private static final String UNKNOWN_REGION = "ZZ";

  private final UserPhoneNumberUtil util;
  private final String address;
  private final String region;
  @Nullable private final Phonenumber.PhoneNumber phoneNumber;

  public UserPhoneNumberUtil$SmsAddress(UserPhoneNumberUtil util, String address) {
    this.util = util;
    this.address = address;
    this.region = defaultRegion(util);
    this.phoneNumber = parse(util.phoneNumberUtil, address, region);
  }

  private static String defaultRegion(UserPhoneNumberUtil util) {
    String country = util.phoneIsoCountryCodeProvider.get();
    if (!Strings.isNullOrEmpty(country)) {
      return country.toUpperCase(Locale.US);
    }
    Phonenumber.PhoneNumber own =
        parse(util.phoneNumberUtil, util.loggedInUserPhoneNumberProvider.get(), UNKNOWN_REGION);
    if (own != null) {
      String ownRegion = util.phoneNumberUtil.getRegionCodeForNumber(own);
      if (ownRegion != null) {
        return ownRegion;
      }
    }
    return UNKNOWN_REGION;
  }

  @Nullable
  private static Phonenumber.PhoneNumber parse(
      PhoneNumberUtil phoneNumberUtil, @Nullable String address, String region) {
    if (Strings.isNullOrEmpty(address) || address.indexOf('@') >= 0) {
      return null;
    }
    try {
      return phoneNumberUtil.parse(address, region);
    } catch (NumberParseException e) {
      return null;
    }
  }

  public boolean isValidNumber() {
    return phoneNumber != null && util.phoneNumberUtil.isValidNumber(phoneNumber);
  }

  /**
   * The number as a person of the phone's country writes it: in national form when it is of that
   * country, else in international form; an address that is no valid number, as given.
   */
  public String getFormattedNumber() {
    if (!isValidNumber()) {
      return address;
    }
    PhoneNumberUtil.PhoneNumberFormat format =
        region.equals(util.phoneNumberUtil.getRegionCodeForNumber(phoneNumber))
            ? PhoneNumberUtil.PhoneNumberFormat.NATIONAL
            : PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL;
    return util.phoneNumberUtil.format(phoneNumber, format);
  }

  /**
   * The number in E.164 form ("+14155550123"); an address that is no valid number, as given.
   */
  private String getNormalizedNumber() {
    if (!isValidNumber()) {
      return address;
    }
    return util.phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
  }

  public UserPhoneNumber toUserPhoneNumber(int type) {
    return new UserPhoneNumber(getFormattedNumber(), getNormalizedNumber(), type);
  }
}
