/*
 * Produces preset ComposerConfiguration objects for status, photo, check-in, edit, page status,
 * link share, album creation and story share. Each preset fills a new or copied
 * ComposerConfiguration$Builder with localized title and button strings from the injected Context,
 * plus a composer type and a source type. Static helpers decide from the source type whether
 * optimistic posting is on and whether a share is a throwback. createConfigurationFromExtras
 * chooses among the presets from the keys in an incoming Bundle. Instances come from the injector
 * through getInstance, getProvider or getLazy, or from the @Inject constructor.
 */
package com.facebook.ipc.composer.intent;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.User_LoggedInUserMethodAutoProvider;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.user.model.User;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class ComposerConfigurationFactory {
  private final Provider<User> loggedInUserProvider;
  private final Context context;
  private final Resources resources;

  /**
   * Reads the logged-in user provider, Context and Resources from the injector and builds a
   * factory from them.
   */
  private static ComposerConfigurationFactory createInstance(InjectorLike injector) {
    return new ComposerConfigurationFactory(User_LoggedInUserMethodAutoProvider.getProvider(injector),
        injector.getInstance(Context.class),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  /**
   * Delegates to createInstance, so each call returns a new factory rather than a shared one.
   */
  public static ComposerConfigurationFactory getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ComposerConfigurationFactory(@LoggedInUser Provider<User> loggedInUserProvider,
      Context context, Resources resources) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.context = context;
    this.resources = resources;
  }

  public static Provider<ComposerConfigurationFactory> getProvider(InjectorLike injector) {
    return new Provider_ComposerConfigurationFactory__com_facebook_ipc_composer_intent_ComposerConfigurationFactory__INJECTED_BY_TemplateInjector(injector, false);
  }

  /**
   * True for exactly these five source types and false for any other. For example, FEED gives
   * true, while UNKNOWN, which createConfigurationFromExtras uses, gives false.
   */
  private static boolean shouldUseOptimisticPosting(ComposerSourceType sourceType) {
    return sourceType == ComposerSourceType.FEED
        || sourceType == ComposerSourceType.FEED_INLINE
        || sourceType == ComposerSourceType.GROUP
        || sourceType == ComposerSourceType.TIMELINE
        || sourceType == ComposerSourceType.STORY_CALL_TO_ACTION;
  }

  /**
   * Edit configurations use this narrower test: only FEED edits post optimistically, so a GROUP
   * edit gets false although a new GROUP status gets true.
   */
  private static boolean isFeed(ComposerSourceType composerSourceType) {
    return composerSourceType == ComposerSourceType.FEED;
  }

  /**
   * Only ON_THIS_DAY shares are marked as throwback posts.
   */
  private static boolean isThrowbackSource(ComposerSourceType composerSourceType) {
    return composerSourceType == ComposerSourceType.ON_THIS_DAY;
  }

  /**
   * The base preset that newBuilder and createPhotoConfiguration copy and that
   * createConfigurationFromExtras falls back to. Every field it does not set keeps the builder's
   * empty defaults.
   */
  public final ComposerConfiguration createStatusConfiguration(ComposerSourceType sourceType) {
    return new ComposerConfiguration$Builder()
        .setInitialTitle(this.context.getString(R.string.composer_publish_title_text))
        .setPublishButtonText(this.context.getString(R.string.composer_publish_button_text))
        .setComposerType(ComposerType.STATUS)
        .setSourceType(sourceType)
        .setUseOptimisticPosting(shouldUseOptimisticPosting(sourceType))
        .build();
  }

  /**
   * A builder for a new post from the source, starting from the status preset (title, button text,
   * source type and optimistic flag), for a caller that sets more before building.
   */
  public final ComposerConfiguration$Builder newBuilder(ComposerSourceType sourceType) {
    return new ComposerConfiguration$Builder(createStatusConfiguration(sourceType));
  }

  public static Lazy<ComposerConfigurationFactory> getLazy(InjectorLike injector) {
    return new Lazy_ComposerConfigurationFactory__com_facebook_ipc_composer_intent_ComposerConfigurationFactory__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Differs from the status preset only in composer type, because the copied builder keeps the
   * status title, button text, source type and optimistic flag.
   */
  public final ComposerConfiguration createPhotoConfiguration(ComposerSourceType sourceType) {
    return new ComposerConfiguration$Builder(createStatusConfiguration(sourceType))
        .setComposerType(ComposerType.PHOTO)
        .build();
  }

  /**
   * Matches the status preset except for the check-in title and composer type; optimistic posting
   * follows the same five-source rule.
   */
  public final ComposerConfiguration createCheckinConfiguration(ComposerSourceType sourceType) {
    return new ComposerConfiguration$Builder()
        .setInitialTitle(this.context.getString(R.string.composer_checkin_title_text))
        .setPublishButtonText(this.context.getString(R.string.composer_publish_button_text))
        .setComposerType(ComposerType.CHECK_IN)
        .setSourceType(sourceType)
        .setUseOptimisticPosting(shouldUseOptimisticPosting(sourceType))
        .build();
  }

  /**
   * legacyApiStoryId is required: a null one throws NullPointerException from checkNotNull while
   * the chain runs, so no configuration is built. storyId and cacheId may be null.
   * disableEditTag(false) turns tag editing on, which stays off in every other preset.
   */
  public final ComposerConfiguration createEditConfiguration(
      ComposerSourceType sourceType,
      String legacyApiStoryId,
      @Nullable String storyId,
      @Nullable String cacheId) {
    return new ComposerConfiguration$Builder()
        .setInitialTitle(this.context.getString(R.string.composer_edit_title_text))
        .setPublishButtonText(this.context.getString(R.string.composer_edit_button_text))
        .setLegacyApiStoryId(Preconditions.checkNotNull(legacyApiStoryId))
        .setStoryId(storyId)
        .setCacheId(cacheId)
        .setComposerType(ComposerType.EDIT)
        .disableEditTag(false)
        .setSourceType(sourceType)
        .setUseOptimisticPosting(isFeed(sourceType))
        .build();
  }

  /**
   * The source type is always PAGE rather than a parameter, and optimistic posting stays false
   * because no setter for it is called.
   */
  public final ComposerConfiguration createPageStatusConfiguration() {
    return new ComposerConfiguration$Builder()
        .setInitialTitle(this.context.getString(R.string.composer_publish_title_text))
        .setPublishButtonText(this.context.getString(R.string.composer_publish_button_text))
        .setComposerType(ComposerType.STATUS)
        .setSourceType(ComposerSourceType.PAGE)
        .withDisableAttachToAlbum()
        .build();
  }

  /**
   * The profile picture is hidden and optimistic posting stays false; no link is stored in the
   * configuration here.
   */
  public final ComposerConfiguration createShareLinkConfiguration(ComposerSourceType sourceType) {
    return new ComposerConfiguration$Builder()
        .setInitialTitle(this.context.getString(R.string.share_composer_title_link))
        .setPublishButtonText(this.context.getString(R.string.composer_publish_button_text))
        .setComposerType(ComposerType.SHARE)
        .setSourceType(sourceType)
        .enableSuppressProfilePicture()
        .build();
  }

  /**
   * No optimistic flag is set, so it stays false whatever the source type.
   */
  public final ComposerConfiguration createAlbumCreationConfiguration(
      ComposerSourceType sourceType) {
    return new ComposerConfiguration$Builder()
        .setSourceType(sourceType)
        .setComposerType(ComposerType.ALBUM_CREATION)
        .setInitialTitle(this.context.getString(R.string.album_creator_title_text))
        .setPublishButtonText(this.context.getString(R.string.composer_publish_button_text))
        .build();
  }

  /**
   * Maps an entity type id, as GraphQLHelper.getEntityTypeId returns in
   * createConfigurationFromExtras, to a title string resource; any id not listed gets the generic
   * post title.
   */
  private static int getShareTitleResId(int shareType) {
    switch (shareType) {
      case 29:
        return R.string.share_composer_title_album;
      case 281:
        return R.string.share_composer_title_link;
      case 656:
        return R.string.share_composer_title_page;
      case 721:
        return R.string.share_composer_title_photo;
      case 972:
        return R.string.share_composer_title_status;
      case 1156:
        return R.string.share_composer_title_video;
      default:
        return R.string.share_composer_title_post;
    }
  }

  /**
   * story may be null, as it is when createConfigurationFromExtras calls this. Optimistic posting
   * follows the same five-source rule as new posts, and an ON_THIS_DAY source marks the share as a
   * throwback.
   */
  public final ComposerConfiguration createShareConfiguration(
      ComposerSourceType sourceType,
      int shareType,
      @Nullable GraphQLStory story) {
    return new ComposerConfiguration$Builder()
        .setInitialTitle(this.context.getString(getShareTitleResId(shareType)))
        .setPublishButtonText(this.context.getString(R.string.composer_publish_button_text))
        .setComposerType(ComposerType.SHARE)
        .setSourceType(sourceType)
        .enableSuppressProfilePicture()
        .setAttachedStory(story)
        .setThrowbackPost(isThrowbackSource(sourceType))
        .setUseOptimisticPosting(shouldUseOptimisticPosting(sourceType))
        .build();
  }

  /**
   * Starts from the status preset with source UNKNOWN and replaces it only for shares, so extras
   * must not be null. When extra_is_share is true, the presence of an extra_link_for_share key,
   * whatever its value, selects the link-share preset. Otherwise a non-null extra_shareable
   * selects the share preset titled by its entity type. A share flag with neither key keeps the
   * status preset.
   */
  public final ComposerConfiguration createConfigurationFromExtras(Bundle extras) {
    ComposerSourceType composerSourceType = ComposerSourceType.UNKNOWN;
    ComposerConfiguration composerConfiguration = createStatusConfiguration(composerSourceType);
    // A missing key reads as false, giving the status preset.
    if (extras.getBoolean("extra_is_share", false)) {
      GraphQLEntity graphQLEntity;
      if (extras.containsKey("extra_link_for_share")) {
        composerConfiguration = createShareLinkConfiguration(composerSourceType);
      } else if ((graphQLEntity = (GraphQLEntity) extras.getParcelable("extra_shareable")) != null) {
        composerConfiguration = createShareConfiguration(
            composerSourceType, GraphQLHelper.getEntityTypeId(graphQLEntity), null);
      }
    }
    if (composerSourceType == ComposerSourceType.EXTERNAL) {
      composerConfiguration = new ComposerConfiguration$Builder(composerConfiguration)
          .setExternalRefName(extras.getString("extra_external_ref_name"))
          .build();
    }
    return composerConfiguration;
  }
}
