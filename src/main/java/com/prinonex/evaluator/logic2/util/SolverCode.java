/*
 * Reduces a token array to one number by repeated rewriting. splitEquation finds the first ")",
 * innerMostBracket cuts out the group it closes, and getInnerMostExp collapses that group: first
 * keyword functions through precedenceKeywords and solveKeyword, then binary operators through
 * getPrecedence and solveEquation, each step replacing a short run of tokens with one value and
 * recursing on the shorter array. formEquation puts the group's value back between the tokens
 * before and after it, and splitEquation starts again. Tokens starting with a lowercase letter,
 * other than keywords, are variables looked up in table.
 */
package com.prinonex.evaluator.logic2.util;

import java.util.Hashtable;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Evaluates a token array one innermost bracket group at a time, writing each intermediate value
 * to resultField, so the field ends up holding the last value written. Flags and arrays are fields
 * carried between calls.
 */
public class SolverCode {

    JTextField resultField;
    /**
     * Maps variable names to values; each value is read with toString and parsed as a double, so a
     * name missing from the table makes get return null and the read throws into the caller's
     * catch.
     */
    Hashtable table;

    public SolverCode(Hashtable table, JTextField resultField) {
        this.table = table;
        this.resultField = resultField;
    }

    /**
     * Working arrays for the current group: str holds the tokens from just after its "(" to the
     * end, rem those before the "(", and str2 those after the ")". Each innerMostBracket call
     * overwrites them.
     */
    String[] str;
    String[] str2;
    String[] rem;
    double result;
    double keyresult;
    /**
     * Counts the tokens solveKeyword removes; solveEquation uses a local of the same name instead.
     */
    int value = 0;
    /**
     * Slot 0 holds the current group's value; getPrecedence writes its last value here, and
     * innerMostBracket may replace the whole array with what getInnerMostExp returns.
     */
    String[] array = new String[1];
    int flagfinal = 0;
    /**
     * Both start at 1. Each is set to 0 when precedenceKeywords or getPrecedence finds a keyword
     * or operator and back to 1 only in a catch, so the value carries from one call to the next.
     */
    int illegalkey = 1, illegalopr = 1;

    /**
     * Runs at several stages of one evaluation, so each call overwrites the text an earlier one
     * wrote.
     */
    public void finalAnswer(String[] res) {
        resultField.setText(res[0]);
    }

    /**
     * Because no ")" comes before the first one, the group it closes has no nested brackets. With
     * no ")" at all nothing is evaluated and the field is left as it was.
     */
    public void splitEquation(String[] tokens) {

        for (int i = 0; i < tokens.length; i++) {
            if (")".equals(tokens[i])) {
                innerMostBracket(i, tokens, resultField);
                break;
            }
        }
    }

