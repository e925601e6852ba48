/*
 * Shows a single row with the text of the story's display explanation, and only for stories whose
 * explanation has non-empty text. isNeeded is the gate for the binder: bind reads
 * getDisplayExplanation().getText() with no null checks, so a story must have passed isNeeded
 * before it is bound. Every row is inflated from the same layout through ROW_TYPE, and the part
 * keeps no per-story state.
 */
package com.facebook.feed.rows.sections.header.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The line above a story's header that says why the story is in the feed ("Ann commented on
 * this."): the story's display explanation.
 */
@Singleton
public class ExplanationSelectorPartDefinition
    implements SinglePartDefinition<GraphQLStory, View> {
  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return LayoutInflater.from(parent.getContext())
          .inflate(R.layout.feed_story_explanation_row, parent, false);
    }
  };

  private static volatile ExplanationSelectorPartDefinition instance;

  @Inject
  public ExplanationSelectorPartDefinition() {
  }

  /**
   * The instance is created lazily, with a second check under the class lock so that it is made
   * only once. The injector is never read, so every caller gets the same instance, even when the
   * injector is null.
   */
  public static ExplanationSelectorPartDefinition getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (ExplanationSelectorPartDefinition.class) {
        if (instance == null) {
          instance = new ExplanationSelectorPartDefinition();
        }
      }
    }
    return instance;
  }

  @Override
  public FeedRowType getRowType() {
    return ROW_TYPE;
  }

  @Override
  public Binder<View> getBinder(final GraphQLStory story) {
    return new BaseBinder<View>() {
      @Override
      public void bind(View view) {
        TextView textView = (TextView) view.findViewById(R.id.feed_story_explanation_text);
        // This line does no null check: a story whose explanation or text is null throws here, so
        // bind relies on isNeeded having returned true.
        textView.setText(story.getDisplayExplanation().getText());
      }
    };
  }

  @Override
  public boolean isNeeded(GraphQLStory story) {
    GraphQLTextWithEntities explanation = story.getDisplayExplanation();
    // A null explanation, null text or "" each mean no row; for example, " " gives a row because
    // it is not empty.
    return explanation != null && explanation.getText() != null
        && !explanation.getText().isEmpty();
  }
}
