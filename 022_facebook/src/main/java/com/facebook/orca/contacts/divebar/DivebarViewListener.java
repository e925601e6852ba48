package com.facebook.orca.contacts.divebar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsActivity;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.android.FragmentManagerMethodAutoProvider;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.ContextUtils;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.contacts.picker.ContactPickerGroupRow;
import com.facebook.contacts.picker.ContactPickerRow;
import com.facebook.contacts.picker.ContactPickerUserRow;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.contacts.analytics.FilterSessionManager;
import com.facebook.user.model.User;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Class that responds to events in the contact picker view and management of the Divebar
 */
public class DivebarViewListener {
    private static final Class<?> TAG = DivebarViewListener.class;
    private final Context context;
    private final SecureContextHelper secureContextHelper;
    private final FragmentManager fragmentManager;
    private final FilterSessionManager filterSessionManager;

    /**
     * Every call builds a new listener, so each one owns its own FilterSessionManager and no
     * session state is shared between instances.
     */
    private static DivebarViewListener create(InjectorLike injector) {
        return new DivebarViewListener(
            injector.getInstance(Context.class),
            DefaultAnalyticsLogger.getInstance(injector),
            DefaultSecureContextHelper.getInstance(injector),
            FragmentManagerMethodAutoProvider.getInstance(injector));
    }

    public static DivebarViewListener getInstance(InjectorLike injector) {
        return create(injector);
    }

    @Inject
    public DivebarViewListener(
        Context context,
        AnalyticsLogger analyticsLogger,
        SecureContextHelper secureContextHelper,
        FragmentManager fragmentManager) {
        this.context = context;
        this.secureContextHelper = secureContextHelper;
        this.fragmentManager = fragmentManager;
        // The session manager is built here instead of injected; the analytics logger is only used
        // through it.
        this.filterSessionManager = new FilterSessionManager(analyticsLogger);
    }

    /**
     * Cancels the current session if it exists
     */
    public void cancelFilter() {
        // Cancelling with no active session does nothing, so repeated calls are harmless.
        if (filterSessionManager.isSessionActive()) {
            BLog.debug(TAG, "cancelFilter");
            filterSessionManager.cancelSession();
        }
    }

    /**
     * End the current session by selecting a contact and open the thread with that user
     * @param user           The selected user
     * @param hadSuggestions Whether the end of the filter session should be logged
     * @param selectedRow    The row that was selected
     * @param filter         The string that was used to filter the rows
     * @param index          The index in the listview was selected
     * @return               Whether the event was handled
     */
    public boolean endSuccessfulSession(User user, boolean hadSuggestions, ContactPickerRow selectedRow,
                                        String filter, int index) {
        // The session end is only logged when suggestions were shown and a user was picked; the
        // thread is opened either way when a user was picked.
        if (hadSuggestions && user != null) {
            BLog.debug(TAG, "endSuccesful");
            // The list position of the chosen row is logged with the session end.
            filterSessionManager.endSession("FBID", index);
        }
        if (user == null) {
            return false;
        }
        // buildTrigger throws NullPointerException for a null selectedRow before any activity is
        // started.
        openUserLink(user, buildTrigger(filter, selectedRow));
        return true;
    }


    /**
     * Open a thread with the selected user or group
     * @param threadSummary The selected group or user thread summary
     * @param selectedRow   The selected suggested row
     * @param filter        The text that was used to search the rows
     * @return              Whether the event was handled
     */
    public boolean openThread(ThreadSummary threadSummary, ContactPickerRow selectedRow, String filter) {
        openThreadLink(threadSummary, buildTrigger(filter, selectedRow));
        return true;
    }

    /**
     * Start the session and set the type to chat bar
     */
    public void startSession() {
        BLog.debug(TAG, "startSession");
        filterSessionManager.startSession(AnalyticsTag.MODULE_CHAT_BAR);
    }

