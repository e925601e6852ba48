/*
 * Supplies the sticker-commenting flag as an injectable Boolean. Unlike the sibling providers it
 * needs no experiment objects, because StickerAbTestingModule.isStickerCommentingEnabled takes no
 * arguments.
 */
package com.facebook.stickers.abtest;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsStickerCommentingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return provideStickerCommentingEnabled();
  }

  /**
   * The injector parameter is not read here.
   */
  private static Boolean createStickerCommentingEnabled(InjectorLike injector) {
    return StickerAbTestingModule.isStickerCommentingEnabled();
  }

  public Boolean provideStickerCommentingEnabled() {
    return StickerAbTestingModule.isStickerCommentingEnabled();
  }

  public static Boolean getStickerCommentingEnabled(InjectorLike injector) {
    return createStickerCommentingEnabled(injector);
  }

  /**
   * Each get on the returned provider re-runs the no-argument check. Passing false leaves its
   * scope-aware injector null.
   */
  public static Provider<Boolean> getStickerCommentingEnabledProvider(InjectorLike injector) {
    return new Provider_Boolean_IsStickerCommentingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_abtest_IsStickerCommentingEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
