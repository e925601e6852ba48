/*
 * Defines the row for the owner's friend request prompt: a shared row type that makes a
 * TimelinePromptView, a need test on the model, and a new binder for each model. The binder reads
 * the timeline context from the list type in prepare and hands both the model and that context to
 * the view in bind, so prepare has to run before bind, or the view gets a null context.
 */
package com.facebook.timeline.feed.parts;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.prompt.TimelinePromptData;
import com.facebook.timeline.prompt.TimelinePromptView;
import com.facebook.timeline.rows.AbstractTimelineFeedType;

import javax.inject.Inject;

/**
 * The row of the owner's prompt (answer your friend requests): the prompt view, bound to the
 * prompt and the timeline of the list it is in.
 */
public class TimelinePendingFriendRequestsPartDefinition
    implements SinglePartDefinition<TimelinePromptData, TimelinePromptView> {
  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new TimelinePromptView(parent.getContext());
    }
  };

  @Inject
  public TimelinePendingFriendRequestsPartDefinition() {
  }

  /**
   * Ignores the injector: the class has no dependencies, so each call simply makes a new instance.
   */
  public static TimelinePendingFriendRequestsPartDefinition getInstance(InjectorLike injector) {
    return new TimelinePendingFriendRequestsPartDefinition();
  }

  @Override
  public FeedRowType getRowType() {
    return ROW_TYPE;
  }

  /**
   * The row is left out when the model has no prompt.
   */
  @Override
  public boolean isNeeded(TimelinePromptData model) {
    return model.hasPrompt();
  }

  @Override
  public Binder<TimelinePromptView> getBinder(final TimelinePromptData model) {
    return new BaseBinder<TimelinePromptView>() {
      private TimelineContext timelineContext;

      @Override
      public void prepare(BinderContext context) {
        // Precondition: the list type must be an AbstractTimelineFeedType, or this cast throws.
        timelineContext =
            ((AbstractTimelineFeedType) context.getFeedListType()).getTimelineContext();
      }

      @Override
      public void bind(TimelinePromptView view) {
        view.bindModel(model, timelineContext);
      }
    };
  }
}
