package com.facebook.timeline.feed.parts;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.publish.TimelinePublisherBar;
import com.facebook.timeline.publish.TimelinePublisherBarModel;

import javax.inject.Inject;

/**
 * The row of a timeline's publisher bar: its items for a status update or a post to the person.
 */
public class TimelinePublisherBarPartDefinition
    implements SinglePartDefinition<TimelinePublisherBarModel, TimelinePublisherBar> {
  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new TimelinePublisherBar(parent.getContext());
    }
  };

  @Inject
  public TimelinePublisherBarPartDefinition() {
  }

  public static TimelinePublisherBarPartDefinition getInstance(InjectorLike injector) {
    return new TimelinePublisherBarPartDefinition();
  }

  @Override
  public FeedRowType getRowType() {
    return ROW_TYPE;
  }

  @Override
  public boolean isNeeded(TimelinePublisherBarModel model) {
    return true;
  }

  @Override
  public Binder<TimelinePublisherBar> getBinder(final TimelinePublisherBarModel model) {
    return new BaseBinder<TimelinePublisherBar>() {
      @Override
      public void bind(TimelinePublisherBar view) {
        view.setupItems(model.isStatusUpdate);
      }
    };
  }
}
