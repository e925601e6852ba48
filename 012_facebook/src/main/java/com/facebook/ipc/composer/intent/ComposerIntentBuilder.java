/*
 * Declares the two ways to make a composer Intent from a source type and target data: for a given
 * ViewerContext, or from extras that may be null.
 */
package com.facebook.ipc.composer.intent;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.ipc.composer.model.ComposerSourceType;

import javax.annotation.Nullable;

public interface ComposerIntentBuilder {
  Intent createIntentForViewerContext(ComposerSourceType sourceType,
      ComposerTargetData targetData, ViewerContext viewerContext);

  Intent createIntent(@Nullable Bundle extras, ComposerSourceType sourceType,
      ComposerTargetData targetData);
}
