/*
 * Evaluates equation text against named variable values, using operator and keyword lists read
 * once from a property bundle. The instance from getInstance splits those lists when it is built.
 * It hands the same arrays to both calculate and validateEquation, so evaluation and validation
 * see one vocabulary.
 */
package com.prinonex.calculations.math;

import com.prinonex.evaluator.logic1.util.EquationSolver;
import com.prinonex.evaluator.logic1.util.InstanceMethods;

import java.util.ResourceBundle;

public class EquationInstance {

    private static EquationInstance singleton = null;
    private final String[] _operators;
    private final String[] _keywords;
    /**
     * Instance field initializers run before the constructor body, so the bundle is loaded before
     * the constructor reads the operator and keyword entries from it.
     */
    private final ResourceBundle rb = ResourceBundle.getBundle("com/prinonex/evaluator/property/keyfile");

    public static EquationInstance getInstance() {
        if (singleton == null) {
            singleton = new EquationInstance();
        }
        return singleton;
    }

    public String[] getOperators() {
        return _operators;
    }

    public String[] getKeywords() {
        return _keywords;
    }

    public EquationInstance() {
        _operators = rb.getString("operators").split(",");

        _keywords = rb.getString("keywords").split(",");

    }

    /**
     * Any thrown exception, null or blank result, or infinite value comes back as NaN. Callers
     * therefore test with Double.isNaN instead of catching exceptions.
     */
    public double calculate(String equation, String[] variables, String[] values) {
    
        try {

            String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
            if(result == null ||result.trim().isEmpty()){
                return Double.NaN;
            }
            double res = Double.parseDouble(result);
            if(Double.isInfinite(res)){
                return Double.NaN;
            }
            return res;

        } catch (Exception ex) { 
            return Double.NaN;
        }

    }

    public boolean validateEquation(String equation, String[] variables) {
        EquationSolver solver = new EquationSolver();
        return solver.returnValidate(equation, variables, _operators, _keywords);

    }

}
