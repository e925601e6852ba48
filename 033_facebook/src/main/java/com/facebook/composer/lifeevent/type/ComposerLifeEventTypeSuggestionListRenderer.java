/*
 * Draws each life event type suggestion as a ContentView showing the type's title and icon.
 * createView makes a bare ContentView for the single view type, and bindView fills it from the
 * model at that position.
 */
package com.facebook.composer.lifeevent.type;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.inject.Assisted;
import com.facebook.widget.compositeadapter.CompositeAdapter$Renderer;

import javax.inject.Inject;

public class ComposerLifeEventTypeSuggestionListRenderer implements CompositeAdapter$Renderer {

  private final Context context;

  @Inject
  public ComposerLifeEventTypeSuggestionListRenderer(@Assisted Context context) {
    this.context = context;
  }

  @Override
  public View createView(int viewType, ViewGroup parent) {
    return new ContentView(context);
  }

  @Override
  public void bindView(Object item, View view, int position, ViewGroup parent) {
    ComposerLifeEventModel model = (ComposerLifeEventModel) item;
    ContentView contentView = (ContentView) view;
    contentView.setTitleText(model.getTitle());
    CommonGraphQLModels$DefaultImageFieldsModel icon = model.getIcon();
    // The icon model supplies both the URI and the size, so the thumbnail takes the icon's own
    // dimensions. The padding comes from a dimension resource converted to pixels.
    contentView.setThumbnailUri(icon.getUri());
    contentView.setThumbnailSize(icon.getWidth(), icon.getHeight());
    contentView.setThumbnailPadding(
        context.getResources().getDimensionPixelSize(R.dimen.life_event_icon_padding));
  }
}
