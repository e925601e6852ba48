/*
 * Shows the boosted post in a web view card by loading the story's URL from the data model's
 * boost-post extension. getPreviewUrl returns null when there is no model, when the extension is
 * not a BoostPostDataModelExtension, or when it holds no story or the story has no URL. bindView
 * then hides both the web view and its card.
 */
package com.facebook.adinterfaces.ui;

import android.os.Parcelable;
import android.view.View;

import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.webview.FacebookWebView;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Preview card of the boost screen: the post being boosted, loaded from its own link. A model
 * without a boosted post, or a post without a link, hides the card.
 */
public class AdInterfacesBoostPostAdPreviewController
    extends BaseAdInterfacesViewController<FacebookWebView> {

  @Inject
  public AdInterfacesBoostPostAdPreviewController() {
  }

  public static AdInterfacesBoostPostAdPreviewController getInstance(InjectorLike injector) {
    return new AdInterfacesBoostPostAdPreviewController();
  }

  @Override
  public void bindView(FacebookWebView view, @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(view, cardLayout);
    String previewUrl = getPreviewUrl(getDataModel());
    // One visibility value goes to both the web view and its card frame, so the two stay in step.
    int visibility = previewUrl == null ? View.GONE : View.VISIBLE;
    if (previewUrl != null) {
      view.loadUrl(previewUrl);
    }
    view.setVisibility(visibility);
    if (cardLayout != null) {
      cardLayout.setVisibility(visibility);
    }
  }

  @Nullable
  static String getPreviewUrl(@Nullable AdInterfacesDataModel dataModel) {
    if (dataModel == null) {
      return null;
    }
    Parcelable extension = dataModel.getDataModelExtension();
    // instanceof also rejects a null extension, so the models of other ad screens show no preview.
    if (!(extension instanceof BoostPostDataModelExtension)) {
      return null;
    }
    GraphQLStory story = ((BoostPostDataModelExtension) extension).getStory();
    return story == null ? null : story.getUrlString();
  }
}
