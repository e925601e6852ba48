/*
 * Routes the result of an activity started from a person card to ComposerPublishServiceHelper.
 * Only request code 1756 with RESULT_OK is acted on, and the returned Intent is either uploaded as
 * media or published, depending on its is_uploading_media extra. The helper is held as a Lazy and
 * is resolved through get() only when such a result arrives. getInstance builds a new handler on
 * every call instead of caching one.
 */
package com.facebook.entitycardsplugins.person;

import android.app.Activity;
import android.content.Intent;

import com.facebook.composer.publish.ComposerPublishServiceHelper;
import com.facebook.entitycards.service.EntityCardsActivityResultHandler;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Handles results for in-card activities.
 */
public class PersonCardActivityResultHandler implements EntityCardsActivityResultHandler {

  private final Lazy<ComposerPublishServiceHelper> composerPublishServiceHelper;

  private static PersonCardActivityResultHandler createInstance(InjectorLike injector) {
    return new PersonCardActivityResultHandler(ComposerPublishServiceHelper.getLazy(injector));
  }

  @Inject
  public PersonCardActivityResultHandler(Lazy<ComposerPublishServiceHelper> composerPublishServiceHelper) {
    this.composerPublishServiceHelper = composerPublishServiceHelper;
  }

  public static PersonCardActivityResultHandler getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any other request code is ignored, and so is a non-OK result for 1756.
    switch (requestCode) {
      // composer launched from the card
      case 1756:
        if (resultCode == Activity.RESULT_OK) {
          // The flag defaults to false when the extra is absent, so such a result is published
          // rather than uploaded. data is dereferenced without a null check, so an OK result must
          // carry an Intent.
          boolean uploadingMedia = data.getBooleanExtra("is_uploading_media", false);
          if (uploadingMedia) {
            composerPublishServiceHelper.get().uploadMedia(data);
          } else {
            composerPublishServiceHelper.get().publish(data);
          }
        }
        break;
    }
  }

  /**
   * The false flag makes a non-lazy provider: its scopeAwareInjector stays null, and each get()
   * calls getInstance directly.
   */
  public static Provider<PersonCardActivityResultHandler> getProvider(InjectorLike injector) {
    return new Provider_PersonCardActivityResultHandler__com_facebook_entitycardsplugins_person_PersonCardActivityResultHandler__INJECTED_BY_TemplateInjector(injector, false);
  }
}
