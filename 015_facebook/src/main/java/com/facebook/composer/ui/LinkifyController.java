package com.facebook.composer.ui;

import com.facebook.ipc.composer.intent.ComposerShareParams;

import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Detects links in a CharSequence and passes each link that has not been handled yet to the
 * share preview fragment as the current link. While the current link has not been handled,
 * no new links are detected.
 */
public class LinkifyController {
  private final SharePreviewFragment fragment;

  HashSet<String> handledLinks = new HashSet<String>();

  String currentLink;

  /**
   * Optional scheme or leading word with a dot, one or more dotted labels, a final label of 2 to 4
   * characters, and an optional path.
   */
  private static final Pattern URL_PATTERN = Pattern.compile(
      "(?:https?:\\/\\/|\\w+\\.)?"
          + "([\\-\\w]+\\.)+[\\-\\w]{2,4}(\\/[\\-\\w\\.\\/%\\?\\=\\+&]+)?\\b");

  public LinkifyController(SharePreviewFragment fragment) {
    this.fragment = fragment;
    this.fragment.setComposerShareListener(true,
        new SharePreviewFragment.ComposerShareListener() {
          @Override
          public void onShareResult(boolean successful) {
            if (successful) {
              // A failed share leaves currentLink unhandled, and detectLinks stays blocked on it.
              handledLinks.add(currentLink);
            }
          }
        }
    );
  }

  public String getCurrentLink() {
    return currentLink;
  }

  public void detectLinks(CharSequence text) {
    if ((currentLink != null) && !handledLinks.contains(currentLink)) {
      return; // current link has not been handled yet
    }
    Matcher matcher = URL_PATTERN.matcher(text);
    // The first unhandled match is sent to the fragment and becomes currentLink.
    while (matcher.find()) {
      String key = matcher.group();

      if (!handledLinks.contains(key)) { // and we haven't handled it
        currentLink = key;

        ComposerShareParams params = new ComposerShareParams.Builder().
            setLink(currentLink).
            build();
        fragment.setShareParams(params);
        break;
      }
    }
  }
}
