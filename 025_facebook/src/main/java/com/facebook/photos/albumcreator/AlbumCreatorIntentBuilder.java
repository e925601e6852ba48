/*
 * Chooses which screen opens for creating an album. When the new-album-creator gate resolves to
 * YES, the intent targets AlbumCreatorActivity and carries the album creator source as a string;
 * otherwise the composer intent builder produces the intent. Both dependencies are lazy, so the
 * gate and the composer builder are only resolved when createIntent runs. Either way, a non-null
 * viewer context is attached as an extra.
 */
package com.facebook.photos.albumcreator;

import android.content.Context;
import android.content.Intent;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ipc.composer.intent.ComposerIntentBuilder;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.pages.composer.ipc.PagesManagerComposerIntentBuilder;
import com.facebook.photos.gating.IsNewAlbumCreatorEnabled;
import com.facebook.photos.gating.TriState_IsNewAlbumCreatorEnabledGatekeeperAutoProvider;

import javax.inject.Inject;

public class AlbumCreatorIntentBuilder {
  private Lazy<ComposerIntentBuilder> composerIntentBuilder;
  private Lazy<TriState> newAlbumCreatorEnabled;
  private Context context;

  /**
   * Arguments follow the constructor's order: gate, then context, then composer builder.
   */
  private static AlbumCreatorIntentBuilder createInstance(InjectorLike injector) {
    return new AlbumCreatorIntentBuilder(
        TriState_IsNewAlbumCreatorEnabledGatekeeperAutoProvider.getLazyInstance(injector),
        injector.getInstance(Context.class),
        PagesManagerComposerIntentBuilder.getLazyComposerIntentBuilder(injector));
  }

  public static AlbumCreatorIntentBuilder getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public AlbumCreatorIntentBuilder(
    @IsNewAlbumCreatorEnabled Lazy<TriState> newAlbumCreatorEnabled,
    Context context,
    Lazy<ComposerIntentBuilder> composerIntentBuilder) {
    this.newAlbumCreatorEnabled = newAlbumCreatorEnabled;
    this.context = context;
    this.composerIntentBuilder = composerIntentBuilder;
  }

  public final Intent createIntent(ComposerSourceType source, AlbumCreatorSourceType albumCreatorSource,
      ComposerTargetData target,
      ViewerContext viewerContext) {
    Intent intent;

    // Only YES selects the new screen; NO and UNSET both fall back to the composer.
    if (newAlbumCreatorEnabled.get() == TriState.YES) {
      intent = new Intent(context, AlbumCreatorActivity.class);
      // albumCreatorSource must be non-null here, since toString() is called on it.
      intent.putExtra("source", albumCreatorSource.toString());
    } else {
      intent = composerIntentBuilder.get().createIntentForViewerContext(source, target, viewerContext);
    }

    // Added after either branch, so both kinds of intent carry the override; a null context leaves
    // the intent unchanged.
    if (viewerContext != null) {
      intent.putExtra("com.facebook.orca.auth.OVERRIDDEN_VIEWER_CONTEXT", viewerContext);
    }
    return intent;
  }

  public static Lazy<AlbumCreatorIntentBuilder> getLazyInstance(InjectorLike injector) {
    return new Lazy_AlbumCreatorIntentBuilder__com_facebook_photos_albumcreator_AlbumCreatorIntentBuilder__INJECTED_BY_TemplateInjector(injector);
  }
}
