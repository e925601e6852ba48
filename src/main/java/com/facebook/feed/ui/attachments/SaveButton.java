package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.feed.server.TimelineGraphPostService;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLSaveTarget;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.story.UpdateTimelineAppCollectionParams;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;

import javax.annotation.Nullable;

/**
 * The save toggle of an attachment: it shows whether the viewer has saved the link's item, and a
 * tap saves or unsaves it (adds it to or removes it from the viewer's saved items) and then runs
 * the listener given at bind.
 */
public class SaveButton extends ImageView {
  private final SaveButtonUtils saveButtonUtils;
  private final TimelineGraphPostService postService;
  @Nullable private GraphQLSaveTarget saveTarget;
  private CurationSurface surface = CurationSurface.NATIVE_STORY;
  @Nullable private View.OnClickListener listener;
  private boolean saved;

  public SaveButton(Context context) {
    this(context, null);
  }

  public SaveButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    FbInjector injector = FbInjector.get(context);
    this.saveButtonUtils = SaveButtonUtils.getInstance(injector);
    this.postService = TimelineGraphPostService.getInstance(injector);
    setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggle();
        if (listener != null) {
          listener.onClick(v);
        }
      }
    });
    updateImage();
  }

  /**
   * Shows the target's saved state. The story the attachment belongs to and the link's save
   * context tell where the button is; the listener runs after each tap (null for none).
   */
  public void bind(
      @Nullable GraphQLSaveTarget saveTarget,
      CurationSurface surface,
      @Nullable GraphQLStory story,
      @Nullable String saveContext,
      @Nullable View.OnClickListener listener) {
    this.saveTarget = saveTarget;
    this.surface = surface;
    this.listener = listener;
    this.saved = saveTarget != null && saveTarget.isSaved();
    updateImage();
  }

  public boolean isSaved() {
    return saved;
  }

  private void toggle() {
    GraphQLNode item = saveTarget == null ? null : saveTarget.getSavedItem();
    if (item == null || item.getId() == null) {
      return;
    }
    saved = !saved;
    updateImage();
    if (saved) {
      saveButtonUtils.onSaveClicked();
      saveButtonUtils.notifySaved(getContext());
    } else {
      saveButtonUtils.onUnsaveClicked();
    }
    postService.updateAppCollection(new UpdateTimelineAppCollectionParams.Builder()
        .setItemId(item.getId())
        .setObjectType(item.getObjectType())
        .setAction(saved
            ? UpdateTimelineAppCollectionParams$Action.ADD
            : UpdateTimelineAppCollectionParams$Action.REMOVE)
        .setCurationSurface(surface)
        .setCurationMechanism(CurationMechanism.TOGGLE_BUTTON)
        .setLoggingEnabled(true)
        .build());
  }

  private void updateImage() {
    setImageResource(saved ? R.drawable.save_sash_flat_on : R.drawable.save_sash_flat_off);
    setSelected(saved);
  }
}
