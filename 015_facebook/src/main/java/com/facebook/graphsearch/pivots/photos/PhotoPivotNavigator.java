/*
 * Opens graph search results for a photo pivot. It builds an intent aimed at the component from
 * the annotated provider and starts it through SecureContextHelper. The extras carry the target
 * fragment, the pivot's query function, its title text and a PHOTOS display style.
 */
package com.facebook.graphsearch.pivots.photos;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.search.pivots.photos.protocol.FetchPhotoPivotsGraphQLInterfaces$PhotoPivot;

import javax.inject.Inject;
import javax.inject.Provider;

public class PhotoPivotNavigator {
  private final Context context;
  private final Provider<ComponentName> componentProvider;
  private final SecureContextHelper secureContextHelper;

  @Inject
  public PhotoPivotNavigator(
      Context context,
      @FragmentChromeActivity Provider<ComponentName> componentProvider,
      SecureContextHelper secureContextHelper) {
    this.context = context;
    this.componentProvider = componentProvider;
    this.secureContextHelper = secureContextHelper;
  }

  public void navigateToPivot(FetchPhotoPivotsGraphQLInterfaces$PhotoPivot pivot) {
    // The component is fetched from the provider on every navigation rather than being stored.
    Intent intent = new Intent().setComponent(componentProvider.get());

    intent.putExtra("target_fragment", FragmentConstants.graphSearchFragmentType);
    intent.putExtra("extra_query_function", pivot.getQueryFunction());
    intent.putExtra(
        "extra_query_title", pivot.getQueryTitle().getText());
    // The display style is sent as the enum constant's name string, "PHOTOS", rather than as the
    // enum value itself.
    intent.putExtra(
        "extra_query_display_style",
        GraphQLGraphSearchResultsDisplayStyle.PHOTOS.name());

    secureContextHelper.startFacebookActivity(intent, context);
  }
}
