/*
 * Turns a conversation-request count into header text, using a plural string resource for counts
 * up to 99 and a fixed maxed-out string above that; the injected Context is its only state.
 */
package com.facebook.messaging.conversationrequests.count;

import android.content.Context;

import com.facebook.R;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class ConversationRequestsCountDisplayUtil {
    private static final int MAX_COUNT = 99;
    private final Context context;

    @Inject
    public ConversationRequestsCountDisplayUtil(Context context) {
        this.context = context;
    }

    public static ConversationRequestsCountDisplayUtil getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    private static ConversationRequestsCountDisplayUtil createInstance(InjectorLike injectorLike) {
        return new ConversationRequestsCountDisplayUtil(injectorLike.getInstance(Context.class));
    }

    /**
     * Example: 5 picks the plural form for 5 with 5 filled in, while 150 yields the maxed string
     * formatted with 99, not 150. Negative values reach the plural branch unchanged.
     */
    public final CharSequence getHeaderCountText(int i) {
        // Counts above MAX_COUNT are shown as a capped label.
        if (i <= MAX_COUNT) {
            return this.context.getResources().getQuantityString(R.plurals.chat_requests_header_count_text, i, new Object[]{Integer.valueOf(i)});
        }
        return this.context.getString(R.string.chat_requests_header_count_maxed_text, new Object[]{Integer.valueOf(MAX_COUNT)});
    }
}