    /**
     * Splits tokens around the group closed at i, reduces that group, shows its value and, unless
     * the group was the outermost one or a step failed, recurses on the rebuilt expression.
     */
    public void innerMostBracket(int i, String[] tokens, JTextField resultField) {
        int k = 0;
        int kval = 0;
        int index = 0;
        int jj = i;
        // The scan starts at the ")" itself and stops before index 0, so a "(" at index 0 leaves k
        // at 0 just as a missing "(" does.
        for (k = i; k > 0; k--) {
            if ("(".equals(tokens[k])) {
                kval = k;
                break;
            }
        }
        // True only when the scan reached index 0, that is for the outermost group.
        if (k == 0) {
            str = new String[tokens.length - (kval + 1)];
            str2 = new String[tokens.length - (i + 1)];
            // k is 0 here, so rem is empty and the splice below is skipped, making this group's
            // value the final one.
            rem = new String[k];
            int i1 = 0;
            if (str.length > 0) {
                while (i1 < str.length) {
                    // The target index is taken before the increment and the source after it, so
                    // str[n] = tokens[n + 1].
                    str[i1++] = tokens[i1];
                    k++;
                }
            }
        } else {
            // Example: tokens = [a, +, (, 2, *, 3, ), -, 1] with ")" at 6 and "(" at 2 gives rem =
            // [a, +], str = [2, *, 3, ), -, 1] and str2 = [-, 1].
            index = kval;
            str = new String[tokens.length - (kval + 1)];
            str2 = new String[tokens.length - (i + 1)];
            rem = new String[kval];
            for (int i2 = 0; i2 != index; i2++) {
                rem[i2] = tokens[i2];
            }
            int i1 = 0;
            int b = 0;
            while (i1 < str.length) {
                str[i1++] = tokens[++kval];
            }
            while (b < str2.length) {
                str2[b++] = tokens[++jj];
            }
        }
        // str has two tokens when the last group holds a single token, as with [(, 5, )]; that
        // token is written as it stands.
        if (str.length != 2) {
            // index is the "(" position, which stays 0 in the outer branch, and i is the ")"
            // position; getInnerMostExp uses both to size the group.
            array = getInnerMostExp(str, i, index, resultField);
            finalAnswer(array);
        } else {
            finalAnswer(str);
        }
        // Splices the group's value between rem and str2 and repeats on the shorter expression; a
        // single remaining token is the answer. After a failure nothing is spliced.
        if (flagfinal == 0 && array.length >= 1 && str2.length >= 1 && rem.length >= 1) {
            String[] newTokens = formEquation(array, str2, rem);
            if (newTokens.length != 1) {
                splitEquation(newTokens);
            } else {
                finalAnswer(newTokens);
            }

        }
    }

    /**
     * Keywords are resolved over the whole group before any operator, so in [2, +, sin, 30] the
     * sine is taken first and getPrecedence then sees [2, +, ≈0.5].
     */
    public String[] getInnerMostExp(String[] str, int i1, int k1, JTextField resultField) {
        int innerIndex = i1 - 1;
        int outerIndex = k1;
        int flag = 0;
        String[] oprEquation;
        // The group has i1 - k1 - 1 tokens, those strictly between the brackets, and they are the
        // first tokens of str. Example: "(" at 2 and ")" at 6 give a 3-token group.
        oprEquation = new String[innerIndex - outerIndex];
        System.arraycopy(str, 0, oprEquation, 0, oprEquation.length);
        CharSequence[] seq = {"exp", "E", "sqrt", "log", "sin", "cosec", "tan", "cot", "cos", "sec"};
        for (int i = 0; i < oprEquation.length; i++) {
            for (int j = 0; j < seq.length; j++) {
                if (oprEquation[i].contains(seq[j])) {
                    flag = 1;
                    break;
                } else {
                    flag = 0;
                }
            }
            if (flag == 1) {
                break;
            }
        }
        if (flag == 1) {
            oprEquation = precedenceKeywords(oprEquation);
        }
        if (oprEquation.length == 1) {
            finalAnswer(oprEquation);
        } else {
            oprEquation = getPrecedence(oprEquation,oprEquation.length);
        }

        return oprEquation;
    }

