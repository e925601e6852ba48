package com.facebook.photos.intent;

/**
 * Builds the intents that open the photo screens. The app binds it through
 * IPhotoIntentBuilderMethodAutoProvider; no caller uses a member yet.
 */
public interface IPhotoIntentBuilder {
}
