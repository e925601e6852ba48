/*
 * Turns a GraphQLPrivacyOption into display text, keyed on the name of its icon image. Two tables
 * share the same four keys: albumLabels gives shared-album wording and also defines which options
 * are supported, while privacyLabels gives general privacy wording. Both are filled once in the
 * constructor from string resources, so the text is resolved against the Context at construction
 * time. One instance is shared per process through getInstance5, and getLazy offers deferred
 * access to it.
 */
package com.facebook.photos.photoset.ui.permalink.edit;

import android.content.Context;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PrivacyMapping {
  private final Context context;
  /**
   * Icon name to general privacy text; read only by getLabel when album is false.
   */
  private final Map<String, String> privacyLabels;
  /**
   * Icon name to shared-album text; its key set is exactly the set of supported options.
   */
  private final Map<String, String> albumLabels;

  @Inject
  public PrivacyMapping(Context context) {
    this.context = context;

    albumLabels = Maps.newHashMap();
    albumLabels.put("everyone", this.context.getString(R.string.shared_album_privacy_public));
    albumLabels.put("facebook", this.context.getString(R.string.shared_album_privacy_facebook));
    albumLabels.put("only_me", this.context.getString(R.string.shared_album_privacy_contributors_only));
    albumLabels.put("friends", this.context.getString(R.string.shared_album_privacy_friends_of_contributors));

    privacyLabels = Maps.newHashMap();
    privacyLabels.put("everyone", this.context.getString(R.string.privacy_public));
    // The facebook key maps to the same shared-album string in both tables.
    privacyLabels.put("facebook", this.context.getString(R.string.shared_album_privacy_facebook));
    privacyLabels.put("only_me", this.context.getString(R.string.privacy_only_me));
    privacyLabels.put("friends", this.context.getString(R.string.privacy_friends));
  }

  /**
   * Example: an option whose icon name is friends is supported, and any name outside the four keys
   * gives false. The option and its icon image must be non-null, as both are dereferenced
   * directly.
   */
  public final boolean isSupportedOption(GraphQLPrivacyOption option) {
    String optionName = option.getIconImage().getName();
    return albumLabels.containsKey(optionName);
  }

  /**
   * Unsupported options fall back to the friends-of-contributors text instead of returning null.
   */
  public final String getAlbumLabel(GraphQLPrivacyOption option) {
    return isSupportedOption(option) ? albumLabels.get(option.getIconImage().getName()) :
        context.getString(R.string.shared_album_privacy_friends_of_contributors);
  }

  /**
   * Fallbacks differ by mode: with album false an unknown icon name returns the option's own name,
   * while with album true it returns the friends-of-contributors text, matching getAlbumLabel.
   */
  public final String getLabel(GraphQLPrivacyOption option, boolean album) {
    if (!album) {
      return privacyLabels.containsKey(option.getIconImage().getName()) ?
          privacyLabels.get(option.getIconImage().getName()) : option.getName();
    } else {
      return albumLabels.containsKey(option.getIconImage().getName()) ?
          albumLabels.get(option.getIconImage().getName()) :
          context.getString(R.string.shared_album_privacy_friends_of_contributors);
    }
  }

  /**
   * volatile so a thread that skips the lock in getInstance5 sees a fully constructed instance.
   */
  private static volatile PrivacyMapping instance = null;

  /**
   * Double-checked lazy creation: the unlocked check skips the lock once built, and the second
   * check under the lock stops two threads from both constructing. With a null injector nothing is
   * built and the current value, possibly null, is returned; the provider uses this to probe for
   * an existing instance.
   */
  public static PrivacyMapping getInstance5(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (PrivacyMapping.class) {
        if (instance == null && injector != null) {
          // Singleton scope is entered on both ScopeSet and the injector's SingletonScope, and the
          // finally blocks exit them in reverse order even if construction throws, which leaves
          // instance null.
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeSetId = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack threadTack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createFromInjector(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadTack);
            }
          } finally {
            scopeSet.exitScope(scopeSetId);
          }
        }
      }
    }
    return instance;
  }

  /**
   * The Context is taken from the application injector rather than from the injector passed in.
   */
  private static PrivacyMapping createFromInjector(InjectorLike injector) {
    Context context = injector.getApplicationInjector().getInstance(Context.class);
    return new PrivacyMapping(context);
  }

  /**
   * Each call builds a new provider, but get() on it still resolves the shared singleton.
   */
  public static Lazy<PrivacyMapping> getLazy(InjectorLike injector) {
    return new Provider_PrivacyMapping__com_facebook_photos_photoset_ui_permalink_edit_PrivacyMapping__INJECTED_BY_TemplateInjector(injector);
  }
}
