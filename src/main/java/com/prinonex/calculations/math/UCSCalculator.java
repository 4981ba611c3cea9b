/*
 * Evaluates fixed formulas by passing each formula's text, its input names and their decimal
 * strings to the shared InstanceMethods solver, together with operator and keyword lists. The
 * constructor reads those lists, plus five category lists, from one property bundle, and
 * getEquationsForTypes looks up further entries in the same bundle by key. Each formula method
 * follows one pattern: build the text, solve it, map a null or blank result to NaN, and otherwise
 * parse the returned string as a double.
 */
package com.prinonex.calculations.math;

import com.prinonex.evaluator.logic1.util.InstanceMethods;

import java.util.ResourceBundle;

public class UCSCalculator {

    /**
     * Filled by String.split on a comma-separated bundle value. That drops trailing empty entries
     * but keeps spaces, so "a, b" yields " b" with a leading space.
     */
    private String[] _operators;

    public String[] getOperators() {
        return _operators;
    }

    public String[] getKeywords() {
        return _keywords;
    }
    private String[] _keywords;
    private static UCSCalculator singleton = null;
    private String[] _sandstonesEquationsTypes;
    private String[] _shalesEquationsTypes;
    private String[] _limestonesEquationsTypes;
    private String[] _dolomitesEquationsTypes;
    private String[] _basaltsEquationsTypes;
    /**
     * Loaded before the constructor body runs. getBundle throws MissingResourceException if the
     * bundle cannot be found, which makes construction fail.
     */
    private ResourceBundle rb = ResourceBundle.getBundle("com/prinonex/evaluator/property/keyfile");

    public String[] getSandstonesEquationsTypes() {
        return _sandstonesEquationsTypes;
    }

    public String[] getShalesEquationsTypes() {
        return _shalesEquationsTypes;
    }

    public String[] getLimestonesEquationsTypes() {
        return _limestonesEquationsTypes;
    }

    public String[] getDolomitesEquationsTypes() {
        return _dolomitesEquationsTypes;
    }

    public String[] getBasaltsEquations() {
        return _basaltsEquationsTypes;
    }

    /**
     * getString throws MissingResourceException for an absent key, so all seven keys must exist
     * for an instance to be built.
     */
    public UCSCalculator() {

        _operators = rb.getString("operators").split(",");

        _keywords = rb.getString("keywords").split(",");

        _sandstonesEquationsTypes = rb.getString("Sandstones").split(",");

        _shalesEquationsTypes = rb.getString("Shales").split(",");

        _limestonesEquationsTypes = rb.getString("Limestones").split(",");

        _dolomitesEquationsTypes = rb.getString("Dolomites").split(",");

        _basaltsEquationsTypes = rb.getString("Basalts").split(",");

    }

