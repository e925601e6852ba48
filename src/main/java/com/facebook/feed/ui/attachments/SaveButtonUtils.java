/*
 * Gathers the save work that feed save buttons share: checking whether an attachment has a save
 * action link, counting save and unsave taps in shared preferences, showing a confirmation toast
 * that a quick experiment gates, opening a saved collection's curation URL, and posting story
 * saves and unsaves to the timeline post service. SaveButton calls onSaveClicked or
 * onUnsaveClicked, and then notifySaved, on each tap. saveStory and unsaveStory both build their
 * request in updateSavedStory and differ only in the action.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.feed.server.TimelineGraphPostService;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLTimelineAppCollection;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.facebook.saved.analytics.SaveAnalyticsLogger;
import com.facebook.saved.gating.feature.SavedConfirmationToastQuickExperiment;
import com.facebook.story.UpdateTimelineAppCollectionParams;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * What the save buttons of stories, attachments and places share: whether an attachment can be
 * saved, saving and unsaving a story, the confirmation shown after a save, and opening the
 * viewer's saved items.
 */
public class SaveButtonUtils {
  /** How many times the viewer tapped save, and unsave; the save NUX reads them. */
  static final PrefKey SAVE_CLICKS = SharedPrefKeys.ROOT.extend("saved/save_clicks");
  static final PrefKey UNSAVE_CLICKS = SharedPrefKeys.ROOT.extend("saved/unsave_clicks");

  private final TimelineGraphPostService postService;
  private final FbSharedPreferences prefs;
  private final FbUriIntentHandler uriIntentHandler;
  private final QuickExperimentController quickExperimentController;
  private final SavedConfirmationToastQuickExperiment confirmationToastExperiment;

  @Inject
  public SaveButtonUtils(
      TimelineGraphPostService postService,
      FbSharedPreferences prefs,
      FbUriIntentHandler uriIntentHandler,
      QuickExperimentController quickExperimentController,
      SavedConfirmationToastQuickExperiment confirmationToastExperiment) {
    this.postService = postService;
    this.prefs = prefs;
    this.uriIntentHandler = uriIntentHandler;
    this.quickExperimentController = quickExperimentController;
    this.confirmationToastExperiment = confirmationToastExperiment;
  }

  /**
   * Builds a new SaveButtonUtils on every call instead of caching one; the tap counters still add
   * up across instances because they live in the shared preferences.
   */
  public static SaveButtonUtils getInstance(InjectorLike injector) {
    return new SaveButtonUtils(
        TimelineGraphPostService.getInstance(injector),
        injector.getInstance(FbSharedPreferences.class),
        FbUriIntentHandler.getInstance(injector),
        injector.getInstance(QuickExperimentController.class),
        SavedConfirmationToastQuickExperiment.getInstance(injector));
  }

  /**
   * An attachment can be saved when it carries a save action link.
   */
  public boolean isSaveable(GraphQLStoryAttachment attachment) {
    // A null attachment counts as not saveable instead of failing.
    return attachment != null
        && attachment.getActionLink(GraphQLObjectType.ObjectType.SaveActionLink) != null;
  }

  public void onSaveClicked() {
    increment(SAVE_CLICKS);
  }

  public void onUnsaveClicked() {
    increment(UNSAVE_CLICKS);
  }

  private void increment(PrefKey key) {
    // Before the preferences are loaded a tap is not counted at all, so early counts can fall
    // short of the real taps.
    if (prefs.isInitialized()) {
      // Reads the stored count, 0 when absent, and writes it back plus one: a key at 3 becomes 4.
      prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).commit();
    }
  }

  /**
   * Confirms a save with a toast, where the confirmation toast experiment turns it on.
   */
  public void notifySaved(Context context) {
    SavedConfirmationToastQuickExperiment.Config config =
        
            quickExperimentController.getConfig(confirmationToastExperiment);
    // Exposure is logged before the config is checked, so it is logged even when no toast is
    // shown.
    quickExperimentController.logExposure(confirmationToastExperiment);
    // A null config shows no toast.
    if (config != null && config.getShowToast()) {
      Toast.makeText(context, R.string.saved_confirmation, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Opens the saved items of the collection, telling the page where the viewer came from.
   */
  public void openSavedCollection(Context context,
      @Nullable GraphQLTimelineAppCollection collection, SaveAnalyticsLogger.Referer referer) {
    String url = collection == null ? null : collection.getCurationUrl();
    // Without a collection or a curation URL nothing is opened.
    if (url == null) {
      return;
    }
    // The referer's enum name is lowercased with Locale.US so the value does not change with the
    // device language; a constant named ABC_DEF is sent as referer=abc_def.
    uriIntentHandler.open(context, Uri.parse(url).buildUpon()
        .appendQueryParameter("referer", referer.name().toLowerCase(Locale.US))
        .build()
        .toString());
  }

  /**
   * This method and unsaveStory pass the mechanism and surface through unchanged.
   */
  public ListenableFuture<OperationResult> saveStory(
      GraphQLStory story, CurationMechanism mechanism, CurationSurface surface) {
    return updateSavedStory(story, UpdateTimelineAppCollectionParams$Action.ADD, mechanism,
        surface);
  }

  public ListenableFuture<OperationResult> unsaveStory(
      GraphQLStory story, CurationMechanism mechanism, CurationSurface surface) {
    return updateSavedStory(story, UpdateTimelineAppCollectionParams$Action.REMOVE, mechanism,
        surface);
  }

  private ListenableFuture<OperationResult> updateSavedStory(GraphQLStory story,
      UpdateTimelineAppCollectionParams$Action action, CurationMechanism mechanism,
      CurationSurface surface) {
    // Unlike SaveButton's toggle, this also sends the story's cache id, and the caller gets the
    // post service's future to watch for the result.
    return postService.updateAppCollection(new UpdateTimelineAppCollectionParams.Builder()
        .setItemId(story.getId())
        .setStoryCacheId(story.getCacheId())
        .setObjectType(story.getType())
        .setAction(action)
        .setCurationMechanism(mechanism)
        .setCurationSurface(surface)
        .setLoggingEnabled(true)
        .build());
  }
}
