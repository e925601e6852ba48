package com.facebook.ufiservices.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

/**
 * Registers the low-end flyout experiment under its server name.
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
						.build());
	}

	@Override
	public Set<QuickExperimentSpecification> getSpecifications() {
		return specifications;
	}
}
