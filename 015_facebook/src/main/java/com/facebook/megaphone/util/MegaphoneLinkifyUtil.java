/*
 * Implements the linkify interface with methods that each return null, whatever they are given, so
 * callers get back no linkified text, no suffix and no spannable with a continue-reading link.
 */
package com.facebook.megaphone.util;

import android.text.Spannable;
import android.view.View;

import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.linkify.ILinkifyUtil;

import javax.inject.Inject;

public class MegaphoneLinkifyUtil implements ILinkifyUtil {
    @Inject
    public MegaphoneLinkifyUtil() {
    }

    @Override
    public CharSequence linkifyWithTrailingSpace(GraphQLTextWithEntities entities) {
        // Returns null for any input, including null entities.
        return null;
    }

    @Override
    public Spannable addContinueReading(CharSequence sequence, View.OnClickListener listener) {
        return null;
    }

    @Override
    public CharSequence linkifySuffix(GraphQLTextWithEntities entities) {
        return null;
    }
}
