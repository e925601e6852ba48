/*
 * Checked exception marking a filter clause that cannot be evaluated.
 */
package com.facebook.quickpromotion.filter;

class QuickPromotionFilterClauseChecker$InvalidClauseException extends Exception
	{

		public QuickPromotionFilterClauseChecker$InvalidClauseException()
		{
		}
}
