/*
 * Supplies the photo intent builder to the injector: both get() and the lazy handle from getLazy
 * obtain it from the static providePhotoIntentBuilder factory.
 */
package com.facebook.photos.mediapicker;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.photos.intent.IPhotoIntentBuilder;

public final class IPhotoIntentBuilderMethodAutoProvider extends AbstractProvider<IPhotoIntentBuilder> {

  public static IPhotoIntentBuilder providePhotoIntentBuilder() {
    return null;
  }

  @Override
  public IPhotoIntentBuilder get() {
    return providePhotoIntentBuilder();
  }

  /**
   * The handle keeps the injector and calls the factory only on its first get().
   */
  public static Lazy<IPhotoIntentBuilder> getLazy(InjectorLike injector) {
    return new Lazy_IPhotoIntentBuilderMethodAutoProvider__com_facebook_photos_intent_IPhotoIntentBuilder__INJECTED_BY_TemplateInjector(injector);
  }
}
