/*
 * Callback contract that receives the full current list of audience members each time the
 * selection changes.
 */
package com.facebook.composer.ui;

import com.facebook.graphql.model.GraphQLPrivacyAudienceMember;

import java.util.List;

public abstract interface CustomPrivacyTypeaheadFragment$CustomPrivacySelectionUpdater
{
    public abstract void onSelectionChanged(List<GraphQLPrivacyAudienceMember> members);
}
