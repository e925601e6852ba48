package com.facebook.tagging.model;

import android.net.Uri;

import com.facebook.common.locale.LocaleMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.Name;
import com.facebook.user.names.Normalizer;

import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class TaggingProfiles {

  private final Locale locale;
  private final Normalizer normalizer;

  private static final Pattern WHITESPACE_PATTERN = Pattern.compile(" +");

  @Inject
  public TaggingProfiles(Locale locale, Normalizer normalizer) {
    this.locale = locale;
    this.normalizer = normalizer;
  }

  public static TaggingProfiles getInstance(InjectorLike injector) {
    return new TaggingProfiles(
        LocaleMethodAutoProvider.getInstance(injector), injector.getInstance(Normalizer.class));
  }

  public TaggingProfile createProfile(
      Name name, long id, String restUrl, TaggingProfile.Type type) {
    // pageTypeDisplayName defaults to null. restUrl is passed on as the profile image URL.
    return createProfile(name, id, restUrl, type, null);
  }

  public TaggingProfile createProfile(
      Name name, long id, String profileImageUrl, TaggingProfile.Type type, String pageTypeDisplayName) {
    // Lowercasing uses the injected locale, not the default one, and the lowercase and normalized
    // forms are both stored on the profile.
    String lowercase = name.getDisplayName().toLowerCase(locale);
    String normalized = normalizer.normalize(lowercase);
    String sanitizedProfileImageUrl = sanitizeUrl(profileImageUrl);
    return new TaggingProfile(
        name,
        id,
        sanitizedProfileImageUrl,
        type,
        pageTypeDisplayName,
        lowercase,
        normalized);
  }

  /**
   * Null and relative URLs become null. Only a URL with a scheme is kept, e.g. "/pic.jpg" gives
   * null.
   */
  private String sanitizeUrl(String urlString) {
    String sanitized = null;
    if (urlString != null) {
      Uri parsed = Uri.parse(urlString);
      if (parsed.isAbsolute()) {
        // Only absolute URLs are kept
        sanitized = urlString;
      }
    }
    return sanitized;
  }
}
