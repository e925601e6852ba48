/*
 * Supplies the content provider authority for GraphQL notifications, built from the app package
 * name. The constructor checks the multiprocess config key in the registry once and keeps either
 * the base authority or its suffixed variant. Both get() and getAuthority() return that stored
 * choice.
 */
package com.facebook.ipc.notifications;

import com.facebook.common.build.BuildConstants;
import com.facebook.multiprocess.experiment.config.MultiprocessConfigRegistry;

import javax.inject.Provider;

public class DefaultGraphQLNotificationsAuthorityProvider implements Provider<String> {

  public static final String authority = BuildConstants.getPackageName() + ".provider.GraphQLNotificationsProvider";
  public static final String multiprocessAuthority = authority + "_providers_process";

  private final String selectedAuthority;

  public DefaultGraphQLNotificationsAuthorityProvider() {
    MultiprocessConfigRegistry registry = MultiprocessConfigRegistry.getInstance();
    selectedAuthority =
        registry.isEnabled(GraphQLNotificationsContentProviderMultiprocessConfig.prefKey)
            ? multiprocessAuthority : authority;
  }

  @Override
  public String get() {
    return getAuthority();
  }

  public String getAuthority() {
    return selectedAuthority;
  }
}
