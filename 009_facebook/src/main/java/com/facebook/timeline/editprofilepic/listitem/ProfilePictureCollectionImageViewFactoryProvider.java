/*
 * Builds a ProfilePictureCollectionImageViewFactory for a given activity and owner id, taking
 * every other dependency from this provider acting as the injector. The UI thread and foreground
 * executors come from their own auto providers and are cast to ListeningExecutorService. The two
 * adapter providers are fetched on demand by class. Each call returns a new factory, so two calls
 * for the same activity give two camera roll adapters and two separate loads.
 */
package com.facebook.timeline.editprofilepic.listitem;

import android.support.v4.app.FragmentActivity;

import com.facebook.common.executors.ListeningExecutorService_ForegroundExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.local.LocalImageFetcher;
import com.facebook.timeline.editprofilepic.EditProfilePictureHelper;
import com.google.common.util.concurrent.ListeningExecutorService;

public class ProfilePictureCollectionImageViewFactoryProvider extends AbstractAssistedProvider<ProfilePictureCollectionImageViewFactory> {
  public final ProfilePictureCollectionImageViewFactory createFactory(FragmentActivity activity, Long ownerId) {
    return new ProfilePictureCollectionImageViewFactory(activity, ownerId, EditProfilePictureHelper.getInstance(this), (ListeningExecutorService) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), (ListeningExecutorService) ListeningExecutorService_ForegroundExecutorServiceMethodAutoProvider.getInstance(this), LocalImageFetcher.getInstance(this), (ProfilePictureCollectionPagerAdapterProvider) ((InjectorLike) this).getOnDemandAssistedProviderForStaticDi(ProfilePictureCollectionPagerAdapterProvider.class), (ProfilePictureCameraRollPagerAdapterProvider) ((InjectorLike) this).getOnDemandAssistedProviderForStaticDi(ProfilePictureCameraRollPagerAdapterProvider.class));
  }
}
