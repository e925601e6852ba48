/*
 * Lets an event page open the composer or a media picker aimed at the event, reopen a saved
 * composer draft, share the event, and publish what the composer returns. Callers first use the
 * setters to store the event id, hosting fragment, share title and link. Each public action does
 * nothing while the event id is null. Composer results come back through onActivityResult, which
 * starts a publish task; for the post request code it also posts SENDING and then SUCCESS or
 * FAILURE on the events bus.
 */
package com.facebook.events.permalink.actionbar;

import android.app.Activity;
import com.facebook.ipc.composer.intent.ComposerConfiguration$Builder;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.composer.draft.ComposerDraft;
import com.facebook.composer.draft.ComposerDraftStore;
import com.facebook.composer.publish.ComposerPublishServiceHelper;
import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.events.events.EventsEventBus;
import com.facebook.events.events.EventsEvents.EventStatus;
import com.facebook.events.events.EventsEvents.PostEvent;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerConfigurationFactory;
import com.facebook.ipc.composer.intent.ComposerIntentBuilder;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.intent.SharePreview;
import com.facebook.ipc.composer.launch.ComposerIntentLauncher;
import com.facebook.ipc.composer.launch.ComposerLauncher;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.ipc.simplepicker.SimplePickerIntent;
import com.facebook.ipc.simplepicker.SimplePickerLauncherConfiguration;
import com.facebook.ipc.simplepicker.SimplePickerSource;
import com.facebook.pages.composer.ipc.PagesManagerComposerIntentBuilder;
import com.facebook.ui.futures.TasksManager;
import com.google.common.base.Optional;

import javax.inject.Inject;

/**
 * Manage the interaction between the user and Event feed.
 * 1) Create new post to the Event feed.
 * 2) Share the event through the composer.
 */
public class ActionItemPost {
  /**
   * Request codes that onActivityResult accepts; sharePost launches with REQUEST_FOR_COMPOSER, and
   * only REQUEST_FOR_POST results emit status events on the bus.
   */
  private static final int REQUEST_FOR_COMPOSER = 104;
  private static final int REQUEST_FOR_POST = 102;

  /**
   * Event id kept as a string; it goes through Long.parseLong when intents are built, so it must
   * be numeric or a NumberFormatException is thrown.
   */
  private String title;
  private Fragment fragment;
  private final ComposerLauncher composerLauncher;
  private ComposerConfigurationFactory configurationFactory;
  private ComposerIntentBuilder intentBuilder;
  private ComposerIntentLauncher intentLauncher;
  private ComposerPublishServiceHelper publishServiceHelper;
  private TasksManager tasksManager;
  /**
   * Read by the callback created in onActivityResult to post PostEvent status changes.
   */
  EventsEventBus eventBus;
  private ComposerDraftStore draftStore;
  private Product product;
  private String shareTitle;
  private Uri imageUri;
  private Uri linkUri;

  /**
   * Return a new instance of {@link ActionItemPost} with injected dependencies
   */
  public static ActionItemPost getInstance(InjectorLike injector) {
    return buildFromInjector(injector);
  }

