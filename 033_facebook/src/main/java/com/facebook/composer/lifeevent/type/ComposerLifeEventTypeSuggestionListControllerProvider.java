/*
 * Builds a suggestion list controller bound to the given activity, on which the controller later
 * sets a result and calls finish when an item is tapped.
 */
package com.facebook.composer.lifeevent.type;

import android.app.Activity;

import com.facebook.inject.AbstractAssistedProvider;

public class ComposerLifeEventTypeSuggestionListControllerProvider
    extends AbstractAssistedProvider<ComposerLifeEventTypeSuggestionListController> {

  public ComposerLifeEventTypeSuggestionListController createController(Activity activity) {
    return new ComposerLifeEventTypeSuggestionListController(activity);
  }

}
