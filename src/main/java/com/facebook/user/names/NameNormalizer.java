package com.facebook.user.names;

import com.facebook.inject.InjectorLike;

import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Lower-cases a name and drops its accents, so "Émile" and "emile" match.
 */
@Singleton
public class NameNormalizer implements Normalizer {

  private static final Pattern COMBINING_MARKS = Pattern.compile("\\p{M}+");
  private static final NameNormalizer INSTANCE = new NameNormalizer();

  @Inject
  public NameNormalizer() {
  }

  /**
   * The normalizer keeps no state, so one serves the whole app.
   */
  public static NameNormalizer getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public String normalize(String text) {
    if (text == null) {
      return null;
    }
    String decomposed = java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD);
    return COMBINING_MARKS.matcher(decomposed).replaceAll("").toLowerCase(Locale.ROOT);
  }
}
