/*
 * Supplies the one row drawn for a scissor unit: its row type comes from FeedBaseRowTypes, each
 * bind gets a new binder built around this definition, and isNeeded accepts every unit. One
 * instance is shared: either injected, or built on the first getInstance call from the injector's
 * FeedBaseRowTypes and EventsStream.
 */
package com.facebook.feed.rows.sections.scissor;

import android.view.View;

import com.facebook.feed.model.FeedBaseRowTypes;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The row that marks where the feed was cut. When it leaves the screen the feed's events stream
 * is told, so the stories after the cut can be fetched again.
 */
@Singleton
public class ScissorPartDefinition implements SinglePartDefinition<ScissorFeedUnit, View> {
  private static volatile ScissorPartDefinition instance;
  private final FeedBaseRowTypes feedBaseRowTypes;
  final EventsStream eventBus;

  @Inject
  public ScissorPartDefinition(FeedBaseRowTypes feedBaseRowTypes, EventsStream eventBus) {
    this.feedBaseRowTypes = feedBaseRowTypes;
    this.eventBus = eventBus;
  }

  public static ScissorPartDefinition getInstance(InjectorLike injector) {
    // Double-checked locking: the volatile field lets the unlocked read see only a fully built
    // instance, and the second check inside the lock stops two threads that both saw null from
    // building two.
    if (instance == null) {
      synchronized (ScissorPartDefinition.class) {
        if (instance == null) {
          instance = new ScissorPartDefinition(
              FeedBaseRowTypes.getInstance(injector), EventsStream.getInstance(injector));
        }
      }
    }
    return instance;
  }

  @Override
  public FeedRowType getRowType() {
    return feedBaseRowTypes.storyScissorRowType;
  }

  @Override
  public Binder<View> getBinder(ScissorFeedUnit unit) {
    // The binder is handed this definition, through which it can reach eventBus.
    return new ScissorPartDefinition$ScissorBinder(this);
  }

  @Override
  public boolean isNeeded(ScissorFeedUnit unit) {
    return true;
  }
}
