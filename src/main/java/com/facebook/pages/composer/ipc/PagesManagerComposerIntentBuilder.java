/*
 * Builds intents that start ComposerActivity, each carrying a source type and target data under
 * ComposerIntentChecker's keys. createIntentForViewerContext builds on createIntent with no
 * extras, then adds the viewer context only when one is given. getInstance and the lazy wrapper
 * take the Context from an injector. The lazy wrapper builds its builder on the first get and
 * reuses it afterwards.
 */
package com.facebook.pages.composer.ipc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.composer.activity.ComposerActivity;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ipc.composer.intent.ComposerIntentBuilder;
import com.facebook.ipc.composer.intent.ComposerIntentChecker;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerSourceType;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Builds the intents that open ComposerActivity for a source and a target. A viewer context (a
 * page the viewer acts as) goes along as the overridden viewer context.
 */
public class PagesManagerComposerIntentBuilder implements ComposerIntentBuilder {
  /**
   * Key under which createIntentForViewerContext stores the viewer context; intents built without
   * a viewer context lack it.
   */
  static final String EXTRA_OVERRIDDEN_VIEWER_CONTEXT =
      "com.facebook.orca.auth.OVERRIDDEN_VIEWER_CONTEXT";

  /**
   * Context every intent is built against; new Intent(context, ComposerActivity.class) takes the
   * target's package from it.
   */
  private final Context context;

  @Inject
  public PagesManagerComposerIntentBuilder(Context context) {
    this.context = context;
  }

  public static PagesManagerComposerIntentBuilder getInstance(InjectorLike injector) {
    return new PagesManagerComposerIntentBuilder(injector.getInstance(Context.class));
  }

  public static Lazy<ComposerIntentBuilder> getLazyComposerIntentBuilder(
      final InjectorLike injector) {
    // get is synchronized, so concurrent first calls build one builder; later calls return it
    // without asking the injector again.
    return new Lazy<ComposerIntentBuilder>() {
      private ComposerIntentBuilder value;

      @Override
      public synchronized ComposerIntentBuilder get() {
        if (value == null) {
          value = getInstance(injector);
        }
        return value;
      }
    };
  }

  @Override
  public Intent createIntentForViewerContext(ComposerSourceType sourceType,
      ComposerTargetData targetData, @Nullable ViewerContext viewerContext) {
    Intent intent = createIntent(null, sourceType, targetData);
    if (viewerContext != null) {
      intent.putExtra(EXTRA_OVERRIDDEN_VIEWER_CONTEXT, viewerContext);
    }
    return intent;
  }

  @Override
  public Intent createIntent(@Nullable Bundle extras, ComposerSourceType sourceType,
      ComposerTargetData targetData) {
    Intent intent = new Intent(context, ComposerActivity.class);
    if (extras != null) {
      intent.putExtras(extras);
    }
    // Source type and target data are put after the caller's extras, so they replace any
    // same-keyed entries those extras held.
    return intent
        .putExtra(ComposerIntentChecker.EXTRA_SOURCE_TYPE, sourceType)
        .putExtra(ComposerIntentChecker.EXTRA_TARGET_DATA, targetData);
  }
}
