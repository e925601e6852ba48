/*
 * Binds a user node to a ContentViewWithButton, showing the name as the title, the bio text as the
 * subtitle, the profile picture as the thumbnail, and an action button whose glyph follows the
 * friendship status. When no action listener was passed, prepare installs one: friends get a
 * listener that posts an inline message event, and everyone else gets one that posts a node
 * mutation event. bind needs prepare to have run for that default handler to exist. unbind clears
 * the text, thumbnail and listeners.
 */
package com.facebook.search.results.rows.sections.binders;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.glyph.GlyphColorizer;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.Assisted;
import com.facebook.search.results.rows.events.SearchResultsInlineMessageEvent;
import com.facebook.search.results.rows.events.SearchResultsNodeMutationEvent;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Binder useful for displaying a GraphQLNode of type "user".
 */
public class GraphQLUserBinder implements Binder<ContentViewWithButton> {

  final GraphQLNode node;

  final EventsStream eventsStream;

  /**
   * Only these four statuses produce an action button; any status not in the map yields null from
   * get, and bindView then hides the button.
   */
  private static final ImmutableMap<GraphQLFriendshipStatus, Integer> friendshipIcons =
      ImmutableMap.of(GraphQLFriendshipStatus.CAN_REQUEST, R.drawable.fbui_friend_add_l,
          GraphQLFriendshipStatus.OUTGOING_REQUEST, R.drawable.fbui_friend_sent_l,
          GraphQLFriendshipStatus.INCOMING_REQUEST, R.drawable.fbui_friend_confirm_l,
          GraphQLFriendshipStatus.ARE_FRIENDS, R.drawable.fbui_messenger_l);

  private final GlyphColorizer glyphColorizer;

  private View.OnClickListener rowClickListener;
  private View.OnClickListener actionClickListener;

  @Inject
  public GraphQLUserBinder(
      @Assisted GraphQLNode node,
      @Assisted @Nullable View.OnClickListener rowClickListener,
      @Assisted @Nullable View.OnClickListener actionClickListener,
      GlyphColorizer glyphColorizer,
      EventsStream eventsStream) {
    this.node = node;
    this.rowClickListener = rowClickListener;
    this.actionClickListener = actionClickListener;
    this.glyphColorizer = glyphColorizer;
    this.eventsStream = eventsStream;
  }

  @Override
  public final void bind(ContentViewWithButton view) {
    bindView(view);
  }

  @Override
  public final void unbind(ContentViewWithButton view) {
    unbindView(view);
  }

  @Override
  public final void prepare(BinderContext binderContext) {
    // The choice is made once, from the status at prepare time; once set, the listener is kept
    // even if the node's status later changes.
    if (actionClickListener == null) {
      // Friends get an inline message event; everyone else gets a node mutation event.
      if (node.getFriendshipStatus() == GraphQLFriendshipStatus.ARE_FRIENDS) {
        actionClickListener = new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            eventsStream.post(new SearchResultsInlineMessageEvent(node));
          }
        };
      } else {
        actionClickListener = new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            eventsStream.post(new SearchResultsNodeMutationEvent(node));
          }
        };
      }
    }
  }

  private void bindView(ContentViewWithButton view) {
    view.setTitleText(getName());
    view.setSubtitleText(getSubtitle());
    view.setThumbnailUri(getThumbnailUri());

    view.setOnClickListener(rowClickListener);

    // For example, OUTGOING_REQUEST maps to the friend-sent glyph and ARE_FRIENDS to the messenger
    // glyph, each wired to actionClickListener.
    Integer friendshipIconResId = getActionIconResId();
    if (friendshipIconResId != null) {
      Drawable drawable = view.getResources().getDrawable(friendshipIconResId);
      drawable.setColorFilter(glyphColorizer.getColorFilter(0xFF9197A3));
      view.setActionButtonDrawable(drawable);
      view.setActionButtonBackground(null);
      view.setActionButtonOnClickListener(actionClickListener);
      view.setShowActionButton(true);
    } else {
      view.setShowActionButton(false);
    }
  }

  private static void unbindView(ContentViewWithButton view) {
    view.setTitleText(null);
    view.setSubtitleText(null);
    view.setThumbnailUri((String) null);
    // Resets the button to visible; bindView sets visibility in both branches, so a later bind is
    // unaffected.
    view.setShowActionButton(true);

    view.setActionButtonOnClickListener(null);
    view.setOnClickListener(null);
    view.setActionButtonOnClickListener(null);
  }

  @Nullable
  private String getName() {
    return node.getName();
  }

  @Nullable
  private String getSubtitle() {
    // No bio text means no subtitle.
    return node.getBioText() != null ? node.getBioText().getText() : null;
  }

  @Nullable
  private String getThumbnailUri() {
    return node.getProfilePicture() != null
        ? node.getProfilePicture().getUriString()
        : null;
  }

  @Nullable
  private Integer getActionIconResId() {
    return friendshipIcons.get(node.getFriendshipStatus());
  }
}
