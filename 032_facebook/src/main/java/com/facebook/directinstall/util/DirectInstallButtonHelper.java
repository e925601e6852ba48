/*
 * Chooses the call-to-action label for a direct-install story attachment and tells whether an
 * install is under way, both from the install state of the attachment's associated application.
 * Labels come from string resources read through the injected Context. getInstance builds a new
 * helper on every call instead of caching one.
 */
package com.facebook.directinstall.util;

import android.content.Context;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLAppStoreApplication;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class DirectInstallButtonHelper {

  Context context;

  @Inject
  public DirectInstallButtonHelper(Context context) {
    this.context = context;
  }

  /**
   * Returns Button title based on the install state of application.
   *
   * @param attachment object containing app install information
   * @return Button title
   */
  public final String getButtonText(@Nullable GraphQLStoryAttachment attachment) {
    String buttonTitle = null;
    if (attachment != null) {
      GraphQLStoryActionLink storyActionLink =
          attachment.getActionLink(new Integer[]{648});
      GraphQLAppStoreApplication application = attachment.getAssociatedApplication();

      if (storyActionLink != null && application != null) {
        // The action link's own title is the default and is kept for any install state not listed
        // below; pending, downloading, installing and installed replace it with a resource label.
        // The result stays null when the attachment, link or application is missing.
        buttonTitle = storyActionLink.getTitle();
        switch (application.getInstallState()) {
          case PENDING:
            buttonTitle = getString(R.string.directinstall_pending);
            break;
          case DOWNLOADING:
            buttonTitle = getString(R.string.directinstall_downloading);
            break;
          case INSTALLING:
            buttonTitle = getString(R.string.directinstall_installing);
            break;
          case INSTALLED:
            buttonTitle = getString(R.string.directinstall_open);
            break;
          default:
            break;
        }
      }
    }
    return buttonTitle;
  }

  /**
   * Returns a boolean denoting if Install is in Progress state.
   *
   * @param attachment object containing app install information.
   * @return True if Install is in progress or False otherwise.
   */
  public static boolean isInstallInProgress(@Nullable GraphQLStoryAttachment attachment) {
    if (attachment != null) {
      GraphQLAppStoreApplication application = attachment.getAssociatedApplication();
      if (application != null) {
        // Pending, downloading and installing count as in progress, while installed and every
        // other state give false, as does a missing attachment or application.
        switch (application.getInstallState()) {
          case PENDING:
          case DOWNLOADING:
          case INSTALLING:
            return true;
          default:
            return false;
        }
      }
    }
    return false;
  }

  private String getString(int resId) {
    // The resource is read as text and converted to a String, so any styling spans in it are
    // dropped.
    return context.getResources().getText(resId).toString();
  }

  private static DirectInstallButtonHelper createInstance(InjectorLike injector) {
    return new DirectInstallButtonHelper((Context) injector.getInstance(Context.class));
  }

  public static DirectInstallButtonHelper getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
