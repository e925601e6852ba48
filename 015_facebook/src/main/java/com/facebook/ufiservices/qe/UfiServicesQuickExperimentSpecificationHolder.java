/*
 * Builds one immutable set of experiment specifications in the constructor and returns that same
 * set from getSpecifications. Each specification pairs a server-side experiment name with the
 * class that represents that experiment. Nothing changes after construction, so every caller sees
 * identical contents.
 */
package com.facebook.ufiservices.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.api.ufiservices.qe.StoryIdNotifySubscriptionQuickExperiment;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.offlinemode.qe.OfflineGraphQlMutationsQuickExperiment;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

/**
 * Registers the UFI experiments under their server names: the low-end flyout, the message
 * truncator, offline mutations, story notification subscriptions and the likers' entity cards.
 */
public class UfiServicesQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {

	/**
	 * Immutable, so the instance handed out by getSpecifications can be shared among callers
	 * without any of them being able to add or remove entries.
	 */
	private final ImmutableSet<QuickExperimentSpecification> specifications;

	@Inject
	public UfiServicesQuickExperimentSpecificationHolder() {
		// ImmutableSet.of keeps the listed order when iterated. To register another experiment,
		// append one more builder chain with its server name and experiment class.
		specifications = ImmutableSet.of(
				QuickExperimentSpecification.newBuilder()
						.setName("fb4a_ufi_flyout_low_end")
						.setExperimentClass(UfiFlyoutLowEndQuickExperiment.class)
						.build(),
				QuickExperimentSpecification.newBuilder()
						.setName("fb4a_message_truncator")
						.setExperimentClass(MessageTruncatorQuickExperiment.class)
						.build(),
				QuickExperimentSpecification.newBuilder()
						.setName("android_offline_graphql_mutations")
						.setExperimentClass(OfflineGraphQlMutationsQuickExperiment.class)
						.build(),
				QuickExperimentSpecification.newBuilder()
						.setName("android_storyid_notification_subscription")
						.setExperimentClass(StoryIdNotifySubscriptionQuickExperiment.class)
						.build(),
				QuickExperimentSpecification.newBuilder()
						.setName("android_likers_entity_cards")
						.setExperimentClass(LikersIntegrationEntityCardExperiment.class)
						.build());
	}

	@Override
	public Set<QuickExperimentSpecification> getSpecifications() {
		// Returns the same instance on every call, widened to a plain Set.
		return specifications;
	}
}
