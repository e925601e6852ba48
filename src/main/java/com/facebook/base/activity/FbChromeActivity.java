package com.facebook.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.ContentFragmentContainer;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.FbChromeActivityFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.publish.ComposerPublishServiceHelper;
import com.facebook.feed.permalink.PermalinkController;
import com.facebook.feed.util.composer.launch.FeedComposerLauncher;
import com.facebook.feed.util.composer.launch.SproutSpec;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.feedback.ui.Bindable;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.composer.intent.ComposerConfiguration$Builder;
import com.facebook.ipc.composer.intent.ComposerConfigurationFactory;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.protocol.EditPostParams;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.MediaItemFactory;
import com.facebook.photos.mediapicker.MediaPickerActivity;
import com.facebook.photos.photogallery.GalleryLauncher;
import com.facebook.photos.photogallery.GalleryLauncherHost;
import com.facebook.photos.photogallery.ui.BackgroundViewHost;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarUtil;
import com.facebook.widget.titlebar.HasTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * The activity that shows one fragment screen under a title bar: the bound
 * {@code @FragmentChromeActivity ComponentName}. Its intent names the screen's fragment type in
 * {@link #EXTRA_TARGET_FRAGMENT}; the factory registered for that type (through the
 * {@code IFragmentFactoryInitializer}s gathered by {@link FbChromeActivityFragmentFactory})
 * creates the fragment from the intent. Photos tapped in the screen (the feed's) open in the
 * full-screen gallery of its {@link GalleryLauncher}, over the screen. What a composer opened
 * from the screen (the feed's publisher) returns is handed to the publish helper; the media
 * picked in the publisher's picker open the photo composer holding them. A story's menu opens
 * the composer as an edit of the story ({@link #editStory}); the edit is sent as that story's.
 */
public class FbChromeActivity extends FbFragmentActivity
    implements HasTitleBar, GalleryLauncherHost, BackgroundViewHost, ContentFragmentContainer {

  public static final String EXTRA_TARGET_FRAGMENT = "target_fragment";
  private static final String FRAGMENT_TAG = "chrome_fragment";

  /** The request code of the composer that edits a story of the screen ({@link #editStory}). */
  static final int EDIT_STORY_REQUEST_CODE = 1758;

  @Nullable private FbTitleBar titleBar;
  @Nullable private GalleryLauncher galleryLauncher;
  /** The story that the composer opened by {@link #editStory} edits. */
  @Nullable private GraphQLStory editedStory;
  /** What the composer opened by {@link #editStory} returned, until the screen shows again. */
  @Nullable private EditPostParams editResult;

  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    setContentView(R.layout.fb_chrome_activity);
    FbTitleBarUtil.setUpTitleBar(this);
    titleBar = (FbTitleBar) findViewById(R.id.titlebar);
    // After a re-creation the fragment manager has put the fragment back already.
    if (savedInstanceState == null) {
      showFragment(getIntent());
    }
  }

  @Override
  protected void onActivityNewIntent(Intent intent) {
    super.onActivityNewIntent(intent);
    setIntent(intent);
    showFragment(intent);
  }

  /**
   * Creates the fragment of the intent's type and shows it in place of the current one.
   */
  private void showFragment(Intent intent) {
    // Started from the launcher, with no screen named: the notifications screen, which the start shows.
    int fragmentType =
        intent.getIntExtra(EXTRA_TARGET_FRAGMENT, FragmentConstants.notificationsFragmentType);
    FbChromeActivityFragmentFactory fragmentFactories =
        getInjector().getInstance(FbChromeActivityFragmentFactory.class);
    IFragmentFactory factory = fragmentFactories.getFragmentFactory(fragmentType);
    if (factory == null) {
      throw new IllegalArgumentException("No fragment factory for fragment type " + fragmentType);
    }
    Fragment fragment = factory.createFragment(intent);
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.fragment_container, fragment, FRAGMENT_TAG)
        .commit();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == EDIT_STORY_REQUEST_CODE) {
      // Sent once the screen's fragment hears the feed's bus again (onResumeFragments).
      editResult = resultCode != RESULT_OK ? null : data.<EditPostParams>getParcelableExtra(
          ComposerPublishServiceHelper.EDIT_POST_PARAMS_KEY);
      return;
    }
    if (requestCode != SproutSpec.COMPOSER_REQUEST_CODE || resultCode != RESULT_OK) {
      return;
    }
    ArrayList<MediaItem> picked =
        data.getParcelableArrayListExtra(MediaPickerActivity.EXTRA_MEDIA_ITEMS);
    if (picked == null) {
      ComposerPublishServiceHelper.getInstance(getInjector()).publish(data);
      return;
    }
    MediaItemFactory mediaItemFactory = MediaItemFactory.getInstance(getInjector());
    ImmutableList.Builder<ComposerAttachment> attachments = ImmutableList.builder();
    for (MediaItem item : picked) {
      attachments.add(ComposerAttachment.Builder.fromUri(item.getUri(), mediaItemFactory).build());
    }
    FeedComposerLauncher.getInstance(getInjector()).launchPhotoComposer(attachments.build(), this);
  }

  /**
   * Opens the composer as an edit of the story (a post of the viewer's, shown on this screen),
   * holding the story's text; what it returns is sent as the story's edit.
   */
  public void editStory(GraphQLStory story) {
    editedStory = story;
    ComposerConfiguration$Builder configuration =
        ComposerConfigurationFactory.getInstance(getInjector()).createEditConfiguration(
            ComposerSourceType.FEED, story.getLegacyApiStoryId(), story.getId(), story.getCacheId())
        .toBuilder();
    if (story.getMessageText() != null) {
      configuration.setInitialText(story.getMessage());
    }
    ComposerLauncherImpl.getInstance(getInjector())
        .launchComposer(null, configuration.build(), EDIT_STORY_REQUEST_CODE, this);
  }

  /**
   * The screen's story shows the composer's edit at once (the feed's bus carries it to the
   * screen's fragment, resumed now), the edit is sent, and the old story comes back when the
   * server refuses it.
   */
  @Override
  protected void onResumeFragments() {
    super.onResumeFragments();
    if (editResult != null && editedStory != null) {
      final FeedEventBus feedEventBus = FeedEventBus.getInstance(getInjector());
      PermalinkController.getInstance(getInjector()).editStory(editedStory, editResult,
          new Bindable<GraphQLStory>() {
            @Override
            public void bind(GraphQLStory story) {
              feedEventBus.post(new StoryEvents.FeedUnitMutatedEvent(story));
            }
          });
    }
    editedStory = null;
    editResult = null;
  }

  /** Made on first use and laid over the whole screen; it adds the gallery fragment. */
  @Override
  public GalleryLauncher getGalleryLauncher() {
    if (galleryLauncher == null) {
      galleryLauncher = new GalleryLauncher(this);
      galleryLauncher.setFragmentManager(getSupportFragmentManager());
      ((ViewGroup) findViewById(android.R.id.content)).addView(galleryLauncher);
    }
    return galleryLauncher;
  }

  @Override
  public View getBackgroundView() {
    return findViewById(R.id.fragment_container);
  }

  @Override
  public void onBackPressed() {
    if (galleryLauncher == null || !galleryLauncher.onBackPressed()) {
      super.onBackPressed();
    }
  }

  @Nullable
  public Fragment getCurrentFragment() {
    return getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
  }

  /** The screen's fragment, when it is one of the app's fragments. */
  @Override
  @Nullable
  public FbFragment getContentFragment() {
    Fragment fragment = getCurrentFragment();
    return fragment instanceof FbFragment ? (FbFragment) fragment : null;
  }

  @Override
  public void setTitleText(String title) {
    if (titleBar != null) {
      titleBar.setTitle(title);
    }
  }

  @Override
  public void setTitleRes(int resId) {
    if (titleBar != null) {
      titleBar.setTitle(resId);
    }
  }

  @Override
  public void setCustomTitle(@Nullable View customTitleView) {
    if (titleBar != null) {
      titleBar.setCustomTitleView(customTitleView);
    }
  }

  @Override
  public void setTitleBarButtonSpec(@Nullable TitleBarButtonSpec buttonSpec) {
    if (titleBar != null) {
      titleBar.setButtonSpecs(
          buttonSpec == null
              ? ImmutableList.<TitleBarButtonSpec>of()
              : ImmutableList.of(buttonSpec));
    }
  }

  @Override
  public void setOnToolbarButtonListener(@Nullable FbTitleBar.OnToolbarButtonListener listener) {
    if (titleBar != null) {
      titleBar.setOnToolbarButtonListener(listener);
    }
  }

  @Override
  public void showTitleBar() {
    if (titleBar != null) {
      ((View) titleBar).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideTitleBar() {
    if (titleBar != null) {
      ((View) titleBar).setVisibility(View.GONE);
    }
  }

  @Override
  public void setHasBackButton(boolean hasBackButton) {
    if (titleBar != null) {
      titleBar.setHasBackButton(hasBackButton);
    }
  }
}