    /**
     * Each call performs one operation: operators are tried in the listed order and the leftmost
     * occurrence of the first one present is evaluated. Because "-" comes before "+", [1, +, 2, -,
     * 3] first becomes [1, +, -1.0].
     */
    public String[] getPrecedence(String[] oprEquation,int length) {
        double op2 = 0, op1 = 0;
        String[] operators = {"^", "/", "*", "-", "+"};
        int i = 0;
        char opr = 0;
        char c = 0;
        int j = 0;
        int ee = 1;
        try {
                j = 0;
                
                while (j < operators.length) {
                    i = 0;
                    while (i < length-1) {
                        
                        if (operators[j].contains(oprEquation[i])) {
                            illegalopr=0;

                            // An operator at index 0 makes i - 1 negative; that index exception
                            // reaches the catch with ee still 1 and is reported as an illegal
                            // expression.
                            char c1 = oprEquation[i-1].charAt(0);
                            ee=1;
                            // ee records which operand is being read so the catch can name it: 2
                            // for the left, 0 for the right, 1 otherwise.
                            if (c1 >= 'a' && c1 <= 'z' || c1 >= '0' && c1 <= '9' || c1 == '-') {
                                ee=2;
                                if (c1 >= 'a' && c1 <= 'z') {
                                    op1 = Double.parseDouble(table.get(oprEquation[i-1]).toString());

                                } else {

                                    op1 = Double.parseDouble(oprEquation[i - 1]);
                                }
                            }
                            opr = operators[j].charAt(0);
                            ee=1;
                            c = oprEquation[i+1].charAt(0);

                            if (c >= 'a' && c <= 'z') {
                                ee=0;
                                op2 = Double.parseDouble(table.get(oprEquation[i+1]).toString());
                            } else if (c >= '0' && c <= '9' || c == '-' && oprEquation[i+1].length() > 1) {
                                ee=0;
                                op2 = Double.parseDouble(oprEquation[i+1]);
                            } else {
                                ee=1;
                                op2 = -Double.parseDouble(oprEquation[i + 2]);
                            }
                            
                            // Moving j past the list ends both loops after the first match, so i
                            // keeps the operator's position.
                            j = operators.length;
                            break;
                        } else {
                            i++;
                        }
                    }
                    j++;
                }
        } catch (Exception e) {
            // Reached when a variable is missing (table.get returns null), a number fails to parse
            // or an index runs past either end. Nothing in this class resets flagfinal once it is
            // set here, and the result holder is emptied so that no earlier value is shown.
            flagfinal = 1;
            illegalopr=1;
            array[0] = null;
            if (ee == 0) {
                JOptionPane.showMessageDialog(null, "Please Enter value of : " + oprEquation[i + 1]);
            } else if (ee == 2) {
                JOptionPane.showMessageDialog(null, "Please Enter value of : " + oprEquation[i - 1]);
            } else {
                JOptionPane.showMessageDialog(null, "Illegal Expression ");
            }

        }
        if(illegalopr==0){            
            String newOprEquation[] = solveEquation(op1, opr, op2, oprEquation, i);
            // A single remaining token is the group's value; otherwise the shorter array goes back
            // to getPrecedence, which fills array[0] once it reaches one token.
            if (newOprEquation.length == 1) {
                array[0] = newOprEquation[0];
            } else {
                getPrecedence(newOprEquation,newOprEquation.length);
            }
 
        }
        
        return array;

        

    }

    /**
     * Replaces the left operand, the operator and the right operand, including a sign token, with
     * one value, then calls getPrecedence on the result so that array[0] receives the final value.
     * Example: [1, +, 2, *, 3] at i = 3 becomes [1, +, 6.0].
     */
    public String[] solveEquation(double op1, char opr, double op2, String[] oprEquation, int i) {

        int iLeft = i - 1;
        int iRight = 0;
        int value = 0;
        // A lone "-" token after the operator is a sign, and it is removed as well. Example: [2, *,
        // 3] at i = 1 gives value 2 and the result ["6.0"].
        if (!"-".equals(oprEquation[i + 1])) {
            iRight = i + 1;
            value = 2;

        } else {
            iRight = i + 2;
            value = 3;
        }

        switch (opr) {
            case '^':
                result = Math.pow(op1, op2);
                break;
            case '/':
                // Division by zero does not throw with doubles; it gives Infinity or NaN, which is
                // then written as text.
                result = op1 / op2;
                break;
            case '*':
                result = op1 * op2;
                break;
            case '-':
                result = op1 - op2;
                break;

            case '+':
                result = op1 + op2;
                break;
            default:
                break;
        }
        int l = 0, k = 0;
        String[] newOprEquation = new String[oprEquation.length - value];
        // k follows l, so when the left operand is at index 0 this loop is skipped and the value
        // goes into slot 0.
        while (l < iLeft) {
            newOprEquation[l] = oprEquation[l++];
            k = l;
        }
        newOprEquation[k++] = String.valueOf(result);
        // Copying resumes after the right operand, which skips the sign token as well when one was
        // present.
        iRight = iRight + 1;
        while (iRight < oprEquation.length) {
            newOprEquation[k] = oprEquation[iRight++];
            k++;
        }
        if (newOprEquation.length != 1) {
            getPrecedence(newOprEquation,newOprEquation.length);
        }

        return newOprEquation;
    }
    
