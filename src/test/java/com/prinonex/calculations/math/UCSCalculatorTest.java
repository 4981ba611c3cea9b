/*
 * Verifies UCSCalculator in three ways: each rock type lists its equation names in a fixed order,
 * two getUCSFrom methods give known values, and every listed equation's text matches its Java
 * method. For the last check, the text from getEquationsForTypes is evaluated by EquationInstance
 * and compared with the hand-coded getUCSFrom method of the same name. Changing the formula in
 * only one of those two places therefore fails the test.
 */
package com.prinonex.calculations.math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class UCSCalculatorTest {

    private final UCSCalculator calculator = UCSCalculator.getInstance();

    @Test
    public void listsTheEquationTypesOfEachRockType() {
        // Every list ends with "User Defined", and basalts offer nothing else.
        assertArrayEquals(new String[] {"McNally", "Vernik", "Freyburg", "Hemlock", "Schlumberger", "Mechpro",
            "TeikokuVp", "TeikokuM", "TeikokuNPhi", "User Defined"}, calculator.getSandstonesEquationsTypes());
        assertArrayEquals(new String[] {"Horsurd", "GOMShale", "PorosityBased", "DensityBased", "ElasticModulus",
            "ODP", "User Defined"}, calculator.getShalesEquationsTypes());
        assertArrayEquals(new String[] {"Militzer", "Golubev", "Rzhewski", "QatifNphi", "QatifPhi",
            "User Defined"}, calculator.getLimestonesEquationsTypes());
        assertArrayEquals(new String[] {"Militzer", "Golubev", "Rzhewski", "ElasticModulusForDolomites",
            "User Defined"}, calculator.getDolomitesEquationsTypes());
        assertArrayEquals(new String[] {"User Defined"}, calculator.getBasaltsEquations());
    }

    @Test
    public void mcNallyEquation() {
        // The 0.01 delta holds the expected value to two decimals.
        assertEquals(4577.93, calculator.getUCSFromMcNallyEquation(100), 0.01);
    }

    @Test
    public void militzerEquationRaisesTheRatioToItsPower() {
        assertEquals(2701.24, calculator.getUCSFromMilitzerEquation(100), 0.01);
    }

    /** Each listed equation's text, evaluated by EquationInstance, equals its getUCSFrom method. */
    @Test
    public void everyListedEquationEvaluatesToItsMethodsValue() throws Exception {
        // Each entry alternates a variable name and its value. The names must be those used in the
        // equation text. Their order must match the method's parameters, because the values are
        // passed by position.
        Map<String, String[]> inputs = new HashMap<>();
        inputs.put("McNally", new String[] {"DTCO", "100"});
        inputs.put("Vernik", new String[] {"Vclay", "0.2", "Phi", "0.1"});
        inputs.put("Freyburg", new String[] {"DTCO", "100"});
        inputs.put("Hemlock", new String[] {"M", "2000000"});
        inputs.put("Schlumberger", new String[] {"M", "2000000"});
        inputs.put("Mechpro", new String[] {"M", "2000000", "n", "0.25", "Vclay", "0.3"});
        inputs.put("TeikokuVp", new String[] {"DTCO", "100"});
        inputs.put("TeikokuM", new String[] {"M", "2000000"});
        inputs.put("TeikokuNPhi", new String[] {"Nphi", "0.2"});
        inputs.put("Horsurd", new String[] {"DTCO", "100"});
        inputs.put("GOMShale", new String[] {"DTCO", "100"});
        inputs.put("PorosityBased", new String[] {"Phi", "0.2"});
        inputs.put("DensityBased", new String[] {"Density", "2.5"});
        inputs.put("ElasticModulus", new String[] {"EMod", "30"});
        inputs.put("ODP", new String[] {"Phi", "0.2"});
        inputs.put("Militzer", new String[] {"DTCO", "100"});
        inputs.put("Golubev", new String[] {"DTCO", "109.14"});
        inputs.put("Rzhewski", new String[] {"Phi", "0.1"});
        inputs.put("QatifNphi", new String[] {"Nphi", "0.2"});
        inputs.put("QatifPhi", new String[] {"Phi", "0.2"});
        inputs.put("ElasticModulusForDolomites", new String[] {"ElasticMod", "30"});
        // Militzer, Golubev and Rzhewski appear in both the limestone and the dolomite lists, so
        // they are checked twice with the same input.
        String[][] lists = {calculator.getSandstonesEquationsTypes(), calculator.getShalesEquationsTypes(),
            calculator.getLimestonesEquationsTypes(), calculator.getDolomitesEquationsTypes(),
            calculator.getBasaltsEquations()};
        for (String[] list : lists) {
            for (String name : list) {
                if (name.equals("User Defined")) {
                    // "User Defined" has no stored equation text, so getEquationsForTypes gives
                    // null and there is nothing to compare.
                    assertNull(calculator.getEquationsForTypes(name));
                    continue;
                }
                // A listed name without an entry in inputs leaves input null, and the test stops
                // at input.length.
                String[] input = inputs.get(name);
                // Half the entry's length is the number of variables: for Mechpro's six strings
                // that is three, namely M, n and Vclay.
                String[] vars = new String[input.length / 2];
                String[] values = new String[vars.length];
                Class<?>[] types = new Class<?>[vars.length];
                Object[] args = new Object[vars.length];
                for (int i = 0; i < vars.length; i++) {
                    vars[i] = input[2 * i];
                    values[i] = input[2 * i + 1];
                    types[i] = double.class;
                    args[i] = Double.parseDouble(values[i]);
                }
                // The method is found by its name and by one double parameter per variable, so
                // getUCSFromMechproEquation must take exactly three doubles.
                Method method = UCSCalculator.class.getMethod("getUCSFrom" + name + "Equation", types);
                double expected = (Double) method.invoke(calculator, args);
                double actual = EquationInstance.getInstance().calculate(calculator.getEquationsForTypes(name), vars, values);
                // The delta scales with the expected value, giving a relative tolerance of one
                // part in a billion. The message names the equation and its inputs.
                assertEquals(name + " " + Arrays.toString(values), expected, actual, 1e-9 * Math.abs(expected));
            }
        }
    }
}
