/*
 * Builds Intents that open the Minutiae flow at either the verb picker or the object picker
 * fragment. Two private helpers start a MinutiaeConfiguration builder with the shared fields: the
 * object or activity, the session id and the target fragment. Each public method then sets its own
 * flags and finishes with buildIntent(context).
 */
package com.facebook.composer.minutiae.util;

import android.content.Context;
import android.content.Intent;

import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.composer.minutiae.MinutiaeConstants$TargetFragment;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity;
import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinPlace;
import com.google.common.base.Optional;

import java.util.List;

/**
 * Helper for creating intents to start various components in Minutiae.
 */
public class MinutiaeIntentHelper {
  /**
   * The sessionId is passed through unchanged, including null, and the flow is marked as launched
   * from the composer.
   */
  public static Intent createVerbPickerIntent(
      Context context, MinutiaeObject object, String sessionId) {
    return newVerbPickerBuilder(object, sessionId)
        .setFromComposer(true)
        .buildIntent(context);
  }

  /**
   * When sessionId is null, a random UUID string is generated, so this standalone, non-composer
   * launch always carries a session id. For example, null becomes a new UUID, while "abc" stays
   * "abc".
   */
  public static Intent createVerbPickerIntentWithId(
      Context context, MinutiaeObject object, String sessionId) {
    return newVerbPickerBuilder(object, sessionId == null ? SafeUUIDGenerator.generate().toString() : sessionId)
        .setStandalone(true)
        .setFromComposer(false)
        .buildIntent(context);
  }

  /**
   * This is the same as the three-argument overload, but it also hands the suggestion list to the
   * picker.
   */
  public static Intent createVerbPickerIntent(
      Context context,
      MinutiaeObject object,
      String sessionId,
      List<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions> suggestions) {
    return newVerbPickerBuilder(object, sessionId)
        .setSuggestions(suggestions)
        .setFromComposer(true)
        .buildIntent(context);
  }

  /**
   * This is the only object picker variant marked standalone. An absent place is unwrapped to null
   * before it is set, so the builder never receives the Optional itself.
   */
  public static Intent createObjectPickerIntent(
      Context context, MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity tag,
      String sessionId,
      Optional<PlacesGraphQLInterfaces$CheckinPlace> currentPlace) {
    return newObjectPickerBuilder(tag, sessionId)
        .setStandalone(true)
        .setFromComposer(true)
        .setCheckinPlace(currentPlace.isPresent() ? currentPlace.get() : null)
        .buildIntent(context);
  }

  public static Intent createObjectPickerIntent(
      Context context, MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity tag,
      String sessionId) {
    return newObjectPickerBuilder(tag, sessionId)
        .setFromComposer(true)
        .buildIntent(context);
  }

  /**
   * This targets OBJECT_PICKER with a place instead of a taggable activity, and it is marked as
   * not coming from the composer.
   */
  public static Intent createPlacePickerIntent(Context context, FacebookPlace selectedPlace, String sessionId) {
    return MinutiaeConfiguration.newBuilder()
        .setPlace(selectedPlace)
        .setTargetFragment(MinutiaeConstants$TargetFragment.OBJECT_PICKER)
        .setSessionId(sessionId)
        .setFromComposer(false)
        .buildIntent(context);
  }

  private static MinutiaeConfiguration$Builder newVerbPickerBuilder(MinutiaeObject object, String sessionId) {
    return MinutiaeConfiguration.newBuilder()
        .setMinutiaeObject(object)
        .setSessionId(sessionId)
        .setTargetFragment(MinutiaeConstants$TargetFragment.VERB_PICKER);

  }

  private static MinutiaeConfiguration$Builder newObjectPickerBuilder(MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity tag, String sessionId) {
    return MinutiaeConfiguration.newBuilder()
        .setTaggableActivity(tag)
        .setSessionId(sessionId)
        .setTargetFragment(MinutiaeConstants$TargetFragment.OBJECT_PICKER);
  }
}