    /**
     * Add the filter string to the session
     * @param filter The filter string
     */
    public void addQueryToSession(String filter) {
        // Null and empty filters are not recorded, so clearing the search box adds no query to the
        // session.
        if (filter != null && !filter.equals("")) {
            BLog.debug(TAG, "addQueryToSession");
            this.filterSessionManager.addQuery(filter);
        }
    }

    /**
     * Shows the chat availability dialog unless it is already added
     */
    public void showAvailabilityDialog() {
        // Looking the dialog up by the same tag used in show() keeps repeated calls from stacking
        // a second dialog.
        DivebarAvailabilityDialogFragment dialog = (DivebarAvailabilityDialogFragment) fragmentManager
            .findFragmentByTag("chat_availability_dialog");
        if (dialog == null) {
            dialog = DivebarAvailabilityDialogFragment.newInstance();
            dialog.show(fragmentManager, "chat_availability_dialog");
        }
    }

    /**
     * The analytics tag of the current open view
     * @return The analytics tag of the current open view
     */
    private String getAnalyticsTagName() {
        // Falls back to UNKNOWN when the context chain holds no AnalyticsActivity.
        AnalyticsActivity activity = ContextUtils.findContextOfType(context, AnalyticsActivity.class);
        if (activity != null) {
            return activity.getAnalyticsTag().toString();
        } else {
            return AnalyticsTag.UNKNOWN.toString();
        }
    }

    /**
     * Build the trigger for an intent that was started from the divebar search field.
     * The format is: FILTER_TEXT_ROW_TYPE_ANALYTICS_TAG_NAME
     * @param filter      The text that was used to search the rows
     * @param selectedRow The selected suggested row
     * @return            The formatted trigger
     */
    private String buildTrigger(String filter, ContactPickerRow selectedRow) {
        // Parts are joined with underscores: filter "ann", a group row and tag "x" give
        // "ann_groups_x". A null filter leaves a leading underscore, as in "_groups_x".
        Preconditions.checkNotNull(selectedRow);
        StringBuilder trigger = new StringBuilder();
        if (filter != null) {
            trigger.append(filter);
        }
        String type = null;
        // Rows that are neither user nor group rows add no type part, giving "ann_x".
        if (selectedRow instanceof ContactPickerUserRow) {
            type = ((ContactPickerUserRow) selectedRow).getRowType().toString();
        } else if (selectedRow instanceof ContactPickerGroupRow) {
            type = "groups";
        }
        if (type != null) {
            trigger.append("_");
            trigger.append(type);
        }
        String tag = getAnalyticsTagName();
        if (tag != null) {
            trigger.append("_");
            trigger.append(tag);
        }
        return trigger.toString();
    }

    /**
     * Open user chat thread
     * @param user The selected user
     * @param trigger The trigger
     */
    private void openUserLink(User user, String trigger) {
        Intent intent = new Intent();
        String uri = StringLocaleUtil.format(FBLinks.composeMessageTo, user.getId());
        intent.setData(Uri.parse(uri));
        intent.putExtra("trigger", trigger);
        secureContextHelper.startFacebookActivity(intent, context);
    }

    /**
     * Open user chat or group chat thread
     * @param threadSummary The thread summary
     * @param trigger       The trigger
     */
    private void openThreadLink(final ThreadSummary threadSummary,
                                final String trigger) {
        String uri;
        final ThreadKey threadKey = threadSummary.threadKey;
        // One-to-one threads open through the compose link for the other user. Every other thread
        // type opens through the group thread link by thread id.
        if (threadKey.type == ThreadKey.Type.ONE_TO_ONE) {
            uri = StringLocaleUtil.format(FBLinks.composeMessageTo, threadKey.otherUserId);
        } else {
            uri = StringLocaleUtil.format(FBLinks.groupThread, threadKey.threadFbId);
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(uri));
        intent.putExtra("trigger", trigger);
        secureContextHelper.startFacebookActivity(intent, context);
    }
}
