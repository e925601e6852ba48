/*
 * Binds a page node to a ContentViewWithButton, showing its name (with a verified badge when
 * flagged) as the title, its first category as the subtitle, its profile picture as the thumbnail,
 * and a like action button. bind relies on prepare having run first. prepare reads the stored like
 * state from the BinderContext and, if the caller passed no action listener, installs one that
 * posts a SearchResultsNodeMutationEvent for the node. bind then hides the button, shows a check
 * glyph or shows a like glyph. unbind clears the text, thumbnail and listeners so the view can be
 * reused.
 */
package com.facebook.search.results.rows.sections.binders;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.glyph.GlyphColorizer;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.Assisted;
import com.facebook.search.results.rows.events.SearchResultsNodeMutationEvent;
import com.facebook.search.util.EntityTitleFormatter;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Binder useful for displaying a GraphQLNode of type "page".
 */
public class GraphQLPageBinder implements Binder<ContentViewWithButton> {

  final GraphQLNode node;

  final EventsStream eventsStream;

  private final GlyphColorizer glyphColorizer;

  private final EntityTitleFormatter titleFormatter;

  private View.OnClickListener rowClickListener;
  private View.OnClickListener actionClickListener;
  /**
   * Filled only in prepare from the BinderContext; it stays false if bind runs without a prior
   * prepare.
   */
  private boolean viewerLikeState;

  @Inject
  public GraphQLPageBinder(
      @Assisted GraphQLNode node,
      @Assisted @Nullable View.OnClickListener rowClickListener,
      @Assisted @Nullable View.OnClickListener actionClickListener,
      GlyphColorizer glyphColorizer,
      EntityTitleFormatter titleFormatter,
      EventsStream eventsStream) {
    this.node = node;
    this.rowClickListener = rowClickListener;
    this.actionClickListener = actionClickListener;
    this.glyphColorizer = glyphColorizer;
    this.titleFormatter = titleFormatter;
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
    // The key carries this node's id and its like flag at the time of the call.
    viewerLikeState = binderContext.getState(new GraphQLNodeViewerLikeStateKey(node));
    if (actionClickListener == null) {
      // Created only once; a listener passed to the constructor is never replaced.
      actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          eventsStream.post(new SearchResultsNodeMutationEvent(node));
        }
      };
    }
  }

  private void bindView(ContentViewWithButton view) {
    view.setTitleText(getTitle());
    view.setSubtitleText(getSubtitle());
    view.setThumbnailUri(getThumbnailUri());

    view.setOnClickListener(rowClickListener);

    // The action button is hidden when the node is liked and the stored like state is also set.
    boolean viewerLikeLayoutCondition = node.getDoesViewerLike() && viewerLikeState;
    if (viewerLikeLayoutCondition) {
      view.setShowActionButton(false);
    } else {
      // Worked cases: liked with stored state true hides the button; liked with stored state false
      // shows the check glyph with no click handler; not liked shows the like glyph with the
      // action listener, whatever the stored state.
      int resourceId =
          node.getDoesViewerLike() ? R.drawable.fbui_check_l : R.drawable.fbui_like_l;
      Drawable drawable = view.getResources().getDrawable(resourceId);
      // Tints the glyph with a fixed opaque ARGB color through the colorizer.
      drawable.setColorFilter(glyphColorizer.getColorFilter(0xFF9197A3));
      view.setActionButtonDrawable(drawable);
      // Clears the background so only the tinted glyph is drawn.
      view.setActionButtonBackground(null);
      // Only allow liking, not unliking.
      view.setActionButtonOnClickListener(
          node.getDoesViewerLike() ? null : actionClickListener);
      view.setShowActionButton(true);
    }
  }

  private static void unbindView(ContentViewWithButton view) {
    view.setTitleText(null);
    view.setSubtitleText(null);
    view.setThumbnailUri((String) null);
    // Restores the default visible state; bindView sets visibility explicitly in both of its
    // branches, so the next bind does not depend on this.
    view.setShowActionButton(true);

    view.setOnClickListener(null);
    view.setActionButtonOnClickListener(null);
  }

  @Nullable
  private Spannable getTitle() {
    String name = node.getName();
    // A null name gives a null title; a verified page gets a mutable builder so the formatter can
    // add the badge; otherwise the name is wrapped as-is.
    return name == null ? null
        : node.getIsVerified() ? titleFormatter.addVerifiedBadge(new SpannableStringBuilder(name))
            : new SpannableString(name);
  }

  @Nullable
  private String getSubtitle() {
    ImmutableList<String> categories = node.getCategoryNames();
    // Null or empty categories give no subtitle; for categories ["Restaurant", "Cafe"] the
    // subtitle is "Restaurant".
    return categories == null || categories.isEmpty() ? null : categories.get(0);
  }

  @Nullable
  private String getThumbnailUri() {
    return node.getProfilePicture() != null
        ? node.getProfilePicture().getUriString()
        : null;
  }
}
