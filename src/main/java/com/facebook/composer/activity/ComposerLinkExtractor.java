package com.facebook.composer.activity;

import android.util.Patterns;

import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.google.common.collect.ImmutableSet;

import java.util.regex.Matcher;

import javax.annotation.Nullable;

/** Finds the first link typed into the composer's text, to share it with a preview. */
class ComposerLinkExtractor {

  /**
   * The share params for the first link of the text, or null when the text has no new link: none
   * at all, the one already shared, or one the user removed before.
   */
  @Nullable
  ComposerShareParams extractShareParams(
      String text, @Nullable String currentLink, ImmutableSet<String> removedUrls) {
    Matcher matcher = Patterns.WEB_URL.matcher(text);
    while (matcher.find()) {
      String link = matcher.group();
      if (removedUrls.contains(link)) {
        continue;
      }
      if (link.equals(currentLink)) {
        return null;
      }
      return new ComposerShareParams.Builder().setLink(link).build();
    }
    return null;
  }
}
