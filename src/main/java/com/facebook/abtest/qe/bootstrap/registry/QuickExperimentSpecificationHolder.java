package com.facebook.abtest.qe.bootstrap.registry;

import java.util.Set;

/**
 * A module's experiments, each naming the experiment classes that read it.
 */
public interface QuickExperimentSpecificationHolder {
  Set<QuickExperimentSpecification> getSpecifications();
}
