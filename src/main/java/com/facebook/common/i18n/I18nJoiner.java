/*
 * Picks a separator from the locale's language at construction and joins items in iteration order.
 * The no-argument constructor reads the default locale once, so a later locale change does not
 * alter an existing joiner, including the shared one.
 */
package com.facebook.common.i18n;

import com.facebook.inject.InjectorLike;

import java.util.Iterator;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Joins names into one list in the way of the user's language: "Ann, Bob, Cid", or with the
 * ideographic comma in Chinese and Japanese.
 */
@Singleton
public class I18nJoiner {
  private static I18nJoiner sInstance;

  private final char mSeparatorChar;
  private final String mSeparator;

  @Inject
  public I18nJoiner() {
    this(Locale.getDefault());
  }

  public I18nJoiner(Locale locale) {
    String language = locale.getLanguage();
    // Chinese and Japanese get no space; other languages get ", ", while getSeparatorChar returns
    // only the comma.
    if ("ja".equals(language) || "zh".equals(language)) {
      mSeparatorChar = '\u3001';
      mSeparator = "\u3001";
    } else {
      mSeparatorChar = ',';
      mSeparator = ", ";
    }
  }

  public static I18nJoiner getInstance(InjectorLike injector) {
    synchronized (I18nJoiner.class) {
      if (sInstance == null) {
        sInstance = new I18nJoiner();
      }
      return sInstance;
    }
  }

  public char getSeparatorChar() {
    return mSeparatorChar;
  }

  public String getSeparator() {
    return mSeparator;
  }

  public String join(Iterable<?> parts) {
    StringBuilder sb = new StringBuilder();
    Iterator<?> iterator = parts.iterator();
    // The separator goes only between items, so one item gives no separator and no items give an
    // empty string.
    while (iterator.hasNext()) {
      sb.append(iterator.next());
      if (iterator.hasNext()) {
        sb.append(mSeparator);
      }
    }
    return sb.toString();
  }
}
