package com.facebook.feedplugins.saved.rows.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.CurationSurface;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.feed.ui.attachments.SaveButton;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLSaveTarget;
import com.facebook.graphql.model.GraphQLSaveTarget$Builder;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * One item of a saved collection unit: the item's image, a text block (title, subtitle and
 * context) and a save button. It is a page of the unit's pager, or the whole row when the unit
 * has a single item.
 */
public class SavedCollectionItemView extends CustomLinearLayout {

  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new SavedCollectionItemView(parent.getContext());
    }
  };

  private final SimpleDrawableHierarchyView mainImage;
  private final View textContainer;
  private final TextView titleView;
  private final TextView subtitleView;
  private final TextView contextView;
  private final View saveButton;

  public SavedCollectionItemView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    setContentView(R.layout.saved_collection_item_view);
    this.mainImage = getView(R.id.saved_collection_item_image);
    this.textContainer = getView(R.id.saved_collection_item_text_container);
    this.titleView = getView(R.id.saved_collection_item_title);
    this.subtitleView = getView(R.id.saved_collection_item_subtitle);
    this.contextView = getView(R.id.saved_collection_item_context);
    this.saveButton = getView(R.id.saved_collection_item_save_button);
  }

  /**
   * A single item fills the row's width; a pager page takes the width its pager gives it.
   */
  public void setFullWidth(boolean fullWidth) {
    ViewGroup.LayoutParams params = getLayoutParams();
    if (params != null) {
      params.width = fullWidth
          ? ViewGroup.LayoutParams.MATCH_PARENT
          : ViewGroup.LayoutParams.WRAP_CONTENT;
      setLayoutParams(params);
    }
  }

  public void setTitleText(@Nullable CharSequence title) {
    titleView.setText(title);
  }

  public void setSubtitleText(@Nullable CharSequence subtitle) {
    setOptionalText(subtitleView, subtitle);
  }

  public void setContextText(@Nullable CharSequence contextText) {
    setOptionalText(contextView, contextText);
  }

  public void setMainImageController(@Nullable DraweeController controller) {
    mainImage.setController(controller);
  }

  @Nullable
  public DraweeController getMainImageController() {
    return (DraweeController) mainImage.getController();
  }

  public void setMainImageOnClickListener(@Nullable View.OnClickListener listener) {
    mainImage.setOnClickListener(listener);
  }

  public void setTextContainerOnClickListener(@Nullable View.OnClickListener listener) {
    textContainer.setOnClickListener(listener);
  }

  /**
   * Shows whether the viewer has saved the item and lets a tap save or unsave it from the given
   * surface; the listener runs after each tap.
   */
  public void configureSaveButton(
      @Nullable GraphQLNode item,
      CurationSurface surface,
      @Nullable String curationContext,
      @Nullable View.OnClickListener listener) {
    GraphQLSaveTarget saveTarget = item == null
        ? null
        : new GraphQLSaveTarget$Builder()
            .setSavedItem(item)
            .setViewerSavedState(item.getViewerSavedState())
            .build();
    ((SaveButton) saveButton).bind(saveTarget, surface, null, curationContext, listener);
  }

  public void setSaveButtonVisibility(int visibility) {
    saveButton.setVisibility(visibility);
  }

  private static void setOptionalText(TextView view, @Nullable CharSequence text) {
    view.setText(text);
    view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
  }
}