    /**
     * Returns null only for "User Defined", compared ignoring case, so callers must handle null
     * for that name. Any other name is used directly as a bundle key, and an absent key throws
     * MissingResourceException.
     */
    public String getEquationsForTypes(String equationName) {
        if (equationName.equalsIgnoreCase("User Defined")) {
            return null;
        }
        return rb.getString(equationName);
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards. The public
     * constructor still lets callers build separate instances, each reading the bundle again.
     */
    public static UCSCalculator getInstance() {
        if (singleton == null) {
            singleton = new UCSCalculator();
        }
        return singleton;
    }

    /**
     * DTCO=100 gives 185165*exp(-3.7), about 4578. Nothing here catches exceptions, so a
     * non-numeric result makes parseDouble throw NumberFormatException. A result of Infinity
     * parses to an infinite double, not NaN.
     */
    public double getUCSFromMcNallyEquation(double DTCO) {

        String equation = "185165*exp(-0.037*DTCO)";
        String[] variables = {"DTCO"};
        String[] values = {String.valueOf(DTCO)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * The constants are spliced into the text, giving 145*(254-204*Vclay)*(1-2.7*Phi)^2. With
     * Vclay=0 and Phi=0 this is 145*254 = 36830.
     */
    public double getUCSFromVernikEquation(double Vclay, double Phi) {

        String A = "254";
        String B = "204";
        String C = "2.7";

        String equation = "145*(" + A + "-" + B + "*Vclay)*(1-" + C + "*Phi)^2";
        String[] variables = {"Vclay", "Phi"};
        // Names and values are kept in the same order, so each value lines up with its name.
        String[] values = {String.valueOf(Vclay), String.valueOf(Phi)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }


        return Double.parseDouble(result);
    }

    /**
     * Linear in M: M=2,000,000 gives 3500-3043 = 457, and any M below about 1,738,857 gives a
     * negative result.
     */
    public double getUCSFromHemlockEquation(double M) {
        String equation = "0.001750*M-3043";
        String[] variables = {"M"};
        // String.valueOf writes magnitudes of 1e7 or more in E notation, such as 2.0E7, and that
        // is the text the solver receives.
        String[] values = {String.valueOf(M)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * DTCO=100 gives 145*(106.7-31.5) = 10904. DTCO of 0 divides by zero, and DTCO above about
     * 338.7 gives a negative result.
     */
    public double getUCSFromFreyburgEquation(double DTCO) {
        String equation = "145*((10670/DTCO)-31.5)";
        String[] variables = {"DTCO"};
        String[] values = {String.valueOf(DTCO)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * M=0 gives 561, and the result grows with M: M=1e6 gives 561*exp(0.783), about 1227.
     */
    public double getUCSFromSchlumbergerEquation(double M) {
        String equation = "561*exp(M*7.83E-7)";
        String[] variables = {"M"};
        String[] values = {String.valueOf(M)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * n=1 divides by zero. With M=1e6, n=0.25 and Vclay=0 the result is 227*(1.25/0.75)^2*0.5,
     * about 315.3.
     */
    public double getUCSFromMechproEquation(double M, double n, double Vclay) {
        String equation = "2.27E-10*M^2*((1+n)/(1-n))^2*(1-2*n)*(1+0.78*Vclay)";
        String[] variables = {"M", "n", "Vclay"};
        String[] values = {String.valueOf(M), String.valueOf(n), String.valueOf(Vclay)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * DTCO=100 gives 2.12E9*100^-2.93, about 2926.
     */
    public double getUCSFromHorsurdEquation(double DTCO) {
        String equation = "2.12E9*(DTCO)^-2.93";
        String[] variables = {"DTCO"};
        String[] values = {String.valueOf(DTCO)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * Phi=0.1 gives 4.15-1.762 = 2.388. The result rises with Phi, unlike the exponential porosity
     * forms.
     */
    public double getUCSFromPorosityBasedEquation(double Phi) {
        String equation = "41.5*(Phi)-1.762";
        String[] variables = {"Phi"};
        String[] values = {String.valueOf(Phi)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * Density=2.5 gives 0.0123*exp(12.225), about 2507.
     */
    public double getUCSFromDensityBasedEquation(double Density) {
        String equation = "0.0123*exp(4.89*Density)";
        String[] variables = {"Density"};
        String[] values = {String.valueOf(Density)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * EMod=1 gives 0.2215 and EMod=0 gives 0. The exponent 0.712 makes the result grow more slowly
     * than EMod.
     */
    public double getUCSFromElasticModulusEquation(double EMod) {
        String equation = "0.2215*EMod^0.712";
        String[] variables = {"EMod"};
        String[] values = {String.valueOf(EMod)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * DTCO=100 gives 2.05E9/1e6 = 2050.
     */
    public double getUCSFromGOMShaleEquation(double DTCO) {
        String equation = "2.05E9*(DTCO)^-3";
        String[] variables = {"DTCO"};
        String[] values = {String.valueOf(DTCO)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * Nphi=0 gives 23018, and the result falls as Nphi rises.
     */
    public double getUCSFromQatifNphiEquation(double Nphi) {
        String equation = "23018*exp(-4.79*Nphi)";
        String[] variables = {"Nphi"};
        String[] values = {String.valueOf(Nphi)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * Phi=0 gives 20849, and Phi=0.1 gives 20849*exp(-0.695), about 10405.
     */
    public double getUCSFromQatifPhiEquation(double Phi) {
        String equation = "20849*exp(-6.95*Phi)";
        String[] variables = {"Phi"};
        String[] values = {String.valueOf(Phi)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    public double getUCSFromMilitzerEquation(double DTCO) {
        // DTCO of 0 divides by zero. DTCO=100 gives 76.82^1.82, about 2701.2.
        String equation = "(7682/DTCO)^1.82";
        String[] variables = {"DTCO"};
        String[] values = {String.valueOf(DTCO)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * DTCO=109.14 makes the exponent 3.44, so the result is 10^3.44, about 2754.
     */
    public double getUCSFromGolubevEquation(double DTCO) {
        String equation = "10^(2.44+109.14/DTCO)";
        String[] variables = {"DTCO"};
        String[] values = {String.valueOf(DTCO)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * Builds 40000*(1-3*Phi)^2. Phi=0.1 gives 40000*0.49 = 19600. Phi=1/3 gives 0, and larger Phi
     * turns positive again because of the square.
     */
    public double getUCSFromRzhewskiEquation(double Phi) {
        String A = "40000";
        String B = "3";
        String equation = A + "*(1-" + B + "*Phi)^2";
        String[] variables = {"Phi"};
        String[] values = {String.valueOf(Phi)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * ElasticMod=1000 gives 64*1000^0.34, about 670.
     */
    public double getUCSFromElasticModulusForDolomitesEquation(double ElasticMod) {
        String equation = "64*ElasticMod^0.34";
        String[] variables = {"ElasticMod"};
        String[] values = {String.valueOf(ElasticMod)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * Same form as getUCSFromMcNallyEquation with coefficient 167185, so DTCO=100 gives about
     * 4133.
     */
    public double getUCSFromTeikokuVpEquation(double DTCO) {
        String equation = "167185*exp(-0.037*DTCO)";
        String[] variables = {"DTCO"};
        String[] values = {String.valueOf(DTCO)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * M=0 gives 3770, and M=1e6 gives 3770*exp(0.165), about 4446.
     */
    public double getUCSFromTeikokuMEquation(double M) {
        String equation = "3770*exp(M*1.65E-7)";
        String[] variables = {"M"};
        String[] values = {String.valueOf(M)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * Nphi=0 gives 2900, and Nphi=0.2 gives 2900*exp(-1.06), about 1005.
     */
    public double getUCSFromTeikokuNPhiEquation(double Nphi) {
        String equation = "2900*exp(-5.3*Nphi)";
        String[] variables = {"Nphi"};
        String[] values = {String.valueOf(Nphi)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }

    /**
     * Phi=0.1 gives 5360*10^0.36, about 12279. Phi of 0 raises zero to a negative power.
     */
    public double getUCSFromODPEquation(double Phi) {
        String equation = "5360*Phi^-0.36";
        String[] variables = {"Phi"};
        String[] values = {String.valueOf(Phi)};

        String result = InstanceMethods.getInstance().solve(equation, variables, values, _operators, _keywords);
        if (result == null || result.trim().isEmpty()) {
            return Double.NaN;
        }

        return Double.parseDouble(result);
    }
}
