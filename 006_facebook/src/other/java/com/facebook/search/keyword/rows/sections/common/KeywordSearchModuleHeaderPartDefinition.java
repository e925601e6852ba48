/*
 * Picks the header row for a keyword search module: a selector part tries the title part first and
 * falls back to the empty header part. getInstance hands out one instance per Android context. It
 * caches that instance in the context's property bag, or in a static field when the context has
 * none, and builds it inside the context scope.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.keyword.model.KeywordSearchModuleModel;

import javax.inject.Inject;

@ContextScoped
public class KeywordSearchModuleHeaderPartDefinition<T> extends SelectorPartDefinition<KeywordSearchModuleModel<T>> {
	/**
	 * Created lazily once, then used both as the monitor around lookup and creation and as the key
	 * for the instance in each context's property bag.
	 */
	private static volatile Object _UL_lock;

	@Override
	public final boolean isApplicable(KeywordSearchModuleModel<T> obj)
	{
		// Always true, so this selector accepts every module and leaves the choice between title
		// and empty header to its children.
		return true;
	}

	private static KeywordSearchModuleHeaderPartDefinition _UL_create(
			InjectorLike injector)
	{
		return new KeywordSearchModuleHeaderPartDefinition(
			(KeywordSearchModuleTitlePartDefinition)KeywordSearchModuleTitlePartDefinition.getInstance(injector),
			(KeywordSearchModuleEmptyHeaderPartDefinition)KeywordSearchModuleEmptyHeaderPartDefinition.getInstance(injector));
	}

	@Inject
	public KeywordSearchModuleHeaderPartDefinition(KeywordSearchModuleTitlePartDefinition titlePartDefinition, KeywordSearchModuleEmptyHeaderPartDefinition emptyHeaderPartDefinition)
	{
		// The title is shown when present, otherwise the empty header
		add(titlePartDefinition).addFallback(emptyHeaderPartDefinition);
	}

	public static KeywordSearchModuleHeaderPartDefinition getInstance(InjectorLike injector)
	{
		// Double-checked creation: the volatile read skips locking once the lock object exists.
		if (_UL_lock == null) {
			synchronized (KeywordSearchModuleHeaderPartDefinition.class) {
				if (_UL_lock == null) {
					_UL_lock = new Object();
				}
			}
		}

		ScopeSet _UL_scopeSet = ScopeSet.get();
		byte _UL_wasEnteredBefore = _UL_scopeSet
				.enterScope((byte) 8);
		try {
			Context _UL_context = injector
					.getInjector().getScopeAwareInjector().getContext();

			// A call made without a current context fails here, before anything is looked up or
			// created.
			if (_UL_context == null) {
				throw new ProvisioningException(
						"Called context scoped provider outside of context scope");
			}
			ContextScope _UL_contextScope = (ContextScope) injector
					.getInstance(ContextScope.class);

			PropertyBag _UL_propertyBag = ContextScope.getPropertyBag(
					_UL_context);

			synchronized (_UL_lock)
			{
				Object _UL_result;
				// Without a property bag, the static instance is used, so all such calls share one
				// object.
				if (_UL_propertyBag != null)
					_UL_result = _UL_propertyBag
							.getProperty(_UL_lock);
				else {
					_UL_result = instance;
				}

				// Creation runs with the context scope entered on the injector thread stack, and
				// finally exits it even if construction throws.
				if (_UL_result == null) {
					InjectorThreadStack _UL_injector = injector
							.getInjector().getInjectorThreadStack();

					_UL_contextScope.enterScope(
							_UL_context, _UL_injector);
					try {
						_UL_result = _UL_create(_UL_injector.getCurrentInjector());
					}
					finally
					{
						ContextScope.exitScope(
								_UL_injector);
					}

					if (_UL_propertyBag != null)
						_UL_propertyBag
								.setProperty(_UL_lock, 
								_UL_result);
					else {
						instance = (KeywordSearchModuleHeaderPartDefinition) _UL_result;
					}
				}
				return (KeywordSearchModuleHeaderPartDefinition) _UL_result;
			} } finally {
			// Restores the scope set to its state before the call.
			_UL_scopeSet.exitScope(
					_UL_wasEnteredBefore);
		}
	}

	private static KeywordSearchModuleHeaderPartDefinition instance = null;
}
