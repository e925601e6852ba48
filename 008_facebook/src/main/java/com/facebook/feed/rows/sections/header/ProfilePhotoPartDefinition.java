/*
 * Prepares and binds the profile photo in a story header. prepare works out the photo Uri and the
 * click listener for the story, and bind applies both to a SimpleDrawableHierarchyView. unbind
 * removes only the listener.
 */
package com.facebook.feed.rows.sections.header;

import android.net.Uri;
import android.view.View;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feedplugins.graphqlstory.header.HeaderPartDataProviderForTextLayout;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.multirow.api.AnyEnvironment;
import com.facebook.multirow.api.FlatPartDefinition;

import javax.inject.Inject;

public class ProfilePhotoPartDefinition extends FlatPartDefinition {
  /**
   * Tags every image request from this part with this class and the native news-feed module, for
   * analytics.
   */
  private static final CallerContext callerContext =
      new CallerContext(ProfilePhotoPartDefinition.class, AnalyticsTag.MODULE_NATIVE_NEWSFEED);
  private final FeedStoryUtil feedStoryUtil;
  private final HeaderPartDataProviderForTextLayout partDataProvider;

  @Inject
  public ProfilePhotoPartDefinition(
      FeedStoryUtil feedStoryUtil,
      HeaderPartDataProviderForTextLayout partDataProvider) {
    this.feedStoryUtil = feedStoryUtil;
    this.partDataProvider = partDataProvider;
  }

  public final Object prepare(Object model, AnyEnvironment anyEnvironment) {
    return createState((GraphQLStory) model);
  }

  private ProfilePhotoPartDefinition$State createState(GraphQLStory story) {
    // The primary actor's image is used only when FeedStoryUtil allows a profile picture;
    // otherwise the Uri stays null.
    String photoUri = feedStoryUtil.shouldShowProfilePicture(story)
        ? story.getPrimaryActor().getProfileImageUri()
        : null;
    // A null string yields a null Uri, which bind passes to setImageURI as it is.
    Uri profileUri = photoUri != null
        ? Uri.parse(photoUri)
        : null;

    // The listener comes from the text-layout header data provider, so a photo tap behaves as that
    // provider defines for the story.
    View.OnClickListener onClickListener = partDataProvider.getProfileClickListener(story);

    return new ProfilePhotoPartDefinition$State(profileUri, onClickListener);
  }

  public final void bind(Object model, Object prevState, View view) {
    bindState((ProfilePhotoPartDefinition$State) prevState, (SimpleDrawableHierarchyView) view);
  }

  private void bindState(ProfilePhotoPartDefinition$State state, SimpleDrawableHierarchyView view) {
    // The image is set before the listener, both from state built in prepare.
    view.setImageURI(state.imageUri, callerContext);
    view.setOnClickListener(state.onClickListener);
  }

  public final void unbind(Object model, View view) {
    clearListener((SimpleDrawableHierarchyView) view);
  }

  private void clearListener(SimpleDrawableHierarchyView view) {
    // Only the listener is removed; the image stays until the next bind replaces it.
    view.setOnClickListener(null);
  }

  private static ProfilePhotoPartDefinition createInstance(InjectorLike injectorLike) {
    return new ProfilePhotoPartDefinition(FeedStoryUtil.getInstance(injectorLike), HeaderPartDataProviderForTextLayout.getInstance(injectorLike));
  }

  public static ProfilePhotoPartDefinition getInstance(InjectorLike injectorLike) {
    // Returns a new instance on each call, with no caching.
    return createInstance(injectorLike);
  }
}