    /**
     * Rebuilds the expression as rem, then the group's value, then str2. Example: rem [(, a, +],
     * value 6.0 and str2 [-, 1, )] give [(, a, +, 6.0, -, 1, )].
     */
    public String[] formEquation(String[] array,String[] str2, String[] rem){
        String[] newTokens=new String[str2.length+rem.length+1];
        int l=0, k=0;
        while (l < rem.length) {
            newTokens[l] = rem[l++];
            k = l;
        } 
        newTokens[k++]=String.valueOf(array[0]);
        int v= 0;
        while(v < str2.length){
            newTokens[k] = str2[v++];
            k++;
        }
        return newTokens;
    }
        
     /**
      * Resolves one keyword per call. Keywords are searched in seq order, not left to right, and
      * the first token containing the earliest listed keyword is taken. Its operand is the next
      * token, or the negated token after a lone "-". The method calls itself again while any
      * keyword remains.
      */
     public String[] precedenceKeywords(String[]oprEquation){
         CharSequence[] seq = {"exp", "E", "sqrt", "log", "sin", "cosec", "tan", "cot", "cos", "sec"};
        String newOprEquation1[] = {""};
        double op1 = 0, op2 = 0;
        char opr = 0;
        int p=0;
        int i=0;
        int flag=0;
        int ee=0;
        try {            
            // Because "cosec" is listed before "cos" and "sec", a cosec token is matched as cosec
            // even though it contains both.
            for (int j = 0; j < seq.length; j++) {
                i = 0;
                while(i<oprEquation.length){
                if (oprEquation[i].contains(seq[j])) {
                     illegalkey=0;
                    if (i!=0) {
                        char c1 = oprEquation[i-1].charAt(0);
                        // A preceding number, variable or negative value becomes the coefficient, so
                        // [2, sin, 30] gives op1 = 2; otherwise op1 is 1.
                        if (c1 >= 'a' && c1 <= 'z' || c1 >= '0' && c1 <= '9' || c1 == '-' && oprEquation[i-1].length() > 1) {
                            ee=1;
                            if (c1 >= 'a' && c1 <= 'z') {
                                op1 = Double.parseDouble(table.get(oprEquation[i-1]).toString());
                            } else {
                                op1 = Double.parseDouble(oprEquation[i-1]);
                            }
                        } else {
                            op1=1;
                        }
                    }else{
                        op1=1;
                    }
                    
                    // the keyword's code is the sum of its characters
                    // Char addition wraps modulo 65536. Each case label in solveKeyword must equal
                    // its keyword's sum, so a new keyword needs a sum no other keyword shares.
                    while (seq[j].length() > p) {
                        opr += seq[j].charAt(p++);
                    }
                    ee=3;
                    // A keyword that is the last token throws here with ee at 3, so the catch asks
                    // for an angle for that keyword.
                    char c = oprEquation[i+1].charAt(0);
                    if (c >= 'a' && c <= 'z') {
                        ee=0;
                        op2 = Double.parseDouble(table.get(oprEquation[i+1]).toString());
                    } else if (c >= '0' && c <= '9' || c == '-' && oprEquation[i+1].length() > 1) {
                        ee=0;
                        op2 = Double.parseDouble(oprEquation[i+1]);
                    } else {
                        ee=3;
                        op2 = -Double.parseDouble(oprEquation[i + 2]);
                    }
                    flag=1;
                    j = seq.length;
                    break;
                } else {
                    i++;
                }
                }
            }            
        } catch (Exception e) {
            // On failure the method returns {""}; getInnerMostExp then sees one token and writes
            // an empty result to the field.
            illegalkey=1;
            flagfinal = 1;
            if (ee == 0) {
                JOptionPane.showMessageDialog(null, "Please specify value of : " + oprEquation[i + 1]);
            } else if (ee == 1) {
                JOptionPane.showMessageDialog(null, "Please specify value of : " + oprEquation[i - 1]);
            } else if (ee == 3) {
                JOptionPane.showMessageDialog(null, "Please enter angle value for : " + oprEquation[i]);
            }
        }
        if (illegalkey == 0) {
            newOprEquation1 = solveKeyword(op1, opr, op2, oprEquation, i);
            // Any keyword left in the rewritten array triggers another pass, so [sin, 30, +, cos,
            // 60] needs two calls.
            for(i=0;i<newOprEquation1.length;i++){
                for (int j = 0; j < seq.length; j++) {                    
                    if (newOprEquation1[i].contains(seq[j])) {
                        flag=1;
                        break;
                    }else{
                        flag=0;
                    }
                } 
                if(flag==1){
                    break;
                }
            }
            if(flag==1){
                newOprEquation1=precedenceKeywords(newOprEquation1);
            }
            return newOprEquation1;
        }
        return newOprEquation1;
     }
     
