/*
 * Binds a group search result to a content row. The row shows a member facepile thumbnail, the
 * name, the visibility sentence and the social context, has a row click listener, and may show a
 * tinted add or requested icon as action button depending on the viewer's join state. prepare must
 * run before bind. It prepares the facepile, reads the join state stored in the binder context for
 * this node and installs a default action listener when the caller gave none. bind then compares
 * the node's current join state with that stored state to decide on the button.
 */
package com.facebook.search.results.rows.sections.binders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;

import com.facebook.R;
import com.facebook.fbui.facepile.FacepileGridView;
import com.facebook.fbui.glyph.GlyphColorizer;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.graphql.enums.GraphQLGroupJoinState;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.Assisted;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 *  Binds a {@link ContentViewWithButton} to a Facebook group represented by an
 *  {@link GraphQLNode}.
 */
public class GraphQLGroupBinder implements Binder {

  final EventsStream eventsStream;
  final GraphQLNode node;

  /**
   * Join states that can show an action button. Any state not listed, such as MEMBER, finds no
   * icon and so gets no button. CAN_REQUEST and CAN_JOIN share the add icon.
   */
  private static final ImmutableMap<GraphQLGroupJoinState, Integer> joinStateIcons =
      ImmutableMap.of(
          GraphQLGroupJoinState.CAN_REQUEST, R.drawable.fbui_groups_add_l,
          GraphQLGroupJoinState.CAN_JOIN, R.drawable.fbui_groups_add_l,
          GraphQLGroupJoinState.REQUESTED, R.drawable.fbui_groups_confirm_l);

  private final GraphQLGroupFacepileBinder facepileBinder;
  private final GlyphColorizer glyphColorizer;

  /**
   * Join state held by the binder context under this node's id, read in prepare. bind compares it
   * with the node's current state to tell a request already recorded there from a newer one.
   */
  private GraphQLGroupJoinState initialViewerJoinState;
  private OnClickListener onClickListener;
  private OnClickListener actionButtonListener;

  @Inject
  public GraphQLGroupBinder(
      @Assisted GraphQLNode node,
      @Assisted @Nullable OnClickListener onClickListener,
      @Assisted @Nullable OnClickListener actionButtonListener,
      GraphQLGroupFacepileBinderProvider facepileBinderProvider,
      GlyphColorizer glyphColorizer,
      EventsStream eventsStream) {
    this.node = node;
    this.onClickListener = onClickListener;
    this.actionButtonListener = actionButtonListener;
    this.facepileBinder = facepileBinderProvider.create(node);
    this.glyphColorizer = glyphColorizer;
    this.eventsStream = eventsStream;
  }

  @Override
  public final void prepare(BinderContext context) {
    facepileBinder.prepare(context);
    initialViewerJoinState =
        context.getState(new GraphQLNodeViewerJoinStateKey(node));
    // Filled in only when the caller passed null, so an explicit listener always wins. Calling
    // bind before prepare would leave the button without this default.
    if (actionButtonListener == null) {
      actionButtonListener = new GraphQLGroupBinder$1(this);
    }
  }

  @Override
  public final void bind(View view) {
    bindContent((ContentViewWithButton) view);
  }

  @Override
  public final void unbind(View view) {
    unbindContent((ContentViewWithButton) view);
  }

  private void bindContent(ContentViewWithButton view) {
    View thumbnailView = view.getThumbnailView();
    if (thumbnailView instanceof FacepileGridView) {
      facepileBinder.bind((FacepileGridView) thumbnailView);
    }

    view.setTitleText(getTitle());
    view.setSubtitleText(getSubtitle());
    view.setMetaText(getMetaText());

    view.setOnClickListener(onClickListener);

    GraphQLGroupJoinState joinState = this.node.getViewerJoinState();
    Integer iconResId = joinStateIcons.get(joinState);
    // Worked cases: CAN_JOIN shows the add icon with the action listener. REQUESTED with stored
    // state CAN_JOIN shows the confirm icon with no listener, so it cannot be pressed again.
    // REQUESTED with stored state also REQUESTED hides the button, and MEMBER hides it.
    boolean shouldBindActionButton = iconResId != null
        && joinState != GraphQLGroupJoinState.MEMBER
        && (joinState != GraphQLGroupJoinState.REQUESTED
        || initialViewerJoinState != GraphQLGroupJoinState.REQUESTED);

    if (shouldBindActionButton) {
      Drawable icon = view.getResources().getDrawable(iconResId);
      icon.setColorFilter(glyphColorizer.getColorFilter(0xFF9179A3));
      view.setActionButtonDrawable(icon);
      view.setActionButtonBackground(null);
      view.setActionButtonOnClickListener(
          joinState == GraphQLGroupJoinState.REQUESTED ? null : actionButtonListener);
      view.setShowActionButton(true);
    } else {
      view.setShowActionButton(false);
    }
  }

  private void unbindContent(ContentViewWithButton view) {
    View thumbnailView = view.getThumbnailView();
    if (thumbnailView instanceof FacepileGridView) {
      facepileBinder.clearFaces((FacepileGridView) thumbnailView);
    }

    view.setTitleText(null);
    view.setSubtitleText(null);
    // Unbind makes the action button visible again and removes both listeners, undoing what bind
    // may have set. Faces are cleared only when the thumbnail is a facepile, matching the check in
    // bind.
    view.setShowActionButton(true);
    view.setMetaText(null);

    view.setOnClickListener(null);
    view.setActionButtonOnClickListener(null);
  }

  @Nullable
  private String getTitle() {
    return  node.getName();
  }

  @Nullable
  private String getSubtitle() {
    return node.getVisibilitySentence() != null
        ? node.getVisibilitySentence().getText()
        : null;
  }

  @Nullable
  private String getMetaText() {
    return node.getSocialContext() != null
        ? node.getSocialContext().getText()
        : null;
  }
}