  /**
   * Resolves each dependency from the injector in the constructor's parameter order; the intent
   * builder passed in comes from PagesManagerComposerIntentBuilder.
   */
  private static ActionItemPost buildFromInjector(InjectorLike injector) {
    return new ActionItemPost(
        ComposerConfigurationFactory.getInstance(injector),
        PagesManagerComposerIntentBuilder.a(injector),
        ComposerIntentLauncher.a(injector),
        ComposerLauncherImpl.getInstance(injector),
        ComposerPublishServiceHelper.getInstance(injector),
        TasksManager.getInstance(injector),
        EventsEventBus.getInstance(injector),
        ComposerDraftStore.getInstance(injector),
        ProductMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public ActionItemPost(ComposerConfigurationFactory configurationFactory,
      ComposerIntentBuilder intentBuilder,
      ComposerIntentLauncher intentLauncher,
      ComposerLauncher composerLauncher,
      ComposerPublishServiceHelper publishServiceHelper,
      TasksManager tasksManager,
      EventsEventBus eventBus,
      ComposerDraftStore draftStore,
      Product product) {
    this.configurationFactory = configurationFactory;
    this.intentBuilder = intentBuilder;
    this.intentLauncher = intentLauncher;
    this.composerLauncher = composerLauncher;
    this.publishServiceHelper = publishServiceHelper;
    this.tasksManager = tasksManager;
    this.eventBus = eventBus;
    this.draftStore = draftStore;
    this.product = product;
  }

  /**
   * @param title the event id used as the composer target
   * @param fragment the fragment used to start intent for result
   */
  public final void setTargetAndFragment(String title, Fragment fragment) {
    this.title = title;
    this.fragment = fragment;
  }

  /**
   * @param shareTitle the title used for the targetData in Compose
   */
  public final void setShareTitle(String shareTitle) {
    this.shareTitle = shareTitle;
  }

  public final void setImageUri(Uri imageUri) {
    this.imageUri = imageUri;
  }

  /**
   * @param linkUri the linkUri used in the sharePreview
   */
  public final void setLinkUri(Uri linkUri) {
    this.linkUri = linkUri;
  }

  /**
   * Only the event id is checked here, so the fragment handed to the launcher may still be null.
   */
  public final void openComposer() {
    if (title != null) {
      intentLauncher.a(buildComposerIntent(), fragment);
    }
  }

  /**
   * The fragment is also checked because buildPickerIntent calls fragment.getContext().
   */
  public final void openPicker() {
    if (title != null && fragment != null) {
      intentLauncher.a(buildPickerIntent(), fragment);
    }
  }

  /**
   * The event id serves only as a guard; when the draft store returns an absent Optional, nothing
   * is launched.
   */
  public final void restoreDraft() {
    if (title != null) {
      Optional<ComposerDraft> draftOptional = draftStore.getDraft();
      if (draftOptional.isPresent()) {
        composerLauncher.launchFromDraft(draftOptional.get(), fragment);
      }
    }
  }

  /**
   * Starts from the status configuration for the EVENT source and targets the event with
   * shareTitle as its name, e.g. title "12345" gives target id 12345L of type EVENT.
   */
  private Intent buildComposerIntent() {
    ComposerConfiguration$Builder configurationBuilder = new ComposerConfiguration$Builder(
            configurationFactory.createStatusConfiguration(ComposerSourceType.EVENT));
    configurationBuilder.a(new ComposerTargetData.Builder(Long.parseLong(title),
        TargetType.EVENT).setTargetName(shareTitle).build());

    // The flag passed is true only when the running product is PAA; buildPickerIntent sets no such
    // flag.
    configurationBuilder.e(product == Product.PAA);

    return intentBuilder.a(configurationBuilder.build());
  }

  /**
   * Builds the picker configuration from the EVENT source and the same event target as the
   * composer intent, then wraps it in an intent using the fragment's context.
   */
  private Intent buildPickerIntent() {
    SimplePickerLauncherConfiguration.Builder launcherConfiguration =
        new SimplePickerLauncherConfiguration.Builder(SimplePickerSource.EVENT)
            .a(configurationFactory.c(ComposerSourceType.EVENT))
            .a(ComposerSourceType.EVENT)
            .a(new ComposerTargetData.Builder(Long.parseLong(title), TargetType.EVENT)
                .setTargetName(shareTitle)
                .build());
    return SimplePickerIntent.a(fragment.getContext(), launcherConfiguration);
  }

  /**
   * Builds a share preview from shareTitle and the link string, left null when no link was set,
   * and launches the composer with REQUEST_FOR_COMPOSER. The result therefore comes back through
   * onActivityResult and is published there without status events.
   */
  public final void sharePost() {
    if (title != null) {
      final GraphQLEntity sharedEntity = GraphQLHelper.a(
          title, 292);
      final SharePreview sharePreview = new SharePreview(
          shareTitle,
          null,
          null,
          (linkUri == null) ? null : linkUri.toString());

      composerLauncher.launchComposerForResult(
          null,
          configurationFactory.b(ComposerSourceType.EVENT,
              ComposerShareParams.Builder.forShareable(sharedEntity)
                  .setSharePreview(sharePreview)
                  .build())
              .e(product == Product.PAA)
              .f(),
          REQUEST_FOR_COMPOSER,
          fragment);
    }
  }

  /**
   * Handles the composer result and publishes the new post on this event.
   */
  public final void onActivityResult(final int requestCode, int resultCode, Intent data) {
    // Publishing happens only for an OK result with one of the two request codes and a non-null
    // intent that is not flagged "is_uploading_media"; a missing extra counts as false. Any other
    // result is ignored.
    if (resultCode == Activity.RESULT_OK &&
        (requestCode == REQUEST_FOR_POST || requestCode == REQUEST_FOR_COMPOSER) &&
        data != null &&
        !data.getBooleanExtra("is_uploading_media", false)) {
      AbstractDisposableFutureCallback<OperationResult> callback =
          new AbstractDisposableFutureCallback<OperationResult>() {
            
            // Status events are posted only for post requests; a shared post publishes silently. A
            // completed operation whose result reports no success still maps to FAILURE.
            protected void onSuccessfulResult(OperationResult operationResult) {
              if (requestCode == REQUEST_FOR_POST) {
                if (operationResult.isSuccess()) {
                  eventBus.post(new PostEvent(EventStatus.SUCCESS));
                } else {
                  eventBus.post(new PostEvent(EventStatus.FAILURE));
                }
              }
            }
            
            // A thrown failure on a post request is reported as FAILURE, the same as an
            // unsuccessful result.
            @Override
            protected final void onNonCancellationFailure(Throwable throwable) {
              if (requestCode == REQUEST_FOR_POST) {
                eventBus.post(new PostEvent(EventStatus.FAILURE));
              }
            }
          };
      // SENDING is posted before the task starts, so on this thread it always precedes the SUCCESS
      // or FAILURE posted by the callback.
      if (requestCode == REQUEST_FOR_POST) {
        eventBus.post(new PostEvent(EventStatus.SENDING));
      }
      // The task key includes the event id, e.g. "tasks-postOnEvent:12345", and the composer's
      // result intent is passed straight to the publish helper.
      tasksManager.startTask("tasks-postOnEvent:" + title, publishServiceHelper.publish(data), callback);
    }
  }
}
