package com.facebook.composer.privacy;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.contacts.iterator.ContactIterators;
import com.facebook.privacy.model.PrivacyToken;
import com.facebook.tagging.conversion.UserTokenMatcher;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;

import javax.inject.Inject;

/**
 * Privacy tokens match on a case-insensitive prefix of their display name. User tokens match when
 * their id is among matchingUserIds from updateMatchingUsers.
 */
public class PrivacyAndUserTokenMatcher extends UserTokenMatcher {

    private String query;

    @Inject
    public PrivacyAndUserTokenMatcher(ContactIterators contactIterators, AndroidThreadUtil androidThreadUtil) {
        super(contactIterators, androidThreadUtil);
    }

    @Override
    public void setQuery(String query) {
        // Stored before updateMatchingUsers runs so matches can compare privacy tokens against it.
        this.query = query;
        updateMatchingUsers(query);
    }

    @Override
    public boolean matches(BaseToken baseToken) {
        if (baseToken instanceof PrivacyToken) {
            return StringLocaleUtil.toLowerCase(baseToken.getDisplayName()).startsWith(StringLocaleUtil.toLowerCase(this.query));
        }
        // Tokens of any other type never match.
        if (!(baseToken instanceof SimpleUserToken)) {
            return false;
        }
        return matchingUserIds.contains(((SimpleUserToken) baseToken).getUserKey().getId());
    }
}
