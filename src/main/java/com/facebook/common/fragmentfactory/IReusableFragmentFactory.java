package com.facebook.common.fragmentfactory;

/**
 * A fragment factory whose fragments may be kept and shown again for a later intent of the same
 * type.
 */
public interface IReusableFragmentFactory extends IFragmentFactory {
}
