/*
 * Static factories for the intents that open the minutiae pickers. Each one fills a fresh builder
 * with a session id, a target fragment and one kind of input, then builds the intent. The two
 * private helpers hold the setup that the verb and object entry points share.
 */
package com.facebook.composer.minutiae.util;

import android.content.Context;
import android.content.Intent;

import com.facebook.composer.minutiae.MinutiaeConstants$TargetFragment;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity;
import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.ipc.katana.model.FacebookPlace;

import java.util.List;

public class MinutiaeIntentHelper
{
  public static Intent createVerbPickerIntent(Context context, MinutiaeObject minutiaeObject, String sessionId)
  {
    // Both verb-picker entries mark the launch as coming from the composer; the one with
    // suggestions also passes the list through.
    return verbPickerBuilder(minutiaeObject, sessionId).setFromComposer(true).buildIntent(context);
  }

  public static Intent createVerbPickerIntentWithSuggestions(Context context, MinutiaeObject minutiaeObject, String sessionId, List<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions> suggestions)
  {
    return verbPickerBuilder(minutiaeObject, sessionId).setTaggableSuggestions(suggestions).setFromComposer(true).buildIntent(context);
  }

  public static Intent createObjectPickerIntent(Context context, MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity taggableActivity, String sessionId)
  {
    return objectPickerBuilder(taggableActivity, sessionId).setFromComposer(true).buildIntent(context);
  }

  public static Intent createPlaceObjectPickerIntent(Context context, FacebookPlace place, String sessionId)
  {
    // Opens the object picker from a place instead of a taggable activity, and unlike the other
    // three entries it marks the launch as not from the composer.
    return MinutiaeConfiguration.newBuilder().setPlace(place).setTargetFragment(MinutiaeConstants$TargetFragment.OBJECT_PICKER).setSessionId(sessionId).setFromComposer(false).buildIntent(context);
  }

  /**
   * Returns the builder unfinished, so callers can add suggestions or the fromComposer flag before
   * building.
   */
  private static MinutiaeConfiguration$Builder verbPickerBuilder(MinutiaeObject minutiaeObject, String sessionId)
  {
    return MinutiaeConfiguration.newBuilder().setMinutiaeObject(minutiaeObject).setSessionId(sessionId).setTargetFragment(MinutiaeConstants$TargetFragment.VERB_PICKER);
  }

  private static MinutiaeConfiguration$Builder objectPickerBuilder(MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity taggableActivity, String sessionId)
  {
    return MinutiaeConfiguration.newBuilder().setTaggableActivity(taggableActivity).setSessionId(sessionId).setTargetFragment(MinutiaeConstants$TargetFragment.OBJECT_PICKER);
  }
}
