package com.facebook.ufiservices.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

/**
 * Registers the low-end flyout and message truncator experiments under their server names.
 */
public class UfiServicesQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {

	private final ImmutableSet<QuickExperimentSpecification> specifications;

	@Inject
	public UfiServicesQuickExperimentSpecificationHolder() {
		// The set is built once and the same immutable instance is returned on every call, so
		// callers cannot change it.
		specifications = ImmutableSet.of(
				QuickExperimentSpecification.newBuilder()
						.setName("fb4a_ufi_flyout_low_end")
						.setExperimentClass(UfiFlyoutLowEndQuickExperiment.class)
						.build(),
				QuickExperimentSpecification.newBuilder()
						.setName("fb4a_message_truncator")
						.setExperimentClass(MessageTruncatorQuickExperiment.class)
						.build());
	}

	@Override
	public Set<QuickExperimentSpecification> getSpecifications() {
		return specifications;
	}
}
