/*
 * Fills a ContentViewWithButton row with one GraphQLUser's name, bio text and profile picture, and
 * makes the row open that user's profile when tapped. The injected URI handler and the assisted
 * user are held for the binder's lifetime. prepare builds the click listener, bind copies the
 * user's fields and that listener onto the view, and unbind clears the subtitle, picture and
 * listener so a recycled view carries none of them into its next use.
 */
package com.facebook.search.keyword.rows.sections.grammar;

import android.view.View;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.graphql.model.GraphQLUser;
import com.facebook.inject.Assisted;

import javax.annotation.Nullable;
import javax.inject.Inject;

class GraphQLUserBinder implements Binder<ContentViewWithButton> {
  final FbUriIntentHandler uriIntentHandler;
  GraphQLUser user;

  /**
   * Click listener for the bound row, created in {@link #prepare(BinderContext)}.
   */
  private View.OnClickListener clickListener;

  @Override
  public final void bind(ContentViewWithButton contentView) {
    bindButton(contentView);
  }

  @Override
  public final void unbind(ContentViewWithButton contentView) {
    unbindButton(contentView);
  }

  @Inject
  public GraphQLUserBinder(
      @Assisted GraphQLUser model,
      FbUriIntentHandler uriIntentHandler) {
    this.user = model;
    this.uriIntentHandler = uriIntentHandler;
  }

  @Override
  public final void prepare(BinderContext binderContext) {
    // The listener is created here, not in bind, so prepare must run before bind. Otherwise
    // bind sets a null click listener.
    this.clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        uriIntentHandler.open(view.getContext(), "fb://profile/" + user.getId());
      }
    };
  }

  private void bindButton(ContentViewWithButton contentView) {
    contentView.setTitleText(getTitle());
    contentView.setSubtitleText(getSubtitle());
    contentView.setThumbnailSize(ContentView.ThumbnailSize.LARGE);
    contentView.setThumbnailUri(getThumbnailUri());
    // The action button stays hidden while a user row is bound, and unbindButton turns it back on.
    contentView.setShowActionButton(false);
    // This is the listener built in prepare, set on the view itself rather than on its action
    // button.
    contentView.setOnClickListener(clickListener);
  }

  private static void unbindButton(ContentViewWithButton contentView) {
    contentView.setSubtitleText(null);
    contentView.setThumbnailUri((String) null);
    contentView.setShowActionButton(true);
    contentView.setOnClickListener(null);
  }

  @Nullable
  private String getTitle() {
    return user.getName();
  }

  @Nullable
  private String getSubtitle() {
    // Each getter returns null when the nested object is absent, which leaves that view field
    // empty instead of throwing.
    return user.getBioText() != null ? user.getBioText().getText() : null;
  }

  @Nullable
  private String getThumbnailUri() {
    return user.getProfilePicture() != null ? user.getProfilePicture().getUriString() : null;
  }
}
