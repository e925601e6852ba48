/*
 * Builds EventsActionBarMenuHandler instances for a given view. It fetches each collaborator from
 * the injector by calling getInstance with this provider. The feed intent builder argument is
 * filled with PagesManagerFeedIntentBuilder, and the product comes from ProductMethodAutoProvider.
 */
package com.facebook.events.permalink.actionbar;

import android.view.View;

import com.facebook.common.market.GooglePlayIntentHelper;
import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.events.dateformatter.EventsDashboardTimeFormatUtil;
import com.facebook.events.logging.EventEventLogger;
import com.facebook.events.permalink.EventPermalinkController;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.messaging.sharing.sendasmessage.SendAsMessageUtil;
import com.facebook.messaging.util.MessengerAppUtils;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;

public class EventsActionBarMenuHandlerProvider extends AbstractAssistedProvider<EventsActionBarMenuHandler> {

  /**
   * The view is the only argument the caller supplies. Every returned handler still needs
   * bindActionItems and then bindEvent before its menu items are handled.
   */
  public final EventsActionBarMenuHandler create(View view) {
    return new EventsActionBarMenuHandler((ActionItemDelete) ActionItemDelete.getInstance(this), (ActionItemEdit) ActionItemEdit.getInstance(this), (ActionItemRsvp) ActionItemRsvp.getInstance(this), (ActionItemSave) ActionItemSave.getInstance(this), (EventEventLogger) EventEventLogger.getInstance(this), (EventPermalinkController) EventPermalinkController.getInstance(this), (EventsDashboardTimeFormatUtil) EventsDashboardTimeFormatUtil.getInstance(this), (GooglePlayIntentHelper) GooglePlayIntentHelper.getInstance(this), (IFeedIntentBuilder) PagesManagerFeedIntentBuilder.getInstance(this), (MessengerAppUtils) MessengerAppUtils.getInstance(this), (Product) ProductMethodAutoProvider.getInstance(this), (SendAsMessageUtil) SendAsMessageUtil.getInstance(this), view);
  }
}
