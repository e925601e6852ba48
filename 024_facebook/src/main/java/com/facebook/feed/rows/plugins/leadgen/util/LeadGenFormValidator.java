/*
 * Checks a lead-gen form field's user input and provides one validator per context through the
 * injector. isValid trims the input and rejects it when the field is required and the trimmed text
 * is empty. It also rejects fields whose input domain parses to EMAIL when the text does not fully
 * match the Android email pattern; any other input passes. getInstance keeps the instance in the
 * context's property bag or, when there is no bag, in a static field.
 */
package com.facebook.feed.rows.plugins.leadgen.util;

import android.content.Context;
import android.util.Patterns;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.graphql.enums.GraphQLLeadGenInfoFieldInputDomain;
import com.facebook.graphql.model.GraphQLLeadGenInfoFieldData;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class LeadGenFormValidator {
    /**
     * Fallback holder used only when the current context has no property bag; as a static field it
     * is shared by all such contexts.
     */
    private static LeadGenFormValidator instance;
    /**
     * Created lazily under the class monitor; it guards instance creation and also serves as the
     * key of this class's entry in a property bag.
     */
    private static volatile Object lock;

    private static LeadGenFormValidator createInstance() {
        return new LeadGenFormValidator();
    }

    @Inject
    public LeadGenFormValidator() {
    }

    // Returns the instance held by the current context scope, creating it on first use.
    public static LeadGenFormValidator getInstance(InjectorLike injector) {
        if (lock == null) {
            synchronized (LeadGenFormValidator.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet $ss_key = ScopeSet.get();
        byte $ss_snapshot = $ss_key.enterScope((byte) 8);
        try {
            LeadGenFormValidator leadGenFormValidator;
            Context $ss_context = injector.getInjector().getScopeAwareInjector().getContext();
            if ($ss_context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag $ss_propertyBag = ContextScope.getPropertyBag($ss_context);
            synchronized (lock) {
                LeadGenFormValidator cachedValidator;
                if ($ss_propertyBag != null) {
                    cachedValidator = (LeadGenFormValidator) $ss_propertyBag.getProperty(lock);
                } else {
                    cachedValidator = instance;
                }
                // On a miss the validator is built between enterScope and exitScope so it belongs
                // to the caller's context; exitScope runs in finally, and if construction throws
                // nothing is cached.
                if (cachedValidator == null) {
                    InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
                    contextScope.enterScope($ss_context, threadStack);
                    try {
                        threadStack.getCurrentInjector();
                        leadGenFormValidator = createInstance();
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if ($ss_propertyBag != null) {
                        $ss_propertyBag.setProperty(lock, leadGenFormValidator);
                    } else {
                        instance = leadGenFormValidator;
                    }
                } else {
                    leadGenFormValidator = cachedValidator;
                }
            }
            return leadGenFormValidator;
        } finally {
            // Restores the scope state saved before the lookup, on return and on exception alike.
            $ss_key.exitScope($ss_snapshot);
        }
    }

    /**
     * Static, so callers need no instance from getInstance to validate a field.
     */
    public static boolean isValid(LeadGenInfoFieldUserData leadGenInfoFieldUserData) {
        String leadGenInfoFieldUserInput = leadGenInfoFieldUserData.getUserInput().trim();
        GraphQLLeadGenInfoFieldData field = leadGenInfoFieldUserData.getFieldData();
        // Example: a required field with input "   " trims to empty and fails; the same input on
        // an optional non-email field passes.
        if (field.getIsRequired() && leadGenInfoFieldUserInput.isEmpty()) {
            return false;
        }
        // The email check also runs on empty optional input, so an optional email field left blank
        // fails here.
        if (GraphQLLeadGenInfoFieldInputDomain.fromString(field.getInputDomain()) == GraphQLLeadGenInfoFieldInputDomain.EMAIL && !Patterns.EMAIL_ADDRESS.matcher(leadGenInfoFieldUserInput).matches()) {
            return false;
        }
        return true;
    }
}
