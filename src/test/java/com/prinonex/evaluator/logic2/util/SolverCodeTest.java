/*
 * Exercises the Logic 2 evaluator through Equation_Solver_Logic_2. It reads the expression from
 * one text field and the names and values from the first two columns of a JTable, then writes the
 * result into a second text field, which the solve helper parses. The cases cover precedence, a
 * coefficient in front of a keyword, nested brackets and negative operands.
 */
package com.prinonex.evaluator.logic2.util;

import static org.junit.Assert.assertEquals;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

/** The Logic 2 rules, through Equation_Solver_Logic_2.solve, which hands the tokens to SolverCode. */
public class SolverCodeTest {

    private final JTable table = new JTable(new Object[][] {{"a", "3", "", ""}, {"b", "4", "", ""}, {"x", "5", "", ""}},
            new Object[] {"Name", "Value", "Unit", "Discription"});

    private double solve(String equation) {
        JTextField result = new JTextField();
        new Equation_Solver_Logic_2(new JTextField(equation), result, table).solve();
        return Double.parseDouble(result.getText());
    }

    @Test
    public void operatorsAreAppliedByPrecedence() {
        assertEquals(11.0, solve("a+b*2"), 0);
        assertEquals(26.0, solve("x^2+1"), 0);
        assertEquals(8.0, solve("8/2*2"), 0);
    }

    @Test
    public void keywordTakesTheTokenBeforeItAsCoefficient() {
        // A token just before a keyword multiplies it. So 2sin30 is 2 × 0.5 = 1, and 2sec60
        // doubles the secant of 60 degrees, which is 2, to give 4.
        assertEquals(1.0, solve("2sin30"), 1e-9);
        assertEquals(2.5, solve("xsin30"), 1e-9);
        assertEquals(2.0, solve("cosec30"), 1e-9);
        assertEquals(4.0, solve("2sec60"), 1e-9);
        // sin(30) is 0.5, and xsin(30) is 5 × 0.5 = 2.5, so the sum is 3.
        assertEquals(3.0, solve("sin(30)+xsin(30)"), 1e-9);
        assertEquals(2000.0, solve("2e3"), 0);
    }

    @Test
    public void nestedGroupsAreReducedInnermostFirst() {
        assertEquals(21.0, solve("(1+2)*(3+4)"), 0);
        assertEquals(20.0, solve("((2+3)*(x-1))"), 0);
    }

    @Test
    public void negativeAndZeroOperands() {
        assertEquals(4.0, solve("a-b+x"), 0);
        assertEquals(-2.0, solve("(a-b)*2"), 0);
        assertEquals(-4.0, solve("2*(a-x)"), 0);
        assertEquals(1.0, solve("2*0+1"), 0);
        assertEquals(-12.0, solve("a*-4"), 0);
        // A bracketed group can also be the coefficient: (3-5) × 0.5 = -1.
        assertEquals(-1.0, solve("(a-x)sin30"), 1e-9);
    }
}
