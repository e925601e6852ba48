/*
 * Injectable service that rebuilds a photo viewer's options menu for one media item and holds the
 * services used by that menu's listeners and callbacks. updateMenu clears the menu when there is
 * no metadata. Otherwise it runs a new MediaGalleryMenuHelper$Builder over the item ids from the
 * MediaGalleryMenuOptions read at construction. The package-visible fields are read by those
 * listeners and callbacks through builder.helper. cancelPendingTasks cancels the integer-keyed
 * dialog tasks.
 */
package com.facebook.photos.mediagallery.widget;

import android.content.Context;
import android.view.Menu;

import com.facebook.auth.annotations.ViewerContextUserId;
import com.facebook.auth.module.String_ViewerContextUserIdMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ipc.media.MediaGalleryMenuOptions;
import com.facebook.pages.app.photo.MediaGalleryMenuOptionsMethodAutoProvider;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEventBus;
import com.facebook.photos.mediagallery.mutation.MediaMutationGenerator;
import com.facebook.photos.mediagallery.util.MediaGalleryPrivacyUtil;
import com.facebook.photos.mediagallery.util.MediaMetadataChooser;
import com.facebook.privacy.edit.EditPrivacyIntentBuilder;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.toaster.Toaster;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class MediaGalleryMenuHelper {

  /**
   * Simple class name, "MediaGalleryMenuHelper", used as the prefix of soft error report keys.
   */
  static final String TAG = MediaGalleryMenuHelper.class.getSimpleName();

  private final MediaGalleryMenuOptions menuOptions;
  final UriIntentMapper uriIntentMapper;
  /**
   * Read each time it is needed: to compare with owner and tag ids, and to parse as a long for
   * cover-photo navigation.
   */
  final Provider<String> viewerUserIdProvider;
  final SecureContextHelper secureContextHelper;
  /**
   * Integer-keyed tasks hold the edit and delete dialogs, keyed by menu item id. The string-keyed
   * manager holds delete mutations, keyed by media id.
   */
  final TasksManager<Integer> integerTasksManager;
  final TasksManager<String> stringTasksManager;
  final MediaGalleryActionsGenerator actionsGenerator;
  final MediaMutationGenerator mutationGenerator;
  final Toaster toaster;
  final FbErrorReporter errorReporter;
  final EditPrivacyIntentBuilder editPrivacyIntentBuilder;
  /**
   * Lazy, so the event bus is fetched only when a deletion succeeds.
   */
  final Lazy<ConsumptionPhotoEventBus> consumptionEventBusLazy;
  final MediaGalleryPrivacyUtil privacyUtil;
  final MediaMetadataChooser metadataChooser;

  @Inject
  public MediaGalleryMenuHelper(
      @ViewerContextUserId Provider<String> viewerUserIdProvider,
      Provider<MediaGalleryMenuOptions> menuOptionsProvider,
      UriIntentMapper uriIntentMapper,
      SecureContextHelper secureContextHelper,
      TasksManager integerTasksManager,
      TasksManager stringTasksManager,
      MediaGalleryActionsGenerator actionsGenerator,
      MediaMutationGenerator mutationGenerator,
      Toaster toaster,
      FbErrorReporter errorReporter,
      EditPrivacyIntentBuilder editPrivacyIntentBuilder,
      Lazy<ConsumptionPhotoEventBus> consumptionEventBusLazy,
      MediaGalleryPrivacyUtil privacyUtil,
      MediaMetadataChooser metadataChooser) {
    this.viewerUserIdProvider = viewerUserIdProvider;
    this.uriIntentMapper = uriIntentMapper;
    this.secureContextHelper = secureContextHelper;
    this.integerTasksManager = integerTasksManager;
    this.stringTasksManager = stringTasksManager;
    this.actionsGenerator = actionsGenerator;
    this.mutationGenerator = mutationGenerator;
    this.toaster = toaster;
    this.errorReporter = errorReporter;
    // The options provider is queried only here, once per helper instance.
    this.menuOptions = menuOptionsProvider.get();
    this.editPrivacyIntentBuilder = editPrivacyIntentBuilder;
    this.consumptionEventBusLazy = consumptionEventBusLazy;
    this.privacyUtil = privacyUtil;
    this.metadataChooser = metadataChooser;
  }

  public void updateMenu(Context context, Menu menu,
      @Nullable PhotosMetadataGraphQLInterfaces$MediaMetadata metaData,
      @Nullable String contextId) {
    // Null metadata empties the menu, so no actions for a previous photo remain.
    if (metaData == null) {
      menu.clear();
      return;
    }

    // A new builder per call binds every listener to this call's context, metadata and context id.
    MediaGalleryMenuHelper$Builder builder = new MediaGalleryMenuHelper$Builder(this)
      .setContext(context)
      .setMenu(menu)
      .setMetadata(metaData)
      .setExtraString(contextId);

    // Ids are added in the options' order, which becomes the order of the menu items.
    for (int id : menuOptions.getItemIds()) {
      builder.addItem(id);
    }

    builder.build();
  }

  /**
   * Only integerTasksManager is cancelled; tasks on stringTasksManager are not touched by this
   * call.
   */
  public void cancelPendingTasks() {
    integerTasksManager.cancelAll();
  }

  public static MediaGalleryMenuHelper getInstance(InjectorLike injector) {
    return buildInstance(injector);
  }

  /**
   * Both TasksManager arguments come from TasksManager.getInstance(injector), in constructor
   * order: integer tasks first, string tasks second.
   */
  private static MediaGalleryMenuHelper buildInstance(InjectorLike injector) {
    return new MediaGalleryMenuHelper(
        String_ViewerContextUserIdMethodAutoProvider.getScopeAwareProvider(injector),
        MediaGalleryMenuOptionsMethodAutoProvider.getProvider(injector),
        DefaultUriIntentMapper.getInstance(injector),
        DefaultSecureContextHelper.getInstance(injector),
        TasksManager.getInstance(injector),
        TasksManager.getInstance(injector),
        MediaGalleryActionsGenerator.getInstance(injector),
        MediaMutationGenerator.getInstance(injector),
        Toaster.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        EditPrivacyIntentBuilder.getInstance(injector),
        ConsumptionPhotoEventBus.getLazyInstance(injector),
        MediaGalleryPrivacyUtil.getInstance(injector),
        MediaMetadataChooser.getInstance(injector));
  }
}
