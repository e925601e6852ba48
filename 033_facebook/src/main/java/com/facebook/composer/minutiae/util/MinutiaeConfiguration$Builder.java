/*
 * Mutable builder that collects the seven fields of a MinutiaeConfiguration through chained
 * setters and passes them to its constructor in build(). Every setter stores its argument and
 * returns this. Calls can therefore come in any order, and a later call for the same field
 * replaces the earlier one. buildIntent goes one step further and turns the built configuration
 * into an Intent.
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

public class MinutiaeConfiguration$Builder
{
  private String sessionId;
  private MinutiaeConstants$TargetFragment targetFragment;
  private List<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions> taggableSuggestions;
  private MinutiaeObject minutiaeObject;
  private MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity taggableActivity;
  private FacebookPlace place;
  private boolean fromComposer;

  /**
   * Package-private, so code outside this package gets a builder through
   * MinutiaeConfiguration.newBuilder().
   */
  MinutiaeConfiguration$Builder()
  {
  }

  /**
   * Seeds the builder from an existing configuration; the suggestions list is shared by reference,
   * not copied.
   */
  private MinutiaeConfiguration$Builder(MinutiaeConfiguration configuration)
  {
    this.sessionId = configuration.sessionId;
    this.targetFragment = configuration.targetFragment;
    this.taggableSuggestions = configuration.taggableSuggestions;
    this.minutiaeObject = configuration.minutiaeObject;
    this.taggableActivity = configuration.taggableActivity;
    this.place = configuration.place;
    this.fromComposer = configuration.fromComposer;
  }

  public MinutiaeConfiguration$Builder setTaggableActivity(MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity taggableActivity)
  {
    this.taggableActivity = taggableActivity;
    return this;
  }

  public MinutiaeConfiguration$Builder setMinutiaeObject(MinutiaeObject minutiaeObject)
  {
    this.minutiaeObject = minutiaeObject;
    return this;
  }

  public MinutiaeConfiguration$Builder setPlace(FacebookPlace place)
  {
    this.place = place;
    return this;
  }

  public MinutiaeConfiguration$Builder setTargetFragment(MinutiaeConstants$TargetFragment targetFragment)
  {
    this.targetFragment = targetFragment;
    return this;
  }

  public MinutiaeConfiguration$Builder setSessionId(String sessionId)
  {
    this.sessionId = sessionId;
    return this;
  }

  public MinutiaeConfiguration$Builder setTaggableSuggestions(List<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions> taggableSuggestions)
  {
    this.taggableSuggestions = taggableSuggestions;
    return this;
  }

  public MinutiaeConfiguration$Builder setFromComposer(boolean fromComposer)
  {
    this.fromComposer = fromComposer;
    return this;
  }

  /**
   * No field is checked: anything not set stays null, and fromComposer stays false.
   */
  public MinutiaeConfiguration build()
  {
    return new MinutiaeConfiguration(this.sessionId, this.targetFragment, this.taggableSuggestions, this.minutiaeObject, this.taggableActivity, this.place, this.fromComposer);
  }

  /**
   * Builds a fresh configuration on each call, so setter calls made after one intent show up in
   * the next.
   */
  public Intent buildIntent(Context context)
  {
    return build().toIntent(context);
  }
}
