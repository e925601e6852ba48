package com.facebook.composer.metatext;

import android.text.SpannableStringBuilder;

/**
 * Builds the composer's meta text (who is tagged, where, what the user is doing) from the
 * params.
 */
public interface MetaTextBuilder {
  SpannableStringBuilder build(MetaTextBuilder$Params params);
}
