/*
 * Collects a minutiae's verb, object and optional custom icon through chained setters and turns
 * them into a MinutiaeObject, whose constructor reads these package-private fields directly. from
 * copies an existing minutiae so callers can change one part, and build checks the required parts.
 */
package com.facebook.composer.minutiae.model;

import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/** Builds a {@link MinutiaeObject}; a verb and an object are required. */
public class MinutiaeObject$Builder {
  MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity verb;
  FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge object;
  @Nullable MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon customIcon;

  /** A builder that starts with the values of the given minutiae. */
  public static MinutiaeObject$Builder from(MinutiaeObject minutiaeObject) {
    // Copies references, so the new builder shares the same verb, object and icon objects as the
    // original.
    return new MinutiaeObject$Builder()
        .setTaggableActivity(minutiaeObject.verb)
        .setObject(minutiaeObject.object)
        .setCustomIcon(minutiaeObject.customIcon);
  }

  public MinutiaeObject$Builder setTaggableActivity(
      MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity verb) {
    this.verb = verb;
    return this;
  }

  public MinutiaeObject$Builder setObject(FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge object) {
    this.object = object;
    return this;
  }

  public MinutiaeObject$Builder setCustomIcon(
      @Nullable MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon customIcon) {
    this.customIcon = customIcon;
    return this;
  }

  public MinutiaeObject build() {
    // checkNotNull throws NullPointerException when the verb or object was never set; a null
    // custom icon is allowed.
    Preconditions.checkNotNull(verb);
    Preconditions.checkNotNull(object);
    return new MinutiaeObject(this);
  }
}
