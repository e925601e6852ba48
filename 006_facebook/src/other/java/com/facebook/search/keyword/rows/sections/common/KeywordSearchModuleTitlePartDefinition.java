/*
 * Title row part for keyword search modules: it applies only when the model has a title, and binds
 * that title into a text view with a top background using default padding. It shares the marginal
 * row type with the see-more footer part. getInstance caches one instance per Android context in
 * the context's property bag, keyed by the shared lock object, or in a static field when the
 * context has no bag, and builds it inside the context scope.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.keyword.model.KeywordSearchModuleModel;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

@ContextScoped
public class KeywordSearchModuleTitlePartDefinition<T> implements SinglePartDefinition<KeywordSearchModuleModel<T>, BetterTextView>
{
	/**
	 * Lazily created once, then used both as the monitor and as the property bag key.
	 */
	private static volatile Object _UL_lock;

	/**
	 * Uses the injector that getInstance passes in, which is the current one on the thread stack
	 * while the context scope is entered.
	 */
	private static KeywordSearchModuleTitlePartDefinition _UL_create(
			InjectorLike injector)
	{
		return new KeywordSearchModuleTitlePartDefinition(
			(BackgroundStyler)DefaultBackgroundStyler.getInstance(injector));
	}

	@Inject
	public KeywordSearchModuleTitlePartDefinition(BackgroundStyler backgroundStyler)
	{
		this.backgroundStyler = backgroundStyler;
	}

	/**
	 * Unlike the footer part, the binder holds the model, since the title text comes from it.
	 */
	public final Binder<BetterTextView> getBinder(KeywordSearchModuleModel<T> obj)
	{
		return createHeaderBinder(obj);
	}

	@Override
	public final boolean isApplicable(KeywordSearchModuleModel<T> obj)
	{
		// A model without a title gets no title row here; the header selector then falls back to
		// its empty header part.
		return hasTitle(obj);
	}

	@Override
	public final FeedRowType getRowType()
	{
		return KeywordSearchModuleMarginalFeedRowType.rowType;
	}

	private static boolean hasTitle(KeywordSearchModuleModel model)
	{
		return model.getTitle().isPresent();
	}

	public static KeywordSearchModuleTitlePartDefinition getInstance(InjectorLike injector)
	{
		if (_UL_lock == null) {
			synchronized (KeywordSearchModuleTitlePartDefinition.class) {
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

			// Without a current context, the call fails before any lookup.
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
				// With no property bag, every caller shares the static instance.
				if (_UL_propertyBag != null)
					_UL_result = _UL_propertyBag
							.getProperty(_UL_lock);
				else {
					_UL_result = instance;
				}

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
						// Exited in finally, so the context scope is left even when construction
						// throws.
						ContextScope.exitScope(
								_UL_injector);
					}

					if (_UL_propertyBag != null)
						_UL_propertyBag
								.setProperty(_UL_lock, 
								_UL_result);
					else {
						instance = (KeywordSearchModuleTitlePartDefinition) _UL_result;
					}
				}
				return (KeywordSearchModuleTitlePartDefinition) _UL_result;
			} } finally {
			// Restores the scope set to its state before the call.
			_UL_scopeSet.exitScope(
					_UL_wasEnteredBefore);
		}
	}

	private Binder<BetterTextView> createHeaderBinder(KeywordSearchModuleModel<T> model) {
		// Composes the title text binder, which keeps this part and the model, with a background
		// binder at the top position on both sides.
		return Binders.compose(new KeywordSearchModuleTitlePartDefinition$HeaderBinder(this, model), backgroundStyler
				.createBinder(null, BackgroundStyler.Position.TOP, 
				BackgroundStyler.Position.TOP, PaddingStyle.DEFAULT));
	}

	private final BackgroundStyler backgroundStyler;

	private static KeywordSearchModuleTitlePartDefinition instance = null;
}
