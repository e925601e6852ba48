package com.facebook.ufiservices.util;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.graphql.model.FeedStorySpannableString;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.util.concurrent.FutureCallback;

/**
 * Once the inline image of a story text is in the text, shows the text again in the view that
 * shows it. An image in the title gets a margin before it, a quarter of its height.
 */
class LinkifyUtil$1 implements FutureCallback<Drawable> {
  private final LinkifyUtil linkifyUtil;
  private final boolean useMargin;
  private final GraphQLStory story;
  private final FeedStorySpannableString content;
  private final Uri imageUri;

  LinkifyUtil$1(
      LinkifyUtil linkifyUtil,
      boolean useMargin,
      GraphQLStory story,
      FeedStorySpannableString content,
      Uri imageUri) {
    this.linkifyUtil = linkifyUtil;
    this.useMargin = useMargin;
    this.story = story;
    this.content = content;
    this.imageUri = imageUri;
  }

  @Override
  public void onSuccess(Drawable drawable) {
    if (useMargin && drawable != null) {
      Rect bounds = drawable.getBounds();
      int margin = bounds.height() / 4;
      drawable.setBounds(bounds.left + margin, bounds.top, bounds.right + margin, bounds.bottom);
    }
    content.notifyTextChanged();
  }

  @Override
  public void onFailure(Throwable t) {
    linkifyUtil.errorReporter.softReport(
        "LinkifyUtil image range",
        "Inline image " + imageUri + " of story " + story.getId() + " not loaded",
        t);
  }
}
