package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLTimelineAppCollection;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;

import javax.annotation.Nullable;

/**
 * The line that confirms a collection update under an attachment's title: the item was added to,
 * or removed from, the named collection. Hidden until an update shows it.
 */
public class UpdateTimelineCollectionConfirmationView extends TextView {
  @Nullable private UpdateTimelineAppCollectionParams$Action shownAction;

  public UpdateTimelineCollectionConfirmationView(Context context) {
    this(context, null);
  }

  public UpdateTimelineCollectionConfirmationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setVisibility(View.GONE);
  }

  public void showConfirmation(
      GraphQLTimelineAppCollection collection, UpdateTimelineAppCollectionParams$Action action) {
    String name = collection == null || collection.getName() == null ? "" : collection.getName();
    setText(getResources().getString(
        action == UpdateTimelineAppCollectionParams$Action.ADD
            ? R.string.timeline_collection_added
            : R.string.timeline_collection_removed,
        name));
    shownAction = action;
    setVisibility(View.VISIBLE);
  }

  /** The update of the action failed: its confirmation no longer holds and is taken away. */
  public void revertAction(UpdateTimelineAppCollectionParams$Action action) {
    if (shownAction == action) {
      shownAction = null;
      setVisibility(View.GONE);
    }
  }
}