    public String[] solveKeyword(double op1, char opr, double op2, String[] oprEquation, int i){
        int iLeft = 0;
        int iRight = 0;
        // Only a number, variable or negative value right before the keyword is a coefficient
        // token, as in precedenceKeywords. value counts the tokens removed: [2, sin, 30] at i = 1
        // removes 2 and leaves one token, while [sin, 30] removes 1.
        char c1 = i == 0 ? ' ' : oprEquation[i-1].charAt(0);
        if(!(c1 >= 'a' && c1 <= 'z' || c1 >= '0' && c1 <= '9' || c1 == '-' && oprEquation[i-1].length() > 1)){
            value=1;
            iLeft = i;
            iRight=i+1;
            if ("-".equals(oprEquation[i + 1])) {
                value=2;
                iRight = i + 2;
            }
        }else{
            value = 2;
            iLeft = i - 1;
            iRight=i+1;
            if ("-".equals(oprEquation[i + 1])) {
                value=3;
                iRight = i + 2;
            }
        }
        
        // Trigonometric cases take the angle in degrees, log is the natural logarithm, and E
        // scales op1 by a power of ten, so [2, E, 3] gives 2000.0.
        switch (opr) {
//            E
            case 'E':
                keyresult=op1*(Math.pow(10,op2));
                break;
//            sec
            case '\u013b':
                // The reciprocal forms multiply by the coefficient too, so 2 sec 60 gives 2 / 0.5 ≈
                // 4.0.
                keyresult = op1 / Math.cos(Math.toRadians(op2));
                break;
//            log
            case '\u0142':
                keyresult = op1 * (Math.log(op2));
                break;
//            tan
            case '\u0143':
                keyresult=op1* (Math.tan(Math.toRadians(op2)));
                break;
//            cos
            case '\u0145':
                keyresult = op1 * (Math.cos(Math.toRadians(op2)));
                break;
//            cot
            case '\u0146':
                keyresult = op1 / Math.tan(Math.toRadians(op2));
                break;
//            sin
            case '\u014a':
                // With a coefficient, 2 sin 30 gives 2 × 0.5 ≈ 1.0.
                keyresult = (op1 * Math.sin(Math.toRadians(op2)));
                break;
//            exp
            case '\u014d':
                keyresult = op1 * Math.exp(op2);
                break;
//            sqrt
            case '\u01ca':
                keyresult=op1*(Math.sqrt(op2));
                break;
//            cosec
            case '\u020d':
                keyresult = op1 / Math.sin(Math.toRadians(op2));
                break;
            default:
                break;
        }
        int l = 0, k = 0;
    // value is the number of tokens replaced minus one, because the operand's slot is reused for
    // keyresult. Example: [2, sin, 30] shrinks by 2, to one token.
    String[] newOprEquation1 = new String[oprEquation.length - value];
        
        while (l < iLeft) {
            newOprEquation1[l] = oprEquation[l++];
            k = l;
        }
        newOprEquation1[k++] = String.valueOf(keyresult);
        // Copying resumes after the operand at iRight, which skips a sign token when one was
        // present.
        iRight = iRight + 1;
        while (iRight < oprEquation.length) {
            newOprEquation1[k] = oprEquation[iRight++];
            k++;
        }
        
        return newOprEquation1;
    
}
    
}
