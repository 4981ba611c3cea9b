/*
 * Exercises the Logic 1 evaluator. The solve helper binds a, b and x to 3, 4 and 5, passes the
 * expression to InstanceMethods.solve with EquationInstance's operators and keywords, and parses
 * the returned string. The cases fix precedence, brackets, one-argument functions, E notation and
 * NaN on failure; infixToPostfix is also called directly to show its token order and its null
 * result.
 */
package com.prinonex.evaluator.logic1.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prinonex.calculations.math.EquationInstance;

import java.util.Arrays;

import org.junit.Test;

/** The Logic 1 rules, through InstanceMethods.solve with the bundle's operators and keywords. */
public class EquationSolverTest {

    private final String[] vars = {"a", "b", "x"};
    private final String[] vals = {"3", "4", "5"};

    private double solve(String equation) {
        EquationInstance bundle = EquationInstance.getInstance();
        // A failure comes back as the string "NaN", which parseDouble turns into Double.NaN.
        // JUnit's assertEquals on doubles counts two NaNs as equal.
        return Double.parseDouble(InstanceMethods.getInstance().solve(equation, vars, vals, bundle.getOperators(), bundle.getKeywords()));
    }

    @Test
    public void getVariablesInEquationListsEachNameOnce() {
        EquationInstance bundle = EquationInstance.getInstance();
        assertEquals(Arrays.asList("a", "b", "x"),
                new EquationSolver().getVariablesInEquation("a*(b+a)-x", vars, bundle.getOperators(), bundle.getKeywords()));
    }

    @Test
    public void bracketsAreEvaluatedFirst() {
        assertEquals(14.0, solve("(a+b)*2"), 0);
        assertEquals(14.0, solve("(2+(3*4))"), 0);
        assertEquals(14.0, solve("(a+b)*(x-a)"), 0);
        // Names are replaced by their values in the postfix tokens. So a-(a+b)+x becomes 3 3 4 + -
        // 5 +, with the bracket sum computed before the subtraction.
        assertEquals(Arrays.asList("3", "3", "4", "+", "-", "5", "+"),
                Arrays.asList(new EquationSolver().infixToPostfix("a-(a+b)+x", vars, vals)).subList(0, 7));
    }

    @Test
    public void operatorPrecedence() {
        assertEquals(11.0, solve("a+b*2"), 0);
        assertEquals(8.0, solve("10-4/2"), 0);
        assertEquals(22.0, solve("x^2-a"), 0);
        // Equal precedence groups to the left: 7-2-1 is (7-2)-1 = 4, not 7-(2-1) = 6.
        assertEquals(4.0, solve("7-2-1"), 0);
        assertEquals(2.0, solve("10%4"), 0);
        // A minus right after ^ belongs to the exponent: 2^-1 is 0.5, and adding 3 gives 3.5.
        assertEquals(3.5, solve("2^-1+3"), 0);
    }

    @Test
    public void functionsTakeTheArgumentRightAfterThem() {
        // The trigonometric functions work in degrees and log is base 10: sin30 is 0.5 and log100
        // is 2.
        assertEquals(2.5, solve("sin30+log100"), 1e-9);
        assertEquals(4.0, solve("sqrt16+ln1"), 0);
        assertEquals(0.0, solve("acos1"), 0);
        assertEquals(Math.log10(5), solve("logx"), 1e-12);
        assertEquals(1.0, solve("exp0"), 0);
        // asin also returns degrees: asin0.5 is 30, and adding 1 gives 31.
        assertEquals(31.0, solve("(asin0.5+1)"), 1e-9);
    }

    @Test(timeout = 10000)
    public void everyFunctionArgumentEndsTheScan() {
        assertEquals(Math.sqrt(5), solve("(sqrtx)"), 1e-12);
        assertEquals(Double.NaN, solve("sinsin30"), 0);
        assertEquals(Double.NaN, solve("(sinsin30)"), 0);
        // A bracket right after a function name is not taken as its argument, so the conversion
        // gives null.
        assertNull(new EquationSolver().infixToPostfix("log(x)+1", vars, vals));
    }

    @Test
    public void aFailedEvaluationGivesNaN() {
        assertEquals(Double.NaN, solve("(asinx)"), 0);
        assertEquals(Double.NaN, solve("asinx"), 0);
        assertEquals(Double.NaN, solve("1+2a"), 0);
        assertEquals(Double.NaN, solve("(a)+1xE3"), 0);
    }

    @Test
    public void eNotation() {
        assertEquals(2001.0, solve("2E3+1"), 0);
        assertEquals(1.5, solve("1.5E-3*1000"), 1e-12);
        assertEquals(0.002, solve("2E-3"), 1e-15);
    }

    @Test
    public void aNameWithoutValueFailsTheConversion() {
        String[] noValue = {""};
        assertNull(new EquationSolver().infixToPostfix("a+1", new String[] {"a"}, noValue));
        EquationInstance bundle = EquationInstance.getInstance();
        assertEquals("NaN", InstanceMethods.getInstance().solve("a+1", new String[] {"a"}, noValue, bundle.getOperators(), bundle.getKeywords()));
    }
}
