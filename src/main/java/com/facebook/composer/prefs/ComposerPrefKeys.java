package com.facebook.composer.prefs;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * The shared preferences of the composer: whether a draft is saved, and which tips and hints the
 * user has already seen.
 */
public final class ComposerPrefKeys {

  public static final PrefKey ROOT = SharedPrefKeys.ROOT.extend("composer/");

  public static final PrefKey DRAFT_SAVED = ROOT.extend("draft_saved");
  public static final PrefKey AUTO_ENHANCE_PHOTO_TIP = ROOT.extend("auto_enhance_photo_tip");
  public static final PrefKey AUDIENCE_TAG_EXPANSION_TIP = ROOT.extend("audience_tag_expansion_tip");
  public static final PrefKey UNDERWOOD_HINT_SHOWN = ROOT.extend("underwood_hint_shown");
  public static final PrefKey AUDIENCE_FIXED_PRIVACY_BUBBLE =
      ROOT.extend("audience_fixed_privacy_bubble");

  private ComposerPrefKeys() {
  }
}
