/*
 * Checks the shared EquationInstance in two ways: calculate binds names to string values by
 * position, and validateEquation accepts an expression only if it uses the given names and known
 * keywords and its brackets balance.
 */
package com.prinonex.calculations.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EquationInstanceTest {

    private final EquationInstance instance = EquationInstance.getInstance();
    private final String[] vars = {"a", "b"};

    @Test
    public void calculateEvaluatesWithTheNamesAndValuesAndGivesNaNForNoValue() {
        assertEquals(11.0, instance.calculate("a+b*2", vars, new String[] {"3", "4"}), 0);
        // An empty value string gives NaN rather than an exception.
        assertTrue(Double.isNaN(instance.calculate("a+b*2", vars, new String[] {"3", ""})));
        // Division by zero also gives NaN, not infinity.
        assertTrue(Double.isNaN(instance.calculate("a/0", vars, new String[] {"3", "4"})));
    }

    @Test
    public void validateEquationAcceptsKnownNamesAndBalancedBrackets() {
        assertTrue(instance.validateEquation("(a+b)*sin30", vars));
        assertFalse(instance.validateEquation("a+c", vars));
        assertFalse(instance.validateEquation("(a+b", vars));
    }
}
