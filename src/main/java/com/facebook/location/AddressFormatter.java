package com.facebook.location;

import android.text.TextUtils;

import com.facebook.inject.InjectorLike;
import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Turns a resolved place into one line of text, smallest part first ("Mission, San Francisco,
 * CA, United States").
 */
public class AddressFormatter {

  public static AddressFormatter getInstance(InjectorLike injector) {
    return new AddressFormatter();
  }

  @Inject
  public AddressFormatter() {
  }

  /**
   * @param homeCountryCode the country of the reader; a place in it is shown without its country.
   *     Null shows the country always.
   */
  public String format(GeolocationInfo info, @Nullable String homeCountryCode) {
    List<String> parts = new ArrayList<>();
    addPart(parts, info.neighborhood);
    addPart(parts, info.city);
    addPart(parts, info.state);
    if (homeCountryCode == null || !homeCountryCode.equalsIgnoreCase(info.countryCode)) {
      addPart(parts, info.country);
    }
    return Joiner.on(", ").join(parts);
  }

  private static void addPart(List<String> parts, @Nullable String part) {
    if (!TextUtils.isEmpty(part) && !parts.contains(part)) {
      parts.add(part);
    }
  }
}
