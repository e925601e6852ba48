package com.facebook.ipc.composer.intent;

import android.content.Intent;

import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.TargetType;

import javax.inject.Inject;

/**
 * Brings the intents that open the composer to one form and checks them. An intent names where it
 * was opened from and the target of the post; one opened from a page link names only the page,
 * which then becomes the target.
 */
public class ComposerIntentChecker {
  public static final String EXTRA_SOURCE_TYPE = "extra_composer_source_type";
  public static final String EXTRA_TARGET_DATA = "extra_composer_target_data";
  /** The page id a page's composer link carries. */
  public static final String EXTRA_PAGE_ID = "com.facebook.katana.profile.id";

  @Inject
  public ComposerIntentChecker() {
  }

  public static ComposerIntentChecker getInstance(InjectorLike injector) {
    return new ComposerIntentChecker();
  }

  /**
   * A copy of the intent with a source type and a target: a page id becomes a page target, and an
   * intent without a target posts to the viewer's own timeline.
   */
  public Intent normalize(Intent intent) {
    Intent normalized = new Intent(intent);
    if (!normalized.hasExtra(EXTRA_SOURCE_TYPE)) {
      normalized.putExtra(EXTRA_SOURCE_TYPE,
          normalized.hasExtra(EXTRA_PAGE_ID) ? ComposerSourceType.PAGE : ComposerSourceType.UNKNOWN);
    }
    if (!normalized.hasExtra(EXTRA_TARGET_DATA)) {
      ComposerTargetData targetData = normalized.hasExtra(EXTRA_PAGE_ID)
          ? new ComposerTargetData.Builder(
              Long.parseLong(normalized.getStringExtra(EXTRA_PAGE_ID)), TargetType.PAGE).build()
          : new ComposerTargetData.Builder().build();
      normalized.putExtra(EXTRA_TARGET_DATA, targetData);
    }
    return normalized;
  }

  /** Where the composer was opened from, as analytics names it. */
  public String getComposerSource(Intent intent) {
    ComposerSourceType sourceType =
        (ComposerSourceType) intent.getSerializableExtra(EXTRA_SOURCE_TYPE);
    return (sourceType == null ? ComposerSourceType.UNKNOWN : sourceType).name().toLowerCase();
  }

  /** Fails for an intent the composer can't open: one without a source type or a target. */
  public void validate(Intent intent) {
    if (!(intent.getSerializableExtra(EXTRA_SOURCE_TYPE) instanceof ComposerSourceType)) {
      throw new IllegalArgumentException("The composer intent has no source type");
    }
    if (!(intent.getParcelableExtra(EXTRA_TARGET_DATA) instanceof ComposerTargetData)) {
      throw new IllegalArgumentException("The composer intent has no target");
    }
  }
}
