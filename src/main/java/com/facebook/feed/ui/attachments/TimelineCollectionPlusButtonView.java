package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLTimelineAppCollection;
import com.facebook.story.UpdateTimelineAppCollectionParams;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The "+" of an attachment whose target can go in one of the viewer's timeline collections: it
 * shows whether the target is in the collection, and a tap adds or removes it. The new state
 * shows at once; the update's result confirms it or reverts it.
 */
public class TimelineCollectionPlusButtonView extends ImageView
    implements CollectionUpdateResultListener {
  @Nullable private GraphQLStoryAttachment attachment;
  @Nullable private CollectionUpdateRequestListener requestListener;
  private CurationSurface surface = CurationSurface.NATIVE_STORY;
  private boolean inCollection;

  public TimelineCollectionPlusButtonView(Context context) {
    this(context, null);
  }

  public TimelineCollectionPlusButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggle();
      }
    });
  }

  public void bind(
      GraphQLStoryAttachment attachment,
      CollectionUpdateRequestListener requestListener,
      CurationSurface surface) {
    this.attachment = attachment;
    this.requestListener = requestListener;
    this.surface = surface;
    this.inCollection = isInCollection(attachment.getTarget());
    updateImage();
  }

  /** Whether the target is in its collection, as the feed's cache updates it. */
  private static boolean isInCollection(@Nullable GraphQLNode target) {
    GraphQLTimelineAppCollection collection = target == null ? null : getCollection(target);
    if (collection == null) {
      return false;
    }
    for (GraphQLTimelineAppCollection containing
        : collectionHolder(target).getViewerTimelineCollectionsContaining()) {
      if (collection.getId().equals(containing.getId())) {
        return true;
      }
    }
    return false;
  }

  /** The update was taken: the state shown stays. */
  public void confirmUpdate() {
    updateImage();
  }

  /** The update failed: shows the state from before the action again. */
  public void revertUpdate(
      GraphQLTimelineAppCollection collection, UpdateTimelineAppCollectionParams$Action action) {
    inCollection = action != UpdateTimelineAppCollectionParams$Action.ADD;
    updateImage();
  }

  @Override
  public void onCollectionUpdated(
      GraphQLTimelineAppCollection collection, UpdateTimelineAppCollectionParams$Action action) {
    confirmUpdate();
  }

  @Override
  public void onCollectionUpdateFailed(
      GraphQLTimelineAppCollection collection, UpdateTimelineAppCollectionParams$Action action) {
    revertUpdate(collection, action);
  }

  /**
   * The node whose collections the target goes in and is in, as the feed's cache updates it: the
   * target, or its timeline object when only that goes in some.
   */
  private static GraphQLNode collectionHolder(GraphQLNode target) {
    return target.getViewerTimelineCollectionsSupported().isEmpty()
        && target.getPrimaryObjectNode() != null
        && !target.getPrimaryObjectNode().getViewerTimelineCollectionsSupported().isEmpty()
        ? target.getPrimaryObjectNode() : target;
  }

  /**
   * The collection the target goes in: the one set on it, else the first it can go in, else the
   * first of its app collections (its own or its owner's).
   */
  @Nullable
  private static GraphQLTimelineAppCollection getCollection(GraphQLNode target) {
    if (target.getTimelineAppCollection() != null) {
      return target.getTimelineAppCollection();
    }
    List<GraphQLTimelineAppCollection> collections =
        collectionHolder(target).getViewerTimelineCollectionsSupported();
    if (collections.isEmpty() && target.getTimelineAppCollections() != null) {
      collections = target.getTimelineAppCollections();
    }
    return collections.isEmpty() ? null : collections.get(0);
  }

  private void toggle() {
    if (attachment == null || requestListener == null || attachment.getTarget() == null) {
      return;
    }
    GraphQLNode target = attachment.getTarget();
    GraphQLTimelineAppCollection collection = getCollection(target);
    if (collection == null) {
      return;
    }
    UpdateTimelineAppCollectionParams$Action action = inCollection
        ? UpdateTimelineAppCollectionParams$Action.REMOVE
        : UpdateTimelineAppCollectionParams$Action.ADD;
    UpdateTimelineAppCollectionParams request = new UpdateTimelineAppCollectionParams.Builder()
        .setCollectionId(collection.getId())
        .setItemId(target.getId())
        .setStoryCacheId(
            attachment.getParentStory() == null ? null : attachment.getParentStory().getCacheId())
        .setObjectType(target.getObjectType())
        .setAction(action)
        .setCurationSurface(surface)
        .setCurationMechanism(CurationMechanism.ADD_BUTTON)
        .setLoggingEnabled(true)
        .build();
    inCollection = !inCollection;
    updateImage();
    if (action == UpdateTimelineAppCollectionParams$Action.ADD) {
      requestListener.addToCollection(this, collection, request);
    } else {
      requestListener.removeFromCollection(this, collection, request);
    }
  }

  private void updateImage() {
    setImageResource(inCollection ? R.drawable.feed_check_icon : R.drawable.add_image);
    setContentDescription(getResources().getString(inCollection
        ? R.string.accessibility_feed_app_collection_remove
        : R.string.accessibility_feed_app_collection_add));
  }
}
