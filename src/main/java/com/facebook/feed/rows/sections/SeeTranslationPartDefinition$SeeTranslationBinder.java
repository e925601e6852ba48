/*
 * Binds one story's translation row. prepare subscribes to ShowTranslationEvent under the story
 * id, so a fetched translation or a failed fetch reaches the row later. bind shows the loader's
 * cached translation, or the link, and sets a click listener that asks the loader to fetch. unbind
 * clears that listener.
 */
package com.facebook.feed.rows.sections;

import android.view.View;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderAction;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.sections.translation.ShowTranslationEvent;
import com.facebook.feed.rows.sections.translation.TranslationView;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.base.Optional;

/**
 * Shows a story's cached translation, or the link that fetches it; the translation (or a failed
 * fetch) arrives as a ShowTranslationEvent keyed by the story id.
 */
class SeeTranslationPartDefinition$SeeTranslationBinder extends BaseBinder<TranslationView> {
  /**
   * Gives access to the part's translationDataLoader, which holds cached translations and starts
   * fetches.
   */
  final SeeTranslationPartDefinition definition;
  final GraphQLStory story;

  SeeTranslationPartDefinition$SeeTranslationBinder(
      SeeTranslationPartDefinition definition, GraphQLStory story) {
    this.definition = definition;
    this.story = story;
  }

  @Override
  public void prepare(BinderContext binderContext) {
    // Keyed by story.getId(), so only events for this story reach the action.
    binderContext.subscribe(
        ShowTranslationEvent.class,
        story.getId(),
        new BinderAction<ShowTranslationEvent, TranslationView>() {
          @Override
          public void dispatch(ShowTranslationEvent event, Optional<TranslationView> view) {
            // An event can arrive while no view is bound; it is then dropped, and a later bind
            // reads the loader's cache instead.
            if (!view.isPresent()) {
              return;
            }
            if (event.getTranslation() != null) {
              view.get().showTranslation(event.getTranslation());
            } else {
              // A null translation puts the link back, and its click listener is still set to
              // fetch again.
              view.get().showSeeTranslation();
            }
          }
        });
  }

  @Override
  public void bind(TranslationView view) {
    if (definition.translationDataLoader.hasTranslation(story)) {
      view.showTranslation(definition.translationDataLoader.getTranslation(story));
    } else {
      view.showSeeTranslation();
    }
    // Set on each bind because unbind clears it.
    view.setOnSeeTranslationClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        definition.translationDataLoader.fetchTranslation(story);
      }
    });
  }

  @Override
  public void unbind(TranslationView view) {
    // Clearing the listener stops a reused view from fetching for the story it showed before.
    view.setOnSeeTranslationClickListener(null);
  }
}
