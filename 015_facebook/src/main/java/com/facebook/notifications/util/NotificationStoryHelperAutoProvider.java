/*
 * Supplies NotificationStoryHelper instances for dependency injection: get() delegates to
 * create(), which builds a new helper on each call from the injected link extractor, font utility
 * and error reporter.
 */
package com.facebook.notifications.util;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.util.TriState;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.inject.AbstractProvider;
import com.facebook.notifications.annotations.IsApplicationNotificationImageEnabled;
import com.facebook.text.CustomFontUtil;

public final class NotificationStoryHelperAutoProvider extends AbstractProvider<NotificationStoryHelper> {
    @Override
    public NotificationStoryHelper get() {
        return create();
    }

    public NotificationStoryHelper create() {
        // The notification-image flag goes in as a provider rather than a value, so its TriState
        // is read only when the helper asks for it.
        return new NotificationStoryHelper(getInstance(GraphQLLinkExtractor.class), getInstance(CustomFontUtil.class), getInstance(FbErrorReporter.class), getProviderWithAnnotation(TriState.class, IsApplicationNotificationImageEnabled.class));
    }
}
