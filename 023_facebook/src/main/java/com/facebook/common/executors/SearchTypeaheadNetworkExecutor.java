package com.facebook.common.executors;

import com.facebook.inject.TargetType;
import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.Executor;

/**
 * Annotation for the SearchTypeahead executor used to process network requests.
 */
@TargetType(Executor.class)
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface SearchTypeaheadNetworkExecutor {
}
