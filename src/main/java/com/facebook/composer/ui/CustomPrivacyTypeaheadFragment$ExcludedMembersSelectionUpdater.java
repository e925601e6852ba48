package com.facebook.composer.ui;

import com.facebook.graphql.model.GraphQLPrivacyAudienceMember;

import java.util.List;

/**
 * Told the audience members excluded so far, each time the picked tokens change once the friends
 * have loaded.
 */
public interface CustomPrivacyTypeaheadFragment$ExcludedMembersSelectionUpdater {
  void update(List<GraphQLPrivacyAudienceMember> excludedMembers);
}
