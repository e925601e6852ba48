package com.facebook.timeline.services;

import android.content.Context;
import android.content.Intent;

import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.composer.lifeevent.type.ComposerLifeEventTypeActivity;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.intent.ComposerConfiguration$Builder;
import com.facebook.ipc.composer.intent.ComposerConfigurationFactory;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds what a timeline offers to post on its profile: the composer aimed at the profile (a
 * status, or a photo), a check-in on it and a life event. The viewer's own profile is posted to
 * undirected, anyone else's as that person.
 */
public class ProfileServicesIntentBuilder {
  private final Context context;
  private final ComposerConfigurationFactory configurationFactory;
  private final ComposerLauncherImpl composerLauncher;
  private final Provider<String> loggedInUserIdProvider;

  @Inject
  public ProfileServicesIntentBuilder(
      Context context,
      ComposerConfigurationFactory configurationFactory,
      ComposerLauncherImpl composerLauncher,
      Provider<String> loggedInUserIdProvider) {
    this.context = context;
    this.configurationFactory = configurationFactory;
    this.composerLauncher = composerLauncher;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
  }

  public static Provider<ProfileServicesIntentBuilder> getProvider(final InjectorLike injector) {
    return new Provider<ProfileServicesIntentBuilder>() {
      @Override
      public ProfileServicesIntentBuilder get() {
        return new ProfileServicesIntentBuilder(
            injector.getInstance(Context.class),
            ComposerConfigurationFactory.getInstance(injector),
            ComposerLauncherImpl.getInstance(injector),
            String_LoggedInUserIdMethodAutoProvider.getProvider(injector));
      }
    };
  }

  /** A post to the profile from its timeline, for the caller to finish. */
  public ComposerConfiguration$Builder createComposerBuilder(
      String profileId,
      @Nullable String profileName,
      @Nullable String profilePictureUri,
      @Nullable FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields privacyScope) {
    return configurationFactory.newBuilder(ComposerSourceType.TIMELINE)
        .setInitialTargetData(targetData(profileId)
            .setTargetName(profileName)
            .setTargetProfilePicUrl(profilePictureUri)
            .setTargetPrivacy(privacyScope)
            .build());
  }

  /** The photo composer aimed at the profile. */
  public Intent createServicesIntent(
      Context context,
      String profileId,
      @Nullable String profileName,
      @Nullable String profilePictureUri,
      @Nullable FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields privacyScope) {
    return composerLauncher.createIntent(
        createComposerBuilder(profileId, profileName, profilePictureUri, privacyScope)
            .setComposerType(ComposerType.PHOTO)
            .build(),
        context);
  }

  /** A check-in posted to the profile. */
  public Intent createCheckinIntent(String profileId) {
    return composerLauncher.createIntent(
        new ComposerConfiguration$Builder(
            configurationFactory.createCheckinConfiguration(ComposerSourceType.TIMELINE))
            .setInitialTargetData(targetData(profileId).build())
            .build(),
        context);
  }

  private ComposerTargetData.Builder targetData(String profileId) {
    return new ComposerTargetData.Builder(Long.parseLong(profileId),
        profileId.equals(loggedInUserIdProvider.get()) ? TargetType.UNDIRECTED : TargetType.USER);
  }

  /** The life event composer: its first screen picks the kind of event. */
  public Intent createLifeEventIntent() {
    return ComposerLifeEventTypeActivity.newIntent(context, null);
  }
}
