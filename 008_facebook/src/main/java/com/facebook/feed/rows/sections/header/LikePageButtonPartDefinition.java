/*
 * Prepares and binds the like-page button in a story header. prepare reads a spring state kept in
 * the environment's persistent state, keyed by the story, and gives it a TouchSpring on first use
 * so later rebinds reuse the same spring. It records whether the viewer already likes the linked
 * page and makes a click listener that asks the environment to like that page. bind applies all of
 * this to a SpringScaleButton, and unbind removes the listener and the spring.
 */
package com.facebook.feed.rows.sections.header;

import android.view.View;

import com.facebook.feed.environment.CanLikePage;
import com.facebook.feed.environment.HasPersistentState;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLPage;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.multirow.api.AnyEnvironment;
import com.facebook.multirow.api.FlatPartDefinition;
import com.facebook.widget.springbutton.SpringScaleButton;
import com.facebook.widget.springbutton.TouchSpring;

import javax.inject.Inject;
import javax.inject.Provider;

public class LikePageButtonPartDefinition<E extends CanLikePage & HasPersistentState>
    extends FlatPartDefinition {
  private final Provider<TouchSpring> touchSpringProvider;

  @Inject
  public LikePageButtonPartDefinition(
      Provider<TouchSpring> touchSpringProvider) {
    this.touchSpringProvider = touchSpringProvider;
  }

  public final Object prepare(Object model, AnyEnvironment anyEnvironment) {
    // The environment must implement both CanLikePage and HasPersistentState; the cast assumes
    // this.
    return createState((GraphQLStory) model, (E) anyEnvironment);
  }

  private LikePageButtonPartDefinition$State createState(final GraphQLStory story, final E environment) {
    final LikableHeaderBinder$SpringState state = environment
        .getPersistentState(new LikableHeaderBinder$Key(story));
    // The spring is created only the first time this story's state is seen; later prepares find it
    // already set and keep it.
    if (state.touchSpring == null) {
      state.touchSpring = touchSpringProvider.get();
    }
    // Requires the story to have an action link with a page; if either is missing, this throws
    // NullPointerException.
    final GraphQLPage graphQLPage = StoryActionLinkUtil.getActionLink(story).getPage();
    // Captured once at prepare time, so the selected state shown reflects the page as it was when
    // the state was built.
    boolean doesViewerLike = graphQLPage.getDoesViewerLike();
    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        GraphQLStory rootStory = story.getRootStory();
        // The like is sent against the parent story set when the root story belongs to one,
        // otherwise against the root story itself.
        FeedUnit node =
            rootStory.getParentStorySet() != null ? rootStory.getParentStorySet() : rootStory;

        environment.likePage(
          node.getCacheId(),
          graphQLPage.getId(),
          story.getFeedback() != null ? story.getFeedback().getLegacyApiPostId() : null);
      }
    };

    return new LikePageButtonPartDefinition$State(onClickListener, state, doesViewerLike);
  }

  public final void bind(Object model, Object prevState, View view) {
    applyState((LikePageButtonPartDefinition$State) prevState, (SpringScaleButton) view);
  }

  private void applyState(LikePageButtonPartDefinition$State state, SpringScaleButton spring) {
    // Forced visible on every bind, since this part is bound only for stories that show the
    // button.
    spring.setVisibility(View.VISIBLE);
    spring.setOnClickListener(state.onClickListener);
    spring.setSelected(state.doesViewerLike);
    spring.bindSpring(state.springState.touchSpring);
  }

  public final void unbind(Object model, View view) {
    unbind((SpringScaleButton) view);
  }

  private void unbind(SpringScaleButton spring) {
    // Clearing both the listener and the spring keeps a recycled button from acting on, or
    // animating, the previous story.
    spring.setOnClickListener(null);
    spring.unbindSpring();
  }

  private static LikePageButtonPartDefinition createInstance(InjectorLike injectorLike) {
    return new LikePageButtonPartDefinition(TouchSpring.getProvider(injectorLike));
  }

  /**
   * Returns a new instance on every call; nothing is cached here.
   */
  public static LikePageButtonPartDefinition getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }
}
