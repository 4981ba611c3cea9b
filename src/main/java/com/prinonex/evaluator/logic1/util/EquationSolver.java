/*
 * Parses, checks and evaluates arithmetic equations written as text. infixToPostfix scans an infix
 * string, replaces each variable with its value from a parallel vals array, and evaluates built-in
 * functions and powers of ten into plain numbers on the spot. It then reorders the resulting
 * tokens into postfix order, and evaluatePostfix reduces such a token array to one double.
 * returnValidate and getVariablesInEquation walk the same kind of text with caller-supplied lists
 * of variable, operator and keyword names, counting or collecting what they recognise. Small
 * helpers cut the leading value off a string, count or locate brackets, and test tokens against
 * the static regular expressions.
 */
package com.prinonex.evaluator.logic1.util;

import java.util.ArrayList;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every method works on its arguments, the static patterns and the single stack field;
 * getApproValue also reads two system properties. Only evaluatePostfix and infixToPostfix use the
 * stack. The text-scanning helpers such as getAppropriateValue, getString and the check methods
 * are shared by infixToPostfix, returnValidate and getVariablesInEquation.
 */
public class EquationSolver {
	// static patterns for checking numbers and E notation values
	public static Pattern DIGIT = Pattern.compile("[0-9]+[0-9]*"); // 1
	/**
	 * A single leading minus and then digits. getAppropriateArray merges a unary minus into the
	 * following number, and this pattern lets evaluatePostfix and the postfix pass of
	 * infixToPostfix keep such a token, for example "-3", as an operand instead of an operator.
	 */
	public static Pattern DIGITNEGATIVE = Pattern.compile("-[0-9]+[0-9]*"); // -11
	public static Pattern DECIMALNEGATIVE = Pattern.compile("-[0-9]+.[0-9]*"); // -11
	/**
	 * At least one ASCII letter or digit and nothing else. The postfix pass of infixToPostfix
	 * tries it first, so integers and any letters-and-digits token still in the infix list are
	 * output as operands. Tokens holding a dot or a leading minus depend on the decimal, E
	 * notation and negative tests instead.
	 */
	public static Pattern ALPHANUMERIC = Pattern
			.compile("[A-Za-z0-9]+");
	public static Pattern DECIMAL = Pattern.compile("[0-9]+.[0-9]*"); // 1.0
	/**
	 * TENPOWER1 to TENPOWER8 are only combined in isTenPower, which accepts a token when any one
	 * of them matches it whole. isTenPower1 to isTenPower4 each test a single pattern, and the
	 * trailing comments show sample tokens for each shape.
	 */
	public static Pattern TENPOWER1 = Pattern.compile("[0-9]+.[0-9]*E[0-9]+"); // 1.0E1
	public static Pattern TENPOWER2 = Pattern.compile("E[0-9]+"); // E1
	public static Pattern TENPOWER3 = Pattern.compile("[0-9]+.?[0-9]*E-[0-9]+"); // 1.0E-1, 2E-1
	public static Pattern TENPOWER4 = Pattern.compile("E-[0-9]+"); // E-1
	public static Pattern TENPOWER5 = Pattern
			.compile("[0-9]+.[0-9]*E-[0-9]+"); // 1.0E-1
	public static Pattern TENPOWER6 = Pattern
			.compile("-[0-9]+.?[0-9]*E-[0-9]+"); // -4.69E-1, -4E-1
	public static Pattern TENPOWER7 = Pattern.compile("E-[0-9]+"); // E-1
	public static Pattern TENPOWER8 = Pattern.compile("-E-[0-9]+"); // -E-1
	/**
	 * Raw, untyped stack used by two methods: evaluatePostfix keeps operands on it, as Double or
	 * String, and infixToPostfix keeps operators and open brackets on it. Each of them empties it
	 * on entry, so leftovers from an earlier or failed call do not mix into a new result.
	 * Overlapping calls on one instance would share and disturb its contents.
	 */
	private Stack stack = new Stack();

	public  boolean IsAlphaNumeric(String s) {
		// A null token is answered with false so unfilled array slots can be tested directly; the
		// empty string also fails, because the pattern needs at least one character.
		if (s == null)
			return false;
		Matcher m = ALPHANUMERIC.matcher(s);
		return m.matches();
	}

	// check pattern for decimal
	public  boolean IsDecimal(String s) {
		// Full-string test against DECIMAL, the 1.0 shape. It is used to spot operands in token
		// arrays and, on one character at a time, as part of the number-start test in the scanning
		// methods; null gives false.
		if (s == null)
			return false;
		Matcher m = DECIMAL.matcher(s);
		return m.matches();
	}

	/**
	 * Negative counterpart of IsDecimal for merged tokens such as "-2.5" from getAppropriateArray;
	 * without it such a token would fall through every number test in evaluatePostfix and be
	 * handled as an operator. null gives false.
	 */
	public  boolean IsDecimalNegative(String s) {
		if (s == null)
			return false;
		Matcher m = DECIMALNEGATIVE.matcher(s);
		return m.matches();
	}

	/**
	 * Used by the operand tests so a merged integer such as "-3" counts as a number; null gives
	 * false rather than throwing.
	 */
	public  boolean isDigitNegative(String s) {
		if (s == null)
			return false;
		Matcher m = DIGITNEGATIVE.matcher(s);
		return m.matches();
	}

	/**
	 * int precedence : returns the precedence of the given bracket or operator
	 */
	public  int precedence(String obj) {
		// Ranks tokens for the shunting pass of infixToPostfix: brackets 0, + and - 1, *, / and %
		// 2, and every other string 4, which takes in "^". An open bracket on the stack ranks
		// below every operator, so no operator pops past it. Equal ranks pop, so "8-3-2" becomes 8
		// 3 - 2 - and evaluates to 3, and "2^3^2" becomes 2 3 ^ 2 ^, evaluating to 64.
		String openbracket = "(";
		String closebracket = ")";
		String plus = "+";
		String minus = "-";
		String multi = "*";
		String div = "/";
		String remainder = "%";
		if (obj.equalsIgnoreCase(openbracket)
				|| obj.equalsIgnoreCase(closebracket))
			return 0;
		else if (obj.equalsIgnoreCase(plus) || obj.equalsIgnoreCase(minus))
			return 1;
		else if (obj.equalsIgnoreCase(multi) || obj.equalsIgnoreCase(div)
				|| obj.equalsIgnoreCase(remainder))
			return 2;
		else
			return 4;
	}

	/**
	 * int getOpenbracketCount : returns count of open bracket "(" present in
	 * equation
	 */
	public  int getOpenbracketCount(String s) {
		// Counts every '(' anywhere in s, with no regard to nesting or order; "(a+(b))" gives 2
		// and a string without brackets gives 0. returnValidate compares the result with
		// getClosebracketCount. A null s throws from the StringBuffer constructor.
		int i = 0;
		int openbracketcount = 0;
		StringBuffer sb = new StringBuffer(s);
		while (i < sb.length()) {
			if (sb.charAt(i) == '(') {
				openbracketcount++;
				i++;
			} else {
				i++;
			}
		}
		return openbracketcount;
	}

	/**
	 * int getClosebracketCount : returns count of closed bracket ")" present in
	 * equation
	 */
	public  int getClosebracketCount(String s) {
		// Same scan as getOpenbracketCount for ')'; "(a+(b))" gives 2, so the two counts match for
		// that string.
		int i = 0;
		int closebracketcount = 0;
		StringBuffer sb = new StringBuffer(s);
		while (i < sb.length()) {
			if (sb.charAt(i) == ')') {
				closebracketcount++;
				i++;
			} else {
				i++;
			}
		}
		return closebracketcount;
	}

	/**
	 * boolean checkWorkFlowNames : returns true if the string is equal to one
	 * of the workflow names other than false
	 */
	public  boolean checkWorkFlowNames(String s, String[] workFlowNames) {
		// Exact, case-sensitive comparison with each entry. The loop does not stop at the first
		// hit, but one hit is enough for true, and duplicates in the array change nothing. An
		// empty array gives false. s must be non-null whenever the array has entries, since equals
		// is called on it, while a null entry simply never matches.
		int i = 0;
		int cnt = 0;
		while (i < workFlowNames.length) {
			if (s.equals(workFlowNames[i])) {
				cnt++;
				i++;
			} else {
				i++;
			}
		}

		if (cnt > 0)
			return true;
		else
			return false;
	}

	/**
	 * int setOpenbracketIndexes: returns index values of equation where "("
	 * symbols prsent as array
	 */
	public  int[] setOpenbracketIndexes(String s, int openbracketcount) {
		// Records the positions of the first openbracketcount '(' characters from left to right:
		// "(a)+(b)" with a count of 2 gives [0, 4]. If the count is larger than the real number of
		// '(' the unfilled tail keeps the default 0; if it is smaller, later brackets are ignored.
		// A count of 0 returns null, not an empty array, and a negative count throws
		// NegativeArraySizeException when the array is created.
		int i = 0;
		int j = 0;
		StringBuffer sb = new StringBuffer(s);
		int openbrindex[] = new int[openbracketcount];
		if (openbracketcount > 0) {
			while (i < sb.length() && j < openbracketcount) {
				if (sb.charAt(i) == '(') {
					openbrindex[j] = i;
					i++;
					j++;
				} else {
					i++;
				}
			}
			return openbrindex;
		} else {
			openbrindex = null;
			return openbrindex;
		}
	}

	/**
	 * int setClosebracketIndexes : returns index values of equation where ")"
	 * symbols prsent as array
	 */
	public  int[] setClosebracketIndexes(String s, int closebracketcount) {
		// Same as setOpenbracketIndexes but for ')': "(a)+(b)" with a count of 2 gives [2, 6], and
		// a count of 0 returns null.
		int i = 0;
		int j = 0;
		StringBuffer sb = new StringBuffer(s);
		int closebrindex[] = new int[closebracketcount];
		if (closebracketcount > 0) {
			while (i < sb.length() && j < closebracketcount) {
				if (sb.charAt(i) == ')') {
					closebrindex[j] = i;
					i++;
					j++;
				} else {
					i++;
				}
			}
			return closebrindex;
		} else {
			closebrindex = null;
			return closebrindex;
		}
	}

	/**
	 * int getLastOpenbracketIndex(String s, int[] openbrindex) :get last
	 * opening bracket index
	 */
	public  int getLastOpenbracketIndex(String s, int[] openbrindex) {
		// Returns i only where s has '(' at i and i equals the last entry of openbrindex, so
		// "(a)+(b)" with [0, 4] gives 4. The j < openbrindex.length test only makes an empty array
		// skip the scan. An empty array, or a last entry that is not the position of a '(', yields
		// 0, which cannot be told apart from a bracket at index 0; a null array throws.
		int lastopenbrindex = 0;
		int i = 0;
		int j = 0;
		StringBuffer sb = new StringBuffer(s);
		while (i < sb.length() && j < openbrindex.length) {
			if (sb.charAt(i) == '('
					&& openbrindex[openbrindex.length - 1] == i) {
				lastopenbrindex = i;
			}
			i++;
		}
		return lastopenbrindex;
	}

	/**
	 * boolean isOpeningBrace : check opening brace present or not
	 */
	public  boolean isOpeningBrace(String s) {
		// Yes/no form of getOpenbracketCount: true as soon as s holds at least one '(', as in
		// "sin(x)", and false for "x+1" or the empty string.
		StringBuffer sb = new StringBuffer(s);
		int cnt = 0;
		for (int i = 0; i < sb.length(); i++) {
			if (sb.charAt(i) == '(') {
				cnt++;
			}

		}
		if (cnt > 0)
			return true;
		else
			return false;

	}

	/**
	 * boolean isDigit : returns with true if digit found other than false
	 */
	public  boolean isDigit(String s) {
		// Whole-token test for unsigned integers such as "42". The scanning methods call it on a
		// single character to decide whether a number starts at that position; null gives false.
		if (s == null)
			return false;
		Matcher m = DIGIT.matcher(s);
		return m.matches();
	}

	/**
	 * double evaluatePostfix : evaluate equation in postfix form and return
	 * double value
	 */
	public  double evaluatePostfix(String[] postfix){
		// The stack is shared with infixToPostfix, so it is emptied first. Otherwise values left
		// by an earlier call would sit under the new operands, and an empty token array would
		// return an old value instead of NaN.
		stack.removeAllElements();
		// After a NumberFormatException, or an EmptyStackException when operands are missing, the
		// method returns NaN.
		double number = Double.NaN;
		double op1, op2, val;
		int i;
		try {
			// A token counts as a number if it passes any of the five tests, which cover integers,
			// decimals, E notation and merged negatives such as "-3"; any other token is handled
			// as a binary operator. Example ["3","4","2","*","+"]: 3, 4 and 2 are pushed, "*"
			// replaces 4 and 2 with 8, "+" replaces 3 and 8 with 11, and 11.0 is returned.
			for (i = 0; i < postfix.length; i++) {
				if (isDigit(postfix[i]) || IsDecimal(postfix[i])
						|| isTenPower(postfix[i])
						|| isDigitNegative(postfix[i])
						|| IsDecimalNegative(postfix[i])) {
					// Numbers are pushed as Double and results as String; both are read back
					// through toString and parseDouble, so the mix does not change the values.
					number = Double.parseDouble(postfix[i]);
					stack.push(number);
				} else {
					// The right operand is on top, so it is popped first: for ["5","2","-"] op2 is
					// 2 and op1 is 5, giving 5 - 2 = 3 and not -3. Too few operands make pop throw
					// EmptyStackException.
					op2 = Double.parseDouble(stack.pop().toString());
					op1 = Double.parseDouble(stack.pop().toString());
					val = evaluate(postfix[i], op1, op2);
					// String.valueOf(8.0) is "8.0", which parseDouble reads back exactly on the
					// next pop.
					stack.push(String.valueOf(val));
				}
			}
			// Only the top value is returned, and any operands left below it are ignored.
			val = Double.parseDouble(stack.pop().toString());
			return val;
		} catch (NumberFormatException | java.util.EmptyStackException ex) {
			// The stack trace goes to standard error and the caller only sees NaN, so a malformed
			// token list and a genuine NaN result such as 0/0 look the same.
			ex.printStackTrace();
		}
		return Double.NaN;
	}

	/**
	 * double evaluate : evaluate function with string contains operator and
	 * inputs and returns double value
	 */
	public  double evaluate(String s, double op1, double op2) {
		// Applies one operator token to op1, the left operand, and op2, the right one, with double
		// arithmetic. Division by zero follows IEEE rules, so 1/0 gives Infinity and 0/0 gives
		// NaN; % keeps the sign of op1, so -7 % 3 is -1; ^ uses Math.pow, so 2 ^ -3 is 0.125. The
		// case-insensitive comparisons act as plain equality for these symbols.
		if (s.equalsIgnoreCase("+")) {
			return op1 + op2;
		} else if (s.equalsIgnoreCase("-")) {
			return op1 - op2;
		} else if (s.equalsIgnoreCase("*")) {
			return op1 * op2;
		} else if (s.equalsIgnoreCase("/")) {
			return op1 / op2;
		} else if (s.equalsIgnoreCase("%")) {
			return op1 % op2;
		} else if (s.equalsIgnoreCase("^")) {
			return Math.pow(op1, op2);
		}
		// Any token that is none of the six operators, such as "(" or an unknown symbol, yields 0
		// rather than an error.
		return 0;
	}

	/**
	 * String getAppropriateValue : returns the leading part of the string up to
	 * the first operator character
	 */
	public  String getAppropriateValue(String s) {
		// Stops before the first + - * / % or ^, so "12.5*x" gives "12.5" and "-3" gives the empty
		// string, because the minus sits at index 0. Brackets are not stop characters, so "x)+1"
		// gives "x)", which callers cut with getString. For "1E-3" the result is "1E", which is
		// why infixToPostfix reads numbers with getApproValue when the text holds "E-". An empty s
		// returns the empty string.
		String buffer = "";
		StringBuffer sbuff = new StringBuffer(s);
		for (int d = 0; d != s.length(); d++) {

			if (sbuff.charAt(d) == '+' || sbuff.charAt(d) == '-'
					|| sbuff.charAt(d) == '*' || sbuff.charAt(d) == '/'
					|| sbuff.charAt(d) == '%' || sbuff.charAt(d) == '^') {
				break;
			}

			buffer = buffer + String.valueOf(sbuff.charAt(d));
		}
		return buffer;
	}

	/**
	 * String[] getAppropriateArray : joins a minus sign that follows an
	 * operator (or starts the array) with the next value
	 */
	public  String[] getAppropriateArray(String[] s) {
		// The output has the same length as the input, so each merge leaves one more null at its
		// end; a null input slot advances both indices, keeping the later tokens in step. Example
		// ["3","*","-","2"] gives ["3","*","-2",null], and ["-","5","+","1"] gives
		// ["-5","+","1",null].
		String[] str = new String[s.length];
		int i = 0, j = 0;
		// A leading "-" is always merged with the token after it, so s[0] must not be null and s
		// needs a second slot in that case.
		if (s[0].equals("-")) {
			str[0] = s[0] + s[1];
			i = 2;
			j = 1;
		}
		while (i < s.length) {
			if (s[i] != null) {
				if (s[i].equals("+") || s[i].equals("-")
						|| s[i].equals("*") || s[i].equals("/")
						|| s[i].equals("^") || s[i].equals("%")) {
					// After one of the six operators, a following "-" is taken as a sign: the
					// operator is copied and the minus is joined to the token after it, so three
					// inputs become two outputs. The slot after an operator must exist and be
					// non-null here, or this line throws.
					if (s[i + 1].equals("-")) {
						str[j] = s[i];
						str[j + 1] = s[i + 1] + s[i + 2];
						i = i + 3;
						j = j + 2;
					} else {
						str[j] = s[i];
						j++;
						i++;
					}
				} else {
					str[j] = s[i];
					j++;
					i++;
				}
			} else {
				i++;
				j++;
			}
		}
		return str;
	}

	/**
	 * Returns {operator count, other count} over the non-null slots, where the operators are
	 * exactly + - * / ^ and %. Everything else, brackets and names included, counts as a value, so
	 * ["3","+","(","x",")"] gives [1, 4], and an all-null or empty array gives [0, 0].
	 */
	public  int[] getOpAndValCount(String[] s) {

		int i = 0, cnt = 0, cnt2 = 0;
		int[] counts = new int[2];
		while (i < s.length) {
			if (s[i] != null) {
				if (s[i].equals("+") || s[i].equals("-")
						|| s[i].equals("*") || s[i].equals("/")
						|| s[i].equals("^") || s[i].equals("%")) {
					cnt++;
					i++;
				} else {
					cnt2++;
					i++;
				}
			} else {
				i++;
			}
		}
		counts[0] = cnt;
		counts[1] = cnt2;
		return counts;
	}

	/**
	 * String getString : returns the part of the string before the first
	 * closing bracket ")"
	 */
	public  String getString(String s) {
		// Counterpart of getAppropriateValue with ')' as the only stop character: "x)*2" gives
		// "x", and a string without ')' comes back unchanged. The scanners apply it after
		// getAppropriateValue to drop the closing brackets that method keeps.
		String buffer = "";
		StringBuffer sbuff = new StringBuffer(s);
		for (int d = 0; d != s.length(); d++) {

			if (sbuff.charAt(d) == ')') {
				break;
			}

			buffer = buffer + String.valueOf(sbuff.charAt(d));
		}
		return buffer;
	}

	/**
	 * boolean isTenPower1 : check string value contains E. Pattern values are
	 * 1.0E1
	 */
	public  boolean isTenPower1(String s) {
		// Tests TENPOWER1 alone; the evaluators use isTenPower, which ORs this pattern with the
		// seven others.
		if (s == null)
			return false;
		Matcher m = TENPOWER1.matcher(s);
		return m.matches();
	}

	/**
	 * boolean isTenPower2 : check string value contains E. Pattern values are
	 * E1
	 */
	public  boolean isTenPower2(String s) {
		// Tests TENPOWER2 alone, an "E" followed directly by digits such as "E1".
		if (s == null)
			return false;
		Matcher m = TENPOWER2.matcher(s);
		return m.matches();
	}

	/**
	 * boolean isTenPower3 : check string value contains E. Pattern values are
	 * 1.0E-1
	 */
	public  boolean isTenPower3(String s) {
		// Tests TENPOWER3 alone, the negative-exponent shape.
		if (s == null)
			return false;
		Matcher m = TENPOWER3.matcher(s);
		return m.matches();
	}

	/**
	 * boolean isTenPower4 : check string value contains E. Pattern values are
	 * E-1
	 */
	public  boolean isTenPower4(String s) {
		// Tests TENPOWER4 alone, an exponent with no mantissa.
		if (s == null)
			return false;
		Matcher m = TENPOWER4.matcher(s);
		return m.matches();
	}

	/**
	 * boolean isSpace : checks the space between the equation values
	 */
	public  boolean isSpace(String s) {
		// True if s contains at least one ordinary space character; tabs and other whitespace are
		// not counted. returnValidate rejects any equation for which this is true, so "x + 2"
		// fails there while "x+2" can pass.
		StringBuffer sb = new StringBuffer(s);
		int cnt = 0;
		for (int i = 0; i < sb.length(); i++) {
			if (sb.charAt(i) == ' ') {
				cnt++;

			}

		}
		if (cnt > 0)
			return true;
		else
			return false;
	}

	/**
	 * String getAppropriateValue2 : returns the leading part of the string up
	 * to the first operator or bracket character
	 */
	public  String getAppropriateValue2(String s) {
		// Like getAppropriateValue but also stops at either bracket, so "x)*2" gives "x" and
		// "sin(x)" gives "sin". Since the result runs exactly to the next separator,
		// infixToPostfix and getVariablesInEquation use it to match a variable name as a whole, so
		// a variable x is not found inside "xy".
		String buffer = "";
		StringBuffer sbuff = new StringBuffer(s);
		for (int d = 0; d != s.length(); d++) {

			if (sbuff.charAt(d) == '+' || sbuff.charAt(d) == '-'
					|| sbuff.charAt(d) == '*' || sbuff.charAt(d) == '/'
					|| sbuff.charAt(d) == '%' || sbuff.charAt(d) == '^'
					|| sbuff.charAt(d) == ')' || sbuff.charAt(d) == '(') {
				break;
			}

			buffer = buffer + String.valueOf(sbuff.charAt(d));
		}
		return buffer;
	}

	/**
	 * ArrayList getVariablesInEquation : returns the distinct variables used in
	 * the equation
	 */
	public  ArrayList<String> getVariablesInEquation(String s, String[] vars,
			String[] operators, String[] keywords) {
		// Walks s left to right and moves i past each piece it recognises. The branch order
		// settles conflicts: a whole variable name wins over a keyword, a keyword over a single
		// operator, and a number over the prefix guesses at the end. Example s = "sinx+1" with
		// vars {x}, keywords {sin} and operators {+}: "sinx" is neither a variable nor a keyword,
		// so the prefix guess skips "sin". Then x is added, "+" is skipped and "1" is passed as a
		// number, giving [x].
		int i = 0;
		StringBuffer sb = new StringBuffer(s);
		ArrayList<String> variablesList = new ArrayList<>();
		while (i < sb.length()) {
			// The candidate name ends at the next operator or bracket, so in "x*(y)" both x and y
			// are found when "*" is a listed operator. A name seen twice is added once, and the
			// list keeps the order of first appearance.
			if (checkVariable(getAppropriateValue2(s.substring(i)), vars)) {
				String temp = getAppropriateValue2(s.substring(i));
				if (!variablesList.contains(temp)) {
					variablesList.add(getAppropriateValue2(s.substring(i)));
				}
				i = i + getAppropriateValue2(s.substring(i)).length();
			} else if (checkKeyword(getAppropriateValue(s.substring(i)), keywords)) {
				i = i + getAppropriateValue(s.substring(i)).length();
			} else if (checkOperator(String.valueOf(sb.charAt(i)), operators)) {
				i++;
			} else {
				// A digit starts a number, which is skipped up to the next operator or ')': in
				// "2.5)*x" only "2.5" is passed over, leaving the bracket and operator for the
				// next rounds.
				if (isDigit(String.valueOf(sb.charAt(i)))
						|| IsDecimal(String.valueOf(sb.charAt(i)))) {
					String buffer = s.substring(i);
					buffer = getAppropriateValue(buffer);
					buffer = getString(buffer);
					i = i + buffer.length();
				} else {
					if (sb.charAt(i) == '(' || sb.charAt(i) == ')') {
						i++;
					} else {
						// Fallback for text that is not a whole variable, keyword, operator,
						// number or bracket, such as a function name joined to its argument.
						// buffer is the rest of s, buff that rest up to the next operator, and
						// buff2 is buff cut at ')'. buffer4, buffer2 and buffer3 are the first 2,
						// 3 and 4 characters of buff, set only when buff has at least 3, 4 and 5
						// characters; otherwise they stay empty.
						String buffer = s.substring(i);
						String buff = getAppropriateValue(buffer);
						String buff2 = getString(buff);
						String buffer2 = "";
						String buffer3 = "";
						String buffer4 = "";
						if (buff.length() > 3) {
							buffer4 = buff.substring(0, 2);
							buffer2 = buff.substring(0, 3);
						}
						if (buff.length() > 4) {
							buffer2 = buff.substring(0, 3);
							buffer3 = buff.substring(0, 4);
							buffer4 = buff.substring(0, 2);
						}
						if (buff.length() > 2) {
							buffer4 = buff.substring(0, 2);
						}
						// The tries run in a fixed order: the rest of s as a variable (only if
						// longer than 1 character), then buff2 and buff as variables, then 3-, 4-
						// and 2-character keyword prefixes, then buff2 as a keyword. So for
						// "asinx" the prefix "asi" is tried before "asin", and "lnx" can only
						// match through the 2-character "ln". The last else passes over the whole
						// rest of s and so ends the walk.
						if (checkVariable(buffer, vars) && buffer.length() > 1) {
							i = i + buffer.length();
						} else if (checkVariable(buff2, vars)) {
							i = i + buff2.length();
						} else if (checkVariable(buff, vars)) {
							i = i + buff.length();
						} else if (checkKeyword(buffer2, keywords)
								&& buffer2.length() > 1) {
							i = i + buffer2.length();
						} else if (checkKeyword(buffer3, keywords)
								&& buffer3.length() > 1) {
							i = i + buffer3.length();
						} else if (checkKeyword(buffer4, keywords)
								&& buffer4.length() > 1) {
							i = i + buffer4.length();
						} else if (checkKeyword(buff2, keywords)) {
							i = i + buff2.length();
						} else {
							i = i + buffer.length();
						}
					}
				}
			}

		}
		return variablesList;
	}

	/**
	 * boolean returnValidate : check the equation contains a valid equation or
	 * not
	 */
	public  boolean returnValidate(String s, String[] vars, String[] operators,
			String[] keywords) {
		// Makes one pass like getVariablesInEquation, but counts instead of collecting: varCnt for
		// variables, valCnt for numbers and opCnt for single operator characters. Text that
		// nothing recognises is kept in test. The equation is valid only if that text is empty,
		// the bracket counts are equal, s has no space, and opCnt is at most 2*(valCnt + varCnt) -
		// 1. Example "x+2" with vars {x} and operators {+}: one variable, one number and one
		// operator, and 1 <= 3, so the result is true.
		int i = 0, varCnt = 0, valCnt = 0, opCnt = 0, p = 0, g = 0, q = 0;
		String[] test = new String[s.length()];
		StringBuffer sb = new StringBuffer(s);
		while (i < sb.length()) {
			// Variables are matched here with getAppropriateValue, so a name right before ')' as
			// in "x)" is not caught by this branch but by buff2 in the fallback, which still
			// counts it in varCnt.
			if (checkVariable(getAppropriateValue(s.substring(i)), vars)) {
				varCnt++;
				i = i + getAppropriateValue(s.substring(i)).length();
			} else if (checkKeyword(getAppropriateValue(s.substring(i)), keywords)) {
				i = i + getAppropriateValue(s.substring(i)).length();
			} else if (checkOperator(String.valueOf(sb.charAt(i)), operators)) {
				opCnt++;
				i++;
			} else {
				if (isDigit(String.valueOf(sb.charAt(i)))
						|| IsDecimal(String.valueOf(sb.charAt(i)))) {
					String buffer = s.substring(i);
					buffer = getAppropriateValue(buffer);
					buffer = getString(buffer);
					// valCnt grows only when the chunk passes isDigit or IsDecimal; either way i
					// moves past the chunk.
					if (isDigit(buffer) || IsDecimal(buffer)) {
						valCnt++;
					}
					i = i + buffer.length();
				} else {
					if (sb.charAt(i) == '(' || sb.charAt(i) == ')') {
						i++;
					} else {
						String buffer = s.substring(i);
						String buff = getAppropriateValue(buffer);
						String buff2 = getString(buff);
						String buffer2 = "";
						String buffer3 = "";
						String buffer4 = "";
						if (buff.length() > 3) {
							buffer4 = buff.substring(0, 2);
							buffer2 = buff.substring(0, 3);
						}
						if (buff.length() > 4) {
							buffer2 = buff.substring(0, 3);
							buffer3 = buff.substring(0, 4);
							buffer4 = buff.substring(0, 2);
						}
						if (buff.length() > 2) {
							buffer4 = buff.substring(0, 2);
						}
						if (checkVariable(buffer, vars) && buffer.length() > 1) {
							varCnt++;
							i = i + buffer.length();
						} else if (checkVariable(buff2, vars)) {
							varCnt++;
							i = i + buff2.length();
						} else if (checkVariable(buff, vars)) {
							varCnt++;
							i = i + buff.length();
						} else if (checkKeyword(buffer2, keywords)
								&& buffer2.length() > 1) {
							i = i + buffer2.length();
						} else if (checkKeyword(buffer3, keywords)
								&& buffer3.length() > 1) {
							i = i + buffer3.length();
						} else if (checkKeyword(buffer4, keywords)
								&& buffer4.length() > 1) {
							i = i + buffer4.length();
						} else if (checkKeyword(buff2, keywords)) {
							i = i + buff2.length();
						} else {
							// Unrecognised text: buffer is the rest of s, so i jumps to the end,
							// and at most one entry, cut at the first ')', is ever stored in test.
							test[p] = getString(buffer);
							p++;
							i = i + buffer.length();
						}
					}
				}
			}

		}
		// test is as long as s and mostly null; its non-null entries are copied in order into
		// test2 and then joined into wrong, whose emptiness is the last validity condition.
		String[] test2 = new String[p];
		while (g < test.length && q < p) {
			if (test[g] != null) {
				test2[q] = test[g];
				q++;
				g++;
			} else {
				g++;
			}
		}
		String wrong = "";
		q = 0;
		if (!test2.toString().isEmpty() && test2.length != 0) {
			while (q < test2.length) {
				wrong = wrong + test2[q];
				q++;
			}
		}
		// With three operands, values and variables together, the limit is 5 operators, which
		// "-x*-2+-y" reaches exactly when +, - and * are listed operators; a sixth makes the
		// result false. No operands at all give a limit of -1, so even the empty string fails.
		// Brackets are compared only by count, not by order.
		if (opCnt <= 2 * (valCnt + varCnt) - 1
				&& getOpenbracketCount(s) == getClosebracketCount(s)
				&& !isSpace(s) && wrong.isEmpty()) {
			return true;
		} else
			return false;
	}

	/**
	 * boolean checkVariable : checks the string value is a variable or not
	 */
	public  boolean checkVariable(String s, String[] vars) {
		// Exact, case-sensitive lookup: "X" does not match a variable "x". An empty vars array
		// gives false. s must not be null, while a null entry in vars never matches, and an empty
		// s matches only if vars itself contains the empty string.
		int i = 0, cnt = 0;
		while (i < vars.length) {
			if (s.equals(vars[i])) {
				cnt++;
				i++;
			} else {
				i++;
			}
		}
		if (cnt > 0)
			return true;
		else
			return false;
	}

	/**
	 * boolean checkKeyword : checks the string value is a keyword or not
	 */
	public  boolean checkKeyword(String s, String[] keywords) {
		// Same lookup as checkVariable over keywords. The scanners call it with the text up to the
		// next operator, which is empty when s continues with an operator, so that text matches
		// only if the empty string is in the list.
		int i = 0, cnt = 0;
		while (i < keywords.length) {
			if (s.equals(keywords[i])) {
				cnt++;
				i++;
			} else {
				i++;
			}
		}
		if (cnt > 0)
			return true;
		else
			return false;
	}

	/**
	 * boolean checkOperator : checks the string value is a operator or not
	 */
	public  boolean checkOperator(String s, String[] operators) {
		// The scanners pass one character at a time, so only one-character entries in operators
		// can ever match. This caller-supplied set is separate from the fixed six symbols that
		// evaluate, getAppropriateArray and getOpAndValCount know.
		int i = 0, cnt = 0;
		while (i < operators.length) {
			if (s.equals(operators[i])) {
				cnt++;
				i++;
			} else {
				i++;
			}
		}
		if (cnt > 0)
			return true;
		else
			return false;
	}

	/**
	 * Converts an infix equation to an array of postfix tokens in two passes. The first pass scans
	 * s from left to right. It replaces each variable with its value from vals, which runs
	 * parallel to vars, so vals[u] belongs to vars[u]. It also evaluates function calls such as
	 * sin30 or logx to a number on the spot, and writes the tokens into str. The second pass
	 * removes the null slots, joins unary minus signs, and reorders the tokens by operator
	 * precedence. The method returns null as soon as a referenced variable has an empty value. Any
	 * exception ends the method and returns null as well.
	 */
	public  String[] infixToPostfix(String s, String[] vars, String[] vals) {
		// The operator stack may still hold entries from an earlier call; the final loop of this
		// method pops until it is empty, so stale entries would otherwise end up in this result.
		stack.removeAllElements();
		// i walks s; p is set by the number branch to one past the slot where that number went; n
		// is the next packed slot once flag is set; q, g and k serve the compaction step, and j
		// counts the postfix output.
		int i = 0, q = 0, p = 0, g = 0, j = 0, k = 0, n = 0;
		// flag selects how str is filled. While it is false, each token goes to the index where it
		// starts in s, so order is kept by position and the gaps are null. Once an operator
		// follows a number, flag becomes true and tokens are packed from n on. Every write also
		// moves i by at least one character, so n stays at or below i and the writes stay inside
		// str.
		boolean flag = false;
		StringBuffer sb = new StringBuffer(s);
		// Both arrays are sized s.length(), an upper bound on the token count, so the returned
		// postfix array keeps null slots after its last token whenever there are fewer tokens than
		// characters: "10+2" gives ["10","2","+",null].
		String[] str = new String[sb.length()];
		String[] postfix = new String[s.length()];
		String[] infix;
		try {
			while (i < sb.length()) {
				// Variables are tried first, on the text up to the next operator or bracket. If
				// that text equals a name in vars, it is read as that variable and not as a
				// number or a function.
				if (checkVariable(getAppropriateValue2(s.substring(i)), vars)) {
					// The name is matched again to find its index u, and vals[u] replaces it in
					// the token list: for s = "2+x" with the value "5" for x, the token written is
					// "5" and the final result is ["2","5","+"].
					for (int u = 0; u < vars.length; u++) {
						String buffer = getAppropriateValue2(s.substring(i));
						if (buffer.equals(vars[u])) {
							// In packed mode the value goes to slot n; in positional mode it goes
							// to slot i, where the name starts.
							if (flag) {
								// vals must have an entry at every matched index of vars, or the
								// lookup throws and the method returns null. An empty value ends
								// the whole conversion with null before anything is reordered; a
								// null value throws here and also yields null through the final
								// catch.
								if (vals[u].isEmpty()) {
									return null;
								} else {
									str[n] = vals[u];
									n++;
								}
								// i moves past the whole name, so in "xy+1" with a variable xy the
								// scan resumes at the "+" and never sees x or y on their own.
								i = i + buffer.length();
								break;
							} else {
								if (vals[u].isEmpty()) {
									return null;
								} else {
									// Positional mode: the value sits at the index where the name
									// began, and the slots under the rest of the name stay null
									// until compaction removes them.
									str[i] = vals[u];
								}
								i = i + buffer.length();
								break;
							}
						}
					}
				} else if (isDigit(String.valueOf(sb.charAt(i)))
						|| IsDecimal(String.valueOf(sb.charAt(i)))) {

					// A number starts here. If "E-" appears anywhere later in s, getApproValue
					// reads it so that a minus inside an exponent is kept: "1E-3*2" gives "1E-3".
					// Otherwise the number ends at the next operator or bracket: "12.5)" gives
					// "12.5". p is left one past the slot used, so a following operator lands
					// right after the number.
					String temp = s.substring(i);
					p = i;
					String buffer;
					if (temp.contains("E-")) {

						buffer = getApproValue(temp);
					} else {

						buffer = getAppropriateValue2(temp);
					}
					i = i + buffer.length();
					if (flag) {
						str[n] = buffer;
						n++;
					} else {
						// Positional mode stores the number where it starts; the slots under its
						// remaining digits stay null.
						str[p] = buffer;
						p++;
					}
					// Ends the scan once this number reached the end of s.
					if (i == s.length()) {
						break;
					}
				} else if (s.substring(i, i + 2).equals("E-")) {
					// A standalone "E-" is ten to a negative power: "E-2" becomes 10^-2, written
					// as "0.01". The exponent may be a variable name, whose value is used, and i
					// moves past the two prefix characters and the exponent text.
					if (flag) {
						String st = s.substring(i + 2);
						if (st.contains("E-")) {
							st = getApproValue(st);
						} else {
							st = getAppropriateValue(st);
						}
						if (checkVariable(st, vars)) {
							for (int u = 0; u < vars.length; u++) {
								if (st.equals(vars[u])) {
									if (vals[u].isEmpty()) {
										return null;
									} else {
										str[n] = String.valueOf(Math.pow(10,
												-Double.parseDouble(vals[u])));
									}
									break;
								}
							}
						} else {
							str[n] = String.valueOf(Math.pow(10,
									-Double.parseDouble(st)));
						}
						// Packed mode moves on to the next slot; positional mode needs no counter
						// because the slot is i itself.
						n++;
						i = i + st.length() + 2;
						if (i == s.length()) {
							break;
						}
					} else {
						String st = s.substring(i + 2);
						if (st.contains("E-")) {
							st = getApproValue(st);
						} else {
							st = getAppropriateValue(st);
						}
						if (checkVariable(st, vars)) {
							for (int u = 0; u < vars.length; u++) {
								if (st.equals(vars[u])) {
									if (vals[u].isEmpty()) {
										return null;
									} else {
										str[i] = String.valueOf(Math.pow(10,
												-Double.parseDouble(vals[u])));
									}
									break;
								}
							}
						} else {
							str[i] = String.valueOf(Math.pow(10, -Double
									.parseDouble(st)));
						}
						// i advances by 2 for "E-" plus the exponent text, for example 4 for
						// "E-10"; the exponent is read up to the next operator.
						i = i + st.length() + 2;
						if (i == s.length()) {
							break;
						}
					}
				} else if (s.substring(i, i + 1).equals("E")) {
					// A standalone "E" is ten to the exponent that follows: "E3" becomes "1000.0",
					// and "Ex" with x = "2" becomes "100.0". Because "E-" is tested first, this
					// branch never sees a minus right after the E.
					if (flag) {
						String st = s.substring(i + 1);
						if (st.contains("E-")) {
							st = getApproValue(st);
						} else {
							st = getAppropriateValue(st);
						}
						if (checkVariable(st, vars)) {
							for (int u = 0; u < vars.length; u++) {
								if (st.equals(vars[u])) {
									if (vals[u].isEmpty()) {
										return null;
									} else {
										str[n] = String.valueOf(Math.pow(10,
												Double.parseDouble(vals[u])));
									}
									break;
								}
							}
						} else {
							str[n] = String.valueOf(Math.pow(10,
									Double.parseDouble(st)));
						}
						n++;
						i = i + st.length() + 1;
						if (i == s.length()) {
							break;
						}
					} else {
						String st = s.substring(i + 1);
						if (st.contains("E-")) {
							st = getApproValue(st);
						} else {
							st = getAppropriateValue(st);
						}
						if (checkVariable(st, vars)) {
							for (int u = 0; u < vars.length; u++) {
								if (st.equals(vars[u])) {
									if (vals[u].isEmpty()) {
										return null;
									} else {
										str[i] = String.valueOf(Math.pow(10,
												Double.parseDouble(vals[u])));
									}
									break;
								}
							}
						} else {
							str[i] = String.valueOf(Math.pow(10,
									Double.parseDouble(st)));
						}
						// i advances by 1 for "E" plus the exponent text, so "E12*2" leaves i on
						// the "*".
						i = i + st.length() + 1;
						if (i == s.length()) {
							break;
						}
					}
				} else if (s.substring(i, i + 2).equals("^-")) {
					// A power with a negative exponent, as in "2^-3": "^" is written as its own
					// token and "-3" as the next, so the minus is never read as a subtraction. The
					// postfix pass then gives ["2","-3","^"], which evaluatePostfix turns into
					// 0.125.
					if (flag) {
						str[n] = String.valueOf(sb.charAt(i));
						n++;
						i++;
					} else {
						// Positional mode writes "^" at its own index, so the exponent token lands
						// at the following slot.
						str[i] = String.valueOf(sb.charAt(i));
						i++;
					}
					// i now points at the minus, so the exponent is read from i + 1 up to the next
					// operator, and i then moves past the minus and the exponent.
					String test = getAppropriateValue(s.substring(i + 1));
					if (flag) {
						str[n] = "-" + test;
						n++;
						i = i + test.length() + 1;
					} else {
						// As after a number, the next operator goes to the slot after the exponent.
						str[i] = "-" + test;
						p = i + 1;
						i = i + test.length() + 1;
					}
				} else if (sb.charAt(i) == 'l' || sb.charAt(i) == 's'
						|| sb.charAt(i) == 'c' || sb.charAt(i) == 't'
						|| sb.charAt(i) == 'a' || sb.charAt(i) == 'L'
						|| sb.charAt(i) == 'S' || sb.charAt(i) == 'C'
						|| sb.charAt(i) == 'T' || sb.charAt(i) == 'A') {
					// A letter that can start a function name. The name picks the function, and
					// the text after it picks the argument form, tried in this order: variable
					// name, plain number, "E-" power, "E" power, "exp-" and "exp". Each form
					// writes one finished number as a single token and moves i past the name and
					// the argument. For a variable or plain number argument, log is base 10 and ln
					// base e, sin, cos and tan take degrees, and asin, acos and atan give degrees.
					if (s.substring(i, i + 3).equalsIgnoreCase("log")) {
						// pre_defined maths function log with string values
						if (checkVariable(getAppropriateValue(s.substring(i
								+ 3)), vars)) {
							// Variable argument: the text after "log" up to the next operator must
							// be a whole variable name. "logx" with x = "100" writes "2.0" and
							// moves i by 3 for the name plus the length of x.
							for (int u = 0; u < vars.length; u++) {
								if (getAppropriateValue(s.substring(i + 3))
										.equals(vars[u])) {
									if (flag) {
										if (vals[u].isEmpty()) {
											return null;
										} else {

											str[n] = String.valueOf(Math
													.log10(Double
															.parseDouble(vals[u])));
										}
										n++;
										i = i + 3 + vars[u].length();
									} else {
										if (vals[u].isEmpty()) {
											return null;
										} else {

											str[i] = String.valueOf(Math
													.log10(Double
															.parseDouble(vals[u])));
										}
										i = i + 3 + vars[u].length();
									}
									break;
								}
							}

						}
						// pre_defined maths function log with int values
						else if (IsDecimal(String.valueOf(sb.charAt(i + 3)))
								|| isDigit(String.valueOf(sb.charAt(i + 3)))) {
							// Plain number argument. q2 keeps the function's start index because i
							// is moved past the name before the number is read, and positional
							// mode stores the result there. "log1000+1" writes "3.0" and leaves i
							// at 7, on the "+".
							String buffer = null;
							int q2 = i;
							String temp = s.substring(i + 3);
							i = i + 3;
							if (temp.contains("E-")) {
								buffer = getApproValue(temp);
							} else {
								buffer = getAppropriateValue(temp);
							}

							// i is already past "log", so adding the number length leaves it on
							// the character after the argument.
							i = i + buffer.length();
							if (flag) {
								str[n] = String.valueOf(Math.log10(Double
										.parseDouble(buffer)));
								n++;
							} else {
								str[q2] = String.valueOf(Math.log10(Double
										.parseDouble(buffer)));
							}
							if (i == s.length()) {
								break;
							}
						} else if (s.substring(i + 3, i + 5).equals("E-")) {
							// Argument written as "E-" and an exponent: the exponent is read from
							// 5 characters after i, the 3 of "log" plus the 2 of "E-", and i
							// advances by those 5 plus the exponent length.
							if (flag) {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[n] = String
														.valueOf(Math
																.pow(10,
																		-Double.parseDouble(vals[u])));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.pow(10,
											-Double.parseDouble(st)));
								}
								n++;
								// i moves past "log", "E-" and the exponent: for "logE-2+1" that
								// is 0 + 1 + 5 = 6, on the "+".
								i = i + st.length() + 5;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[i] = String
														.valueOf(Math
																.pow(10,
																		-Double.parseDouble(vals[u])));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.pow(10,
											-Double.parseDouble(st)));
								}
								i = i + st.length() + 5;

								if (i == s.length()) {
									break;
								}
							}

						}

						else if (s.substring(i + 3, i + 4).equals("E")) {
							// Argument written as "E" and an exponent, read from 4 characters
							// after i, the name plus the "E".
							if (flag) {
								String st = s.substring(i + 4);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[n] = String.valueOf(Math
														.pow(10, Double
																.parseDouble(vals[u])));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.pow(10,
											Double.parseDouble(st)));
								}
								n++;
								i = i + st.length() + 4;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 4);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[i] = String.valueOf(Math
														.pow(10, Double
																.parseDouble(vals[u])));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.pow(10,
											Double.parseDouble(st)));
								}
								i = i + st.length() + 4;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 3, i + 7).equalsIgnoreCase(
								"exp-")) {
							// Argument written as "exp-" and an exponent, read from 7 characters
							// after i, the 3 of the name plus the 4 of "exp-".
							if (flag) {
								String st = s.substring(i + 7);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[n] = String
														.valueOf(Math
																.exp(-Double
																		.parseDouble(vals[u])));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math
											.exp(-Double.parseDouble(st)));
								}
								n++;
								i = i + st.length() + 7;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 7);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[i] = String.valueOf(Math
														.exp(-Double.parseDouble(vals[u])));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math
											.exp(-Double.parseDouble(st)));
								}
								i = i + st.length() + 7;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 3, i + 6).equalsIgnoreCase(
								"exp")) {
							// Tested after "exp-" because "exp" is also the start of "exp-"; the
							// exponent is read from 6 characters after i.
							if (flag) {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[n] = String.valueOf(Math
														.exp(Double.parseDouble(vals[u])));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.exp(Double
											.parseDouble(st)));
								}
								n++;
								i = i + st.length() + 6;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[i] = String.valueOf(Math
														.exp(Double.parseDouble(vals[u])));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.exp(Double
											.parseDouble(st)));
								}
								i = i + st.length() + 6;

								if (i == s.length()) {
									break;
								}
							}
						}
						else {
							// "log-" throws NegativeException, and any other argument that nothing
							// recognised, such as a bracket, throws IllegalArgumentException. The catch
							// at the end of this method takes either and returns null.
							if (String.valueOf(sb.charAt(i + 3))
									.equalsIgnoreCase("-")) {

								throw new NegativeException();
							}
							throw new IllegalArgumentException(s.substring(i));
						}
					}

					// pre_defined maths function ln with string values
					else if (s.substring(i, i + 2)
							.equalsIgnoreCase("ln")) {

						// Same argument forms as log, shifted for the 2-character name: the
						// offsets 3, 5, 4, 7 and 6 become 2, 4, 3, 6 and 5. "lnx" with x = "1"
						// writes "0.0".
						if (checkVariable(getAppropriateValue(s.substring(i
								+ 2)), vars)) {
							for (int u = 0; u < vars.length; u++) {
								if (getAppropriateValue(s.substring(i + 2))
										.equals(vars[u])) {
									if (flag) {
										if (vals[u].isEmpty()) {
											return null;
										} else {

											str[n] = String.valueOf(Math
													.log(Double
															.parseDouble(vals[u])));
										}
										n++;
										i = i + 2 + vars[u].length();
									} else {
										if (vals[u].isEmpty()) {
											return null;
										} else {

											str[i] = String.valueOf(Math
													.log(Double
															.parseDouble(vals[u])));
										}
										i = i + 2 + vars[u].length();
									}
									break;
								}
							}
						}
						// pre_defined maths function ln with int values
						else if (IsDecimal(String.valueOf(sb.charAt(i + 2)))
								|| isDigit(String.valueOf(sb.charAt(i + 2)))) {
							// For "ln2" the token is String.valueOf(Math.log(2)), about 0.693, and
							// i ends past "ln" and "2".
							String buffer = null;
							int q2 = i;
							String temp = s.substring(i + 2);
							i = i + 2;
							if (temp.contains("E-")) {
								buffer = getApproValue(temp);
							} else {
								buffer = getAppropriateValue(temp);
							}

							i = i + buffer.length();
							if (flag) {
								str[n] = String.valueOf(Math.log(Double
										.parseDouble(buffer)));
								n++;
							} else {
								str[q2] = String.valueOf(Math.log(Double
										.parseDouble(buffer)));
							}
							if (i == s.length()) {
								break;
							}
						} else if (s.substring(i + 2, i + 4).equals("E-")) {
							// "E-" form after "ln": the exponent starts 4 characters after i.
							if (flag) {
								String st = s.substring(i + 4);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[n] = String
														.valueOf(Math
																.pow(10,
																		-Double.parseDouble(vals[u])));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.pow(10,
											-Double.parseDouble(st)));
								}
								n++;
								// For "lnE-2" i becomes 0 + 1 + 4 = 5, the end of s, so the scan
								// stops.
								i = i + st.length() + 4;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 4);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[i] = String
														.valueOf(Math
																.pow(10,
																		-Double.parseDouble(vals[u])));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.pow(10,
											-Double.parseDouble(st)));
								}
								i = i + st.length() + 4;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 2, i + 3).equals("E")) {
							// "E" form after "ln": the exponent starts 3 characters after i.
							if (flag) {
								String st = s.substring(i + 3);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[n] = String.valueOf(Math
														.pow(10, Double
																.parseDouble(vals[u])));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.pow(10,
											Double.parseDouble(st)));
								}
								n++;
								i = i + st.length() + 3;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 3);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[i] = String.valueOf(Math
														.pow(10, Double
																.parseDouble(vals[u])));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.pow(10,
											Double.parseDouble(st)));
								}
								i = i + st.length() + 3;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 2, i + 6).equalsIgnoreCase(
								"exp-")) {
							// "exp-" form after "ln": the exponent starts 6 characters after i.
							if (flag) {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[n] = String
														.valueOf(Math
																.exp(-Double
																		.parseDouble(vals[u])));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math
											.exp(-Double.parseDouble(st)));
								}
								n++;
								i = i + st.length() + 6;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[i] = String.valueOf(Math
														.exp(-Double.parseDouble(vals[u])));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math
											.exp(-Double.parseDouble(st)));
								}
								i = i + st.length() + 6;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 2, i + 5).equalsIgnoreCase(
								"exp")) {
							// "exp" form after "ln", tested after "exp-" for the same prefix
							// reason: the exponent starts 5 characters after i.
							if (flag) {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[n] = String.valueOf(Math
														.exp(Double.parseDouble(vals[u])));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.exp(Double
											.parseDouble(st)));
								}
								n++;
								i = i + st.length() + 5;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[i] = String.valueOf(Math
														.exp(Double.parseDouble(vals[u])));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.exp(Double
											.parseDouble(st)));
								}
								i = i + st.length() + 5;

								if (i == s.length()) {
									break;
								}
							}
						}
						else {
							// As for log, a minus straight after the name throws NegativeException
							// and any other unrecognised argument throws IllegalArgumentException;
							// here the minus is looked for at i + 2 because "ln" is one character
							// shorter.
							if (String.valueOf(sb.charAt(i + 2))
									.equalsIgnoreCase("-")) {

								throw new NegativeException();
							}
							throw new IllegalArgumentException(s.substring(i));
						}
					}

					else if (s.substring(i, i + 3)
							.equalsIgnoreCase("sin")) {

						// pre_defined maths function sin with string values
						if (checkVariable(getAppropriateValue(s.substring(i
								+ 3)), vars)) {
							// sin takes degrees: "sinx" with x = "30" converts 30 to radians first
							// and writes about 0.5, and i moves 3 past the name plus the variable
							// length.
							for (int u = 0; u < vars.length; u++) {
								if (getAppropriateValue(s.substring(i + 3))
										.equals(vars[u])) {
									if (flag) {
										if (vals[u].isEmpty()) {
											return null;
										} else {
											str[n] = String.valueOf(Math.sin(Math
													.toRadians(Double
															.parseDouble(vals[u]))));
										}
										n++;
										i = i + 3 + vars[u].length();
									} else {
										if (vals[u].isEmpty()) {
											return null;
										} else {
											str[i] = String.valueOf(Math.sin(Math
													.toRadians(Double
															.parseDouble(vals[u]))));
										}
										i = i + 3 + vars[u].length();
									}
									break;
								}
							}
						}
						// pre_defined maths function sin with int values
						else if (IsDecimal(String.valueOf(sb.charAt(i + 3)))
								|| isDigit(String.valueOf(sb.charAt(i + 3)))) {
							// Plain number argument: "sin90+1" writes "1.0", stored at the
							// function's start index in positional mode, and i lands on the "+" at
							// index 5.
							String buffer = null;
							int q2 = i;
							String temp = s.substring(i + 3);
							i = i + 3;
							if (temp.contains("E-")) {
								buffer = getApproValue(temp);
							} else {
								buffer = getAppropriateValue(temp);
							}

							i = i + buffer.length();
							if (flag) {
								str[n] = String.valueOf(Math.sin(Math
										.toRadians(Double.parseDouble(buffer))));
								n++;
							} else {
								str[q2] = String.valueOf(Math.sin(Math
										.toRadians(Double.parseDouble(buffer))));
							}
							if (i == s.length()) {
								break;
							}
						} else if (s.substring(i + 3, i + 5).equals("E-")) {
							// Here the power of ten is formed first and then treated as degrees,
							// so "sinE-1" is the sine of 0.1 degrees; i moves 5 past the start,
							// for "sin" and "E-", plus the exponent length.
							if (flag) {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[n] = String
														.valueOf(Math
																.sin(Math
																		.toRadians(Math
																				.pow(10,
																						-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String
											.valueOf(Math.sin(Math.toRadians(Math
													.pow(10, -Double
															.parseDouble(st)))));
								}
								n++;
								// For "sinE-1*2" i becomes 0 + 1 + 5 = 6, on the "*".
								i = i + st.length() + 5;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[i] = String
														.valueOf(Math
																.sin(Math
																		.toRadians(Math
																				.pow(10,
																						-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String
											.valueOf(Math.sin(Math.toRadians(Math
													.pow(10, -Double
															.parseDouble(st)))));
								}
								i = i + st.length() + 5;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 3, i + 4).equals("E")) {
							// "E" form: "sinE2" is the sine of 100 degrees, and the exponent
							// starts 4 characters after i.
							if (flag) {
								String st = s.substring(i + 4);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[n] = String
														.valueOf(Math.sin(Math
																.toRadians(Math
																		.pow(10,
																				Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math
											.sin(Math.toRadians(Math.pow(10,
													Double.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 4;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 4);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[i] = String
														.valueOf(Math.sin(Math
																.toRadians(Math
																		.pow(10,
																				Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math
											.sin(Math.toRadians(Math.pow(10,
													Double.parseDouble(st)))));
								}
								i = i + st.length() + 4;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 3, i + 7).equalsIgnoreCase(
								"exp-")) {
							// "exp-" form: the sine of e to the negated exponent, taken as
							// degrees, with the exponent starting 7 characters after i.
							if (flag) {
								String st = s.substring(i + 7);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[n] = String
														.valueOf(Math.sin(Math
																.toRadians(Math
																		.exp(-Double
																				.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math
											.sin(Math.toRadians(Math
													.exp(-Double
															.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 7;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 7);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[i] = String
														.valueOf(Math.sin(Math
																.toRadians(Math
																		.exp(-Double
																				.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math
											.sin(Math.toRadians(Math.exp(-Double
													.parseDouble(st)))));
								}
								i = i + st.length() + 7;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 3, i + 6).equalsIgnoreCase(
								"exp")) {
							// "exp" form, tested after "exp-": "sinexp0" is the sine of 1 degree,
							// and the exponent starts 6 characters after i.
							if (flag) {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[n] = String
														.valueOf(Math.sin(Math
																.toRadians(Math
																		.exp(Double
																				.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.sin(Math
											.toRadians(Math.exp(Double
													.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 6;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math.sin(Math
																.toRadians(Math
																		.exp(Double
																				.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.sin(Math
											.toRadians(Math.exp(Double
													.parseDouble(st)))));
								}
								i = i + st.length() + 6;

								if (i == s.length()) {
									break;
								}
							}
						}
						else {
							// No recognised argument after "sin", for example "sin(30)" with its
							// bracket, throws IllegalArgumentException carrying the rest of s, and
							// the final catch turns it into a null result.
							throw new IllegalArgumentException(s.substring(i));
						}
					} else if (s.substring(i, i + 3)
							.equalsIgnoreCase("cos")) {
						// pre_defined maths function cos with string values
						if (checkVariable(getAppropriateValue(s.substring(i
								+ 3)), vars)) {
							// cos works like sin with Math.cos: "cos60" writes about 0.5 and
							// "cos0" writes "1.0", with i moving 3 past the name plus the
							// argument.
							for (int u = 0; u < vars.length; u++) {
								if (getAppropriateValue(s.substring(i + 3))
										.equals(vars[u])) {
									if (flag) {
										if (vals[u].isEmpty()) {
											return null;
										} else {
											str[n] = String.valueOf(Math.cos(Math
													.toRadians(Double
															.parseDouble(vals[u]))));
										}
										n++;
										i = i + 3 + vars[u].length();
									} else {
										if (vals[u].isEmpty()) {
											return null;
										} else {
											str[i] = String.valueOf(Math.cos(Math
													.toRadians(Double
															.parseDouble(vals[u]))));
										}
										i = i + 3 + vars[u].length();
									}
									break;
								}
							}
						}
						// pre_defined maths function cos with int values
						else if (IsDecimal(String.valueOf(sb.charAt(i + 3)))
								|| isDigit(String.valueOf(sb.charAt(i + 3)))) {
							// Plain number argument: "cos0+2" writes "1.0" at the function's start
							// index in positional mode, and i ends on the "+" at index 4.
							String buffer = null;
							int q2 = i;
							String temp = s.substring(i + 3);
							i = i + 3;
							if (temp.contains("E-")) {
								buffer = getApproValue(temp);
							} else {
								buffer = getAppropriateValue(temp);
							}

							i = i + buffer.length();
							if (flag) {
								str[n] = String.valueOf(Math.cos(Math
										.toRadians(Double.parseDouble(buffer))));
								n++;
							} else {
								str[q2] = String.valueOf(Math.cos(Math
										.toRadians(Double.parseDouble(buffer))));
							}
							if (i == s.length()) {
								break;
							}
						} else if (s.substring(i + 3, i + 5).equals("E-")) {
							// "E-" form: "cosE-1" is the cosine of 0.1 degrees; the exponent
							// starts 5 characters after i.
							if (flag) {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math
																.cos(Math
																		.toRadians(Math
																				.pow(10,
																						-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String
											.valueOf(Math.cos(Math.toRadians(Math
													.pow(10, -Double
															.parseDouble(st)))));
								}
								n++;
								// For "cosE-1" i becomes 0 + 1 + 5 = 6, the end of s.
								i = i + st.length() + 5;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.cos(Math
																		.toRadians(Math
																				.pow(10,
																						-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String
											.valueOf(Math.cos(Math.toRadians(Math
													.pow(10, -Double
															.parseDouble(st)))));
								}
								i = i + st.length() + 5;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 3, i + 4).equals("E")) {
							// "E" form: "cosE2" is the cosine of 100 degrees, negative because 100
							// lies past 90.
							if (flag) {
								String st = s.substring(i + 4);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math.cos(Math
																.toRadians(Math
																		.pow(10,
																				Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math
											.cos(Math.toRadians(Math.pow(10,
													Double.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 4;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 4);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math.cos(Math
																.toRadians(Math
																		.pow(10,
																				Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math
											.cos(Math.toRadians(Math.pow(10,
													Double.parseDouble(st)))));
								}
								i = i + st.length() + 4;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 3, i + 7).equalsIgnoreCase(
								"exp-")) {
							// "exp-" form: the cosine of e to the negated exponent in degrees,
							// read from 7 characters after i.
							if (flag) {
								String st = s.substring(i + 7);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math
																.cos(Math
																		.toRadians(Math
																				.exp(-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math
											.cos(Math.toRadians(Math
													.exp(-Double
															.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 7;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 7);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.cos(Math
																		.toRadians(Math
																				.exp(-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math
											.cos(Math.toRadians(Math.exp(-Double
													.parseDouble(st)))));
								}
								i = i + st.length() + 7;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 3, i + 6).equalsIgnoreCase(
								"exp")) {
							// "exp" form, after "exp-" for the prefix reason: "cosexp0" is the
							// cosine of 1 degree.
							if (flag) {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math.cos(Math
																.toRadians(Math
																		.exp(Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.cos(Math
											.toRadians(Math.exp(Double
													.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 6;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String.valueOf(Math
														.cos(Math.toRadians(Math
																.exp(Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.cos(Math
											.toRadians(Math.exp(Double
													.parseDouble(st)))));
								}
								i = i + st.length() + 6;
								if (i == s.length()) {
									break;
								}
							}
						}

						else {
							// Unrecognised argument after "cos", handled as for sin: the exception
							// ends the method with null.
							throw new IllegalArgumentException(s.substring(i));
						}
					}

					else if (s.substring(i, i + 3).equalsIgnoreCase(
							"tan")) {
						// pre_defined maths function tan with string values
						if (checkVariable(getAppropriateValue(s.substring(i
								+ 3)), vars)) {
							// tan works like sin with Math.tan: "tan45" writes a value close to
							// 1.0. At 90 degrees it writes a very large finite number, not
							// Infinity, because the converted angle is not exactly pi/2 in double
							// arithmetic.
							for (int u = 0; u < vars.length; u++) {
								if (getAppropriateValue(s.substring(i + 3))
										.equals(vars[u])) {
									if (flag) {
										if (vals[u].isEmpty()) {
											return null;
										} else {

											str[n] = String.valueOf(Math.tan(Math
													.toRadians(Double
															.parseDouble(vals[u]))));
										}
										n++;
										i = i + 3 + vars[u].length();
									} else {
										if (vals[u].isEmpty()) {
											return null;
										} else {

											str[i] = String.valueOf(Math.tan(Math
													.toRadians(Double
															.parseDouble(vals[u]))));
										}
										i = i + 3 + vars[u].length();
									}
									break;
								}
							}
						}
						// pre_defined maths function tan with int values
						else if (IsDecimal(String.valueOf(sb.charAt(i + 3)))
								|| isDigit(String.valueOf(sb.charAt(i + 3)))) {
							// Plain number argument: "tan45*2" stores the tangent at the
							// function's start slot in positional mode and leaves i on the "*" at
							// index 5.
							String buffer = null;
							int q2 = i;
							String temp = s.substring(i + 3);
							i = i + 3;
							if (temp.contains("E-")) {
								buffer = getApproValue(temp);
							} else {
								buffer = getAppropriateValue(temp);
							}

							i = i + buffer.length();
							if (flag) {
								str[n] = String.valueOf(Math.tan(Math
										.toRadians(Double.parseDouble(buffer))));
								n++;
							} else {
								str[q2] = String.valueOf(Math.tan(Math
										.toRadians(Double.parseDouble(buffer))));
							}
							if (i == s.length()) {
								break;
							}
						} else if (s.substring(i + 3, i + 5).equals("E-")) {
							// "E-" form: "tanE-1" is the tangent of 0.1 degrees, with the exponent
							// read from 5 characters after i.
							if (flag) {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math
																.tan(Math
																		.toRadians(Math
																				.pow(10,
																						-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String
											.valueOf(Math.tan(Math.toRadians(Math
													.pow(10, -Double
															.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 5;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.tan(Math
																		.toRadians(Math
																				.pow(10,
																						-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String
											.valueOf(Math.tan(Math.toRadians(Math
													.pow(10, -Double
															.parseDouble(st)))));
								}
								i = i + st.length() + 5;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 3, i + 4).equals("E")) {
							// "E" form: "tanE1" is the tangent of 10 degrees; the exponent starts
							// 4 characters after i.
							if (flag) {
								String st = s.substring(i + 4);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math.tan(Math
																.toRadians(Math
																		.pow(10,
																				Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math
											.tan(Math.toRadians(Math.pow(10,
													Double.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 4;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 4);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {
												str[i] = String
														.valueOf(Math.tan(Math
																.toRadians(Math
																		.pow(10,
																				Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math
											.tan(Math.toRadians(Math.pow(10,
													Double.parseDouble(st)))));
								}
								i = i + st.length() + 4;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 3, i + 7).equalsIgnoreCase(
								"exp-")) {
							// "exp-" form: "tanexp-0" is the tangent of 1 degree, with the
							// exponent read from 7 characters after i.
							if (flag) {
								String st = s.substring(i + 7);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math
																.tan(Math
																		.toRadians(Math
																				.exp(-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math
											.tan(Math.toRadians(Math
													.exp(-Double
															.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 7;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 7);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.tan(Math
																		.toRadians(Math
																				.exp(-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math
											.tan(Math.toRadians(Math.exp(-Double
													.parseDouble(st)))));
								}
								i = i + st.length() + 7;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 3, i + 6).equalsIgnoreCase(
								"exp")) {
							// "exp" form: the tangent of e to the exponent, in degrees; the
							// exponent starts 6 characters after i.
							if (flag) {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math.tan(Math
																.toRadians(Math
																		.exp(Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.tan(Math
											.toRadians(Math.exp(Double
													.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 6;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String.valueOf(Math
														.tan(Math.toRadians(Math
																.exp(Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.tan(Math
											.toRadians(Math.exp(Double
													.parseDouble(st)))));
								}
								i = i + st.length() + 6;
								if (i == s.length()) {
									break;
								}
							}
						}

						else {
							// Unrecognised argument after "tan": the exception ends the method
							// with null, as for sin and cos.
							throw new IllegalArgumentException(s.substring(i));
						}
					}

					else if (s.substring(i, i + 4).equalsIgnoreCase(
							"asin")) {
						// pre_defined maths function asin with string values
						if (checkVariable(getAppropriateValue(s.substring(i
								+ 4)), vars)) {
							// asin has a 4-character name, so every offset is one larger than for
							// sin. The result is converted to degrees: "asinx" with x = "1" writes
							// "90.0", and a value outside -1 to 1 writes "NaN".
							for (int u = 0; u < vars.length; u++) {
								if (getAppropriateValue(s.substring(i + 4))
										.equals(vars[u])) {
									if (flag) {
										if (vals[u].isEmpty()) {
											return null;
										} else {

											str[n] = String.valueOf(Math
													.toDegrees(Math
															.asin(Double
																	.parseDouble(vals[u]))));
										}
										n++;
										i = i + 4 + vars[u].length();
									} else {
										if (vals[u].isEmpty()) {
											return null;
										} else {

											str[i] = String.valueOf(Math
													.toDegrees(Math
															.asin(Double
																	.parseDouble(vals[u]))));
										}
										i = i + 4 + vars[u].length();
									}
									break;
								}
							}
						}
						// pre_defined maths function asin with int values
						else if (IsDecimal(String.valueOf(sb.charAt(i + 4)))
								|| isDigit(String.valueOf(sb.charAt(i + 4)))) {
							// Plain number argument: "asin0.5" writes about 30, and i moves 4 past
							// the name plus the 3 characters of "0.5".
							String buffer = null;
							int q2 = i;
							String temp = s.substring(i + 4);
							i = i + 4;
							if (temp.contains("E-")) {
								buffer = getApproValue(temp);
							} else {
								buffer = getAppropriateValue(temp);
							}

							i = i + buffer.length();
							if (flag) {
								str[n] = String.valueOf(Math.toDegrees(Math
										.asin(Double.parseDouble(buffer))));
								n++;
							} else {
								str[q2] = String.valueOf(Math.toDegrees(Math
										.asin(Double.parseDouble(buffer))));
							}
							if (i == s.length()) {
								break;
							}
						} else if (s.substring(i + 4, i + 6).equals("E-")) {
							// "E-" form: "asinE-1" is the arcsine of 0.1 in degrees, about 5.74;
							// the exponent starts 6 characters after i.
							if (flag) {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math
																.toDegrees(Math
																		.asin(Math
																				.pow(10,
																						-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String
											.valueOf(Math.toDegrees(Math
													.asin(Math.pow(10, -Double
															.parseDouble(st)))));
								}
								n++;
								// For "asinE-1" i becomes 0 + 1 + 6 = 7, the end of s.
								i = i + st.length() + 6;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.toDegrees(Math
																		.asin(Math
																				.pow(10,
																						-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String
											.valueOf(Math.toDegrees(Math
													.asin(Math.pow(10, -Double
															.parseDouble(st)))));
								}
								i = i + st.length() + 6;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 4, i + 5).equals("E")) {
							// "E" form: the arcsine of ten to the exponent, read from 5 characters
							// after i; any exponent above 0 gives "NaN" because the argument
							// exceeds 1.
							if (flag) {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String.valueOf(Math
														.toDegrees(Math
																.asin(Math
																		.pow(10,
																				Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.toDegrees(Math
											.asin(Math.pow(10,
													Double.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 5;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.toDegrees(Math
																		.asin(Math
																				.pow(10,
																						Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.toDegrees(Math
											.asin(Math.pow(10,
													Double.parseDouble(st)))));
								}
								i = i + st.length() + 5;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 4, i + 8).equalsIgnoreCase(
								"exp-")) {
							// "exp-" form: the arcsine of e to the negated exponent, read from 8
							// characters after i; "asinexp-0" is the arcsine of 1, giving "90.0".
							if (flag) {
								String st = s.substring(i + 8);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math
																.toDegrees(Math
																		.asin(Math
																				.exp(-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String
											.valueOf(Math.toDegrees(Math
													.asin(Math
															.exp(-Double
																	.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 8;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 8);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.toDegrees(Math
																		.asin(Math
																				.exp(-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String
											.valueOf(Math.toDegrees(Math
													.asin(Math
															.exp(-Double
																	.parseDouble(st)))));
								}
								i = i + st.length() + 8;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 4, i + 7).equalsIgnoreCase(
								"exp")) {
							if (flag) {
								String st = s.substring(i + 7);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math
																.toDegrees(Math
																		.asin(Math
																				.exp(Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.toDegrees(Math
											.asin(Math.exp(Double
													.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 7;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 7);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.toDegrees(Math
																		.asin(Math
																				.exp(Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.toDegrees(Math
											.asin(Math.exp(Double
													.parseDouble(st)))));
								}
								i = i + st.length() + 7;

								if (i == s.length()) {
									break;
								}
							}
						}

						else {
							throw new IllegalArgumentException(s.substring(i));
						}
					}

					else if (s.substring(i, i + 4).equalsIgnoreCase(
							"acos")) {
						// pre_defined maths function acos with string values
						if (checkVariable(getAppropriateValue(s.substring(i
								+ 4)), vars)) {
							// acos follows asin with Math.acos and the same offsets: "acosx" with
							// x = "1" writes "0.0", and with x = "0" writes "90.0".
							for (int u = 0; u < vars.length; u++) {
								if (getAppropriateValue(s.substring(i + 4))
										.equals(vars[u])) {
									if (flag) {
										if (vals[u].isEmpty()) {
											return null;
										} else {

											str[n] = String.valueOf(Math
													.toDegrees(Math
															.acos(Double
																	.parseDouble(vals[u]))));
										}
										n++;
										i = i + 4 + vars[u].length();
									} else {
										if (vals[u].isEmpty()) {
											return null;
										} else {

											str[i] = String.valueOf(Math
													.toDegrees(Math
															.acos(Double
																	.parseDouble(vals[u]))));
										}
										i = i + 4 + vars[u].length();
									}
									break;
								}
							}
						}
						// pre_defined maths function acos with int values
						else if (IsDecimal(String.valueOf(sb.charAt(i + 4)))
								|| isDigit(String.valueOf(sb.charAt(i + 4)))) {
							// Plain number argument: "acos0.5" writes about 60, stored at the
							// function's start slot in positional mode.
							String buffer = null;
							int q2 = i;
							String temp = s.substring(i + 4);
							i = i + 4;
							if (temp.contains("E-")) {
								buffer = getApproValue(temp);
							} else {
								buffer = getAppropriateValue(temp);
							}

							i = i + buffer.length();
							if (flag) {
								str[n] = String.valueOf(Math.toDegrees(Math
										.acos(Double.parseDouble(buffer))));
								n++;
							} else {
								str[q2] = String.valueOf(Math.toDegrees(Math
										.acos(Double.parseDouble(buffer))));
							}
							if (i == s.length()) {
								break;
							}
						} else if (s.substring(i + 4, i + 6).equals("E-")) {
							// "E-" form: "acosE-1" is the arccosine of 0.1 in degrees, about
							// 84.26; the exponent starts 6 characters after i.
							if (flag) {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math
																.toDegrees(Math
																		.acos(Math
																				.pow(10,
																						-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String
											.valueOf(Math.toDegrees(Math
													.acos(Math.pow(10, -Double
															.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 6;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.toDegrees(Math
																		.acos(Math
																				.pow(10,
																						-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String
											.valueOf(Math.toDegrees(Math
													.acos(Math.pow(10, -Double
															.parseDouble(st)))));
								}
								i = i + st.length() + 6;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 4, i + 5).equals("E")) {
							// "E" form, read from 5 characters after i: as with asin, an exponent
							// above 0 gives "NaN".
							if (flag) {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String.valueOf(Math
														.toDegrees(Math
																.acos(Math
																		.pow(10,
																				Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.toDegrees(Math
											.acos(Math.pow(10,
													Double.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 5;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.toDegrees(Math
																		.acos(Math
																				.pow(10,
																						Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.toDegrees(Math
											.acos(Math.pow(10,
													Double.parseDouble(st)))));
								}
								i = i + st.length() + 5;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 4, i + 8).equalsIgnoreCase(
								"exp-")) {
							// "exp-" form: "acosexp-0" is the arccosine of 1, written as "0.0";
							// the exponent starts 8 characters after i.
							if (flag) {
								String st = s.substring(i + 8);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math
																.toDegrees(Math
																		.acos(Math
																				.exp(-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String
											.valueOf(Math.toDegrees(Math
													.acos(Math
															.exp(-Double
																	.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 8;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 8);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.toDegrees(Math
																		.acos(Math
																				.exp(-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String
											.valueOf(Math.toDegrees(Math
													.acos(Math
															.exp(-Double
																	.parseDouble(st)))));
								}
								i = i + st.length() + 8;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 4, i + 7).equalsIgnoreCase(
								"exp")) {
							// "exp" form: any exponent above 0 makes e to that power exceed 1, so
							// acos writes "NaN".
							if (flag) {
								String st = s.substring(i + 7);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math
																.toDegrees(Math
																		.acos(Math
																				.exp(Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.toDegrees(Math
											.acos(Math.exp(Double
													.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 7;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 7);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.toDegrees(Math
																		.acos(Math
																				.exp(Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.toDegrees(Math
											.acos(Math.exp(Double
													.parseDouble(st)))));
								}
								i = i + st.length() + 7;

								if (i == s.length()) {
									break;
								}
							}
						}
						else {
							throw new IllegalArgumentException(s.substring(i));
						}
					}

					else if (s.substring(i, i + 4).equalsIgnoreCase(
							"atan")) {
						// pre_defined maths function atan with string values
						if (checkVariable(getAppropriateValue(s.substring(i
								+ 4)), vars)) {
							// atan follows asin with Math.atan and the same offsets; every real
							// argument is valid, and "atanx" with x = "1" writes about 45.
							for (int u = 0; u < vars.length; u++) {
								if (getAppropriateValue(s.substring(i + 4))
										.equals(vars[u])) {
									if (flag) {
										if (vals[u].isEmpty()) {
											return null;
										} else {

											str[n] = String.valueOf(Math
													.toDegrees(Math
															.atan(Double
																	.parseDouble(vals[u]))));
										}
										n++;
										i = i + 4 + vars[u].length();
									} else {
										if (vals[u].isEmpty()) {
											return null;
										} else {

											str[i] = String.valueOf(Math
													.toDegrees(Math
															.atan(Double
																	.parseDouble(vals[u]))));
										}
										i = i + 4 + vars[u].length();
									}
									break;
								}
							}
						}
						// pre_defined maths function atan with int values
						else if (IsDecimal(String.valueOf(sb.charAt(i + 4)))
								|| isDigit(String.valueOf(sb.charAt(i + 4)))) {
							// Plain number argument: "atan1+1" writes about 45 at the function's
							// start slot and leaves i on the "+" at index 5.
							String buffer = null;
							int q2 = i;
							String temp = s.substring(i + 4);
							i = i + 4;
							if (temp.contains("E-")) {
								buffer = getApproValue(temp);
							} else {
								buffer = getAppropriateValue(temp);
							}

							i = i + buffer.length();
							if (flag) {
								str[n] = String.valueOf(Math.toDegrees(Math
										.atan(Double.parseDouble(buffer))));
								n++;
							} else {
								str[q2] = String.valueOf(Math.toDegrees(Math
										.atan(Double.parseDouble(buffer))));
							}
							if (i == s.length()) {
								break;
							}
						} else if (s.substring(i + 4, i + 6).equals("E-")) {
							// "E-" form: "atanE-1" is the arctangent of 0.1 in degrees, about
							// 5.71.
							if (flag) {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math
																.toDegrees(Math
																		.atan(Math
																				.pow(10,
																						-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String
											.valueOf(Math.toDegrees(Math
													.atan(Math.pow(10, -Double
															.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 6;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.toDegrees(Math
																		.atan(Math
																				.pow(10,
																						-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String
											.valueOf(Math.toDegrees(Math
													.atan(Math.pow(10, -Double
															.parseDouble(st)))));
								}
								i = i + st.length() + 6;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 4, i + 5).equals("E")) {
							// "E" form: large exponents push the result toward 90 degrees;
							// "atanE0" is the arctangent of 1, about 45.
							if (flag) {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String.valueOf(Math
														.toDegrees(Math
																.atan(Math
																		.pow(10,
																				Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.toDegrees(Math
											.atan(Math.pow(10,
													Double.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 5;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.toDegrees(Math
																		.atan(Math
																				.pow(10,
																						Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.toDegrees(Math
											.atan(Math.pow(10,
													Double.parseDouble(st)))));
								}
								i = i + st.length() + 5;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 4, i + 8).equalsIgnoreCase(
								"exp-")) {
							// "exp-" form: "atanexp-0" is the arctangent of 1, about 45; the
							// exponent starts 8 characters after i.
							if (flag) {
								String st = s.substring(i + 8);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math
																.toDegrees(Math
																		.atan(Math
																				.exp(-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String
											.valueOf(Math.toDegrees(Math
													.atan(Math
															.exp(-Double
																	.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 8;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 8);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.toDegrees(Math
																		.atan(Math
																				.exp(-Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String
											.valueOf(Math.toDegrees(Math
													.atan(Math
															.exp(-Double
																	.parseDouble(st)))));
								}
								i = i + st.length() + 8;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 4, i + 7).equalsIgnoreCase(
								"exp")) {
							// "exp" form: the arctangent of e to the exponent, which lies between
							// 0 and 90 degrees for any real exponent.
							if (flag) {
								String st = s.substring(i + 7);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math
																.toDegrees(Math
																		.atan(Math
																				.exp(Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.toDegrees(Math
											.atan(Math.exp(Double
													.parseDouble(st)))));
								}
								n++;
								i = i + st.length() + 7;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 7);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.toDegrees(Math
																		.atan(Math
																				.exp(Double.parseDouble(vals[u])))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.toDegrees(Math
											.atan(Math.exp(Double
													.parseDouble(st)))));
								}
								i = i + st.length() + 7;

								if (i == s.length()) {
									break;
								}
							}
						}

						else {
							throw new IllegalArgumentException(s.substring(i));
						}
					}

					else if (s.substring(i, i + 4).equalsIgnoreCase(
							"sqrt")) {
						// pre_defined maths function sqrt with string values
						if (checkVariable(getAppropriateValue(s.substring(i
								+ 4)), vars)) {
							// sqrt uses its argument as is, with no angle conversion: "sqrtx" with
							// x = "16" writes "4.0", and a negative value writes "NaN".
							for (int u = 0; u < vars.length; u++) {
								if (getAppropriateValue(s.substring(i + 4))
										.equals(vars[u])) {
									if (flag) {
										if (vals[u].isEmpty()) {
											return null;
										} else {

											str[n] = String.valueOf(Math
													.sqrt(Double
															.parseDouble(vals[u])));
										}
										n++;
										i = i + 4 + vars[u].length();
									} else {
										if (vals[u].isEmpty()) {
											return null;
										} else {

											str[i] = String.valueOf(Math
													.sqrt(Double
															.parseDouble(vals[u])));
										}
										i = i + 4 + vars[u].length();
									}
									break;
								}
							}
						}
						// pre_defined maths function sqrt with int values
						else if (IsDecimal(String.valueOf(sb.charAt(i + 4)))
								|| isDigit(String.valueOf(sb.charAt(i + 4)))) {
							// Plain number argument: "sqrt2*3" writes about 1.414 at the
							// function's start slot and leaves i on the "*" at index 5.
							String buffer = null;
							int q2 = i;
							String temp = s.substring(i + 4);
							i = i + 4;
							if (temp.contains("E-")) {
								buffer = getApproValue(temp);
							} else {
								buffer = getAppropriateValue(temp);
							}

							i = i + buffer.length();
							if (flag) {
								str[n] = String.valueOf(Math.sqrt(Double
										.parseDouble(buffer)));
								n++;
							} else {
								str[q2] = String.valueOf(Math.sqrt(Double
										.parseDouble(buffer)));
							}
							if (i == s.length()) {
								break;
							}
						} else if (s.substring(i + 4, i + 6).equals("E-")) {
							// "E-" form: "sqrtE-2" is the square root of 0.01, about 0.1; the
							// exponent starts 6 characters after i.
							if (flag) {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math
																.sqrt(Math
																		.pow(10,
																				-Double.parseDouble(vals[u]))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.sqrt(Math.pow(
											10, -Double.parseDouble(st))));
								}
								n++;
								// For "sqrtE-2+1" i becomes 0 + 1 + 6 = 7, on the "+".
								i = i + st.length() + 6;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 6);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.sqrt(Math
																		.pow(10,
																				-Double.parseDouble(vals[u]))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.sqrt(Math.pow(
											10, -Double.parseDouble(st))));
								}
								i = i + st.length() + 6;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 4, i + 5).equals("E")) {
							// "E" form: "sqrtE4" is the square root of 10000, written as "100.0".
							if (flag) {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String.valueOf(Math
														.sqrt(Math.pow(10,
																Double.parseDouble(vals[u]))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.sqrt(Math.pow(
											10, Double.parseDouble(st))));
								}
								n++;
								i = i + st.length() + 5;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 5);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String.valueOf(Math
														.sqrt(Math.pow(10,
																Double.parseDouble(vals[u]))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.sqrt(Math.pow(
											10, Double.parseDouble(st))));
								}
								i = i + st.length() + 5;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 4, i + 8).equalsIgnoreCase(
								"exp-")) {
							// "exp-" form: the square root of e to the negated exponent, read from
							// 8 characters after i.
							if (flag) {
								String st = s.substring(i + 8);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math
																.sqrt(Math
																		.exp(-Double.parseDouble(vals[u]))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.sqrt(Math
											.exp(-Double.parseDouble(st))));
								}
								n++;
								i = i + st.length() + 8;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 8);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.sqrt(Math
																		.exp(-Double.parseDouble(vals[u]))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.sqrt(Math
											.exp(-Double.parseDouble(st))));
								}
								i = i + st.length() + 8;

								if (i == s.length()) {
									break;
								}
							}
						}

						else if (s.substring(i + 4, i + 7).equalsIgnoreCase(
								"exp")) {
							// "exp" form, after "exp-": "sqrtexp2" is the square root of e
							// squared, about 2.718.
							if (flag) {
								String st = s.substring(i + 7);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[n] = String
														.valueOf(Math
																.sqrt(Math
																		.exp(Double.parseDouble(vals[u]))));
											}
											break;
										}
									}
								} else {
									str[n] = String.valueOf(Math.sqrt(Math
											.exp(Double.parseDouble(st))));
								}
								n++;
								i = i + st.length() + 7;
								if (i == s.length()) {
									break;
								}
							} else {
								String st = s.substring(i + 7);
								if (st.contains("E-")) {
									st = getApproValue(st);
								} else {
									st = getAppropriateValue(st);
								}
								if (checkVariable(st, vars)) {
									for (int u = 0; u < vars.length; u++) {
										if (st.equals(vars[u])) {
											if (vals[u].isEmpty()) {
												return null;
											} else {

												str[i] = String
														.valueOf(Math
																.sqrt(Math
																		.exp(Double.parseDouble(vals[u]))));
											}
											break;
										}
									}
								} else {
									str[i] = String.valueOf(Math.sqrt(Math
											.exp(Double.parseDouble(st))));
								}
								i = i + st.length() + 7;

								if (i == s.length()) {
									break;
								}
							}
						}

						else {
							throw new IllegalArgumentException(s.substring(i));
						}
					}

					else {
						// A letter from the list that starts none of the known names, such as the
						// t of "total", throws and makes the method return null, unless the whole
						// name was already matched as a variable by the first branch.
						throw new IllegalArgumentException(s.substring(i));
					}
				} else if (!s.substring(i, i + 1).equals("e")) {
					// operators and brackets; the first operator after a
					// value switches to sequential indexing through n
					if (p > 0) {
						// Any other character not claimed above, except lowercase e, becomes a
						// one-character token as well. p is above 0 only after a plain number was
						// stored or after a "^-" exponent.
						if (flag) {
							str[n] = String.valueOf(sb.charAt(i));
							i++;
							n++;
						} else {
							// The first such token after a number goes to the slot right after
							// that number, and packed writing continues from n, so later tokens no
							// longer land at their positions in s.
							flag = true;
							str[p] = String.valueOf(sb.charAt(i));
							i++;
							p++;
							// n = p makes the packed run start just after this operator.
							n = p;
						}
					} else if (flag) {
						str[n] = String.valueOf(sb.charAt(i));
						n++;
						i++;
					} else {
						// No number stored yet, so the token keeps its positional slot: in
						// "(2+3)*4" the leading "(" goes to str[0].
						str[i] = String.valueOf(sb.charAt(i));
						i++;
					}
				} else if (flag) {
					// pre_defined maths function exp
					if (s.substring(i, i + 4).equals("exp-")) {
						// "exp-1" writes about 0.368, e to the power -1, and i moves 4 past the
						// start plus the exponent length.
						String st = s.substring(i + 4);
						if (st.contains("E-")) {
							st = getApproValue(st);
						} else {
							st = getAppropriateValue(st);
						}
						if (checkVariable(st, vars)) {
							for (int u = 0; u < vars.length; u++) {
								if (st.equals(vars[u])) {
									if (vals[u].isEmpty()) {
										return null;
									} else {
										str[n] = String.valueOf(Math
												.exp(-Double.parseDouble(vals[u])));
									}
									break;
								}
							}
						} else {
							str[n] = String.valueOf(Math
									.exp(-Double.parseDouble(st)));
						}
						n++;
						// "exp-12" moves i by 4 + 2 = 6.
						i = i + st.length() + 4;
						if (i == s.length()) {
							break;
						}
					} else if (s.substring(i, i + 3).equals("exp")) {
						// Reached only when the text is not "exp-", because "exp" is also its
						// start: "exp2" writes about 7.389, and i moves 3 plus the exponent
						// length.
						String st = s.substring(i + 3);
						if (st.contains("E-")) {
							st = getApproValue(st);
						} else {
							st = getAppropriateValue(st);
						}
						if (checkVariable(st, vars)) {
							for (int u = 0; u < vars.length; u++) {
								if (st.equals(vars[u])) {
									if (vals[u].isEmpty()) {
										return null;
									} else {
										str[n] = String.valueOf(Math
												.exp(Double.parseDouble(vals[u])));
									}
									break;
								}
							}
						} else {
							str[n] = String.valueOf(Math.exp(Double
									.parseDouble(st)));
						}
						n++;
						i = i + st.length() + 3;
						if (i == s.length()) {
							break;
						}
					} else {
						continue;
					}
				} else if (s.substring(i, i + 4).equals("exp-")) {
					// Positional-mode counterpart of the two exp forms: the value is stored at the
					// index where "exp" starts, and "exp-1" writes about 0.368.
					String st = s.substring(i + 4);
					if (st.contains("E-")) {
						st = getApproValue(st);
					} else {
						st = getAppropriateValue(st);
					}
					if (checkVariable(st, vars)) {
						for (int u = 0; u < vars.length; u++) {
							if (st.equals(vars[u])) {
								if (vals[u].isEmpty()) {
									return null;
								} else {
									str[i] = String.valueOf(Math
											.exp(-Double.parseDouble(vals[u])));
								}
								break;
							}
						}
					} else {
						str[i] = String.valueOf(Math
								.exp(-Double.parseDouble(st)));
					}
					// i moves 4 for "exp-" plus the exponent length, matching the packed form
					// above.
					i = i + st.length() + 4;
					if (i == s.length()) {
						break;
					}
				} else if (s.substring(i, i + 3).equals("exp")) {
					String st = s.substring(i + 3);
					if (st.contains("E-")) {
						st = getApproValue(st);
					} else {
						st = getAppropriateValue(st);
					}
					if (checkVariable(st, vars)) {
						for (int u = 0; u < vars.length; u++) {
							if (st.equals(vars[u])) {
								if (vals[u].isEmpty()) {
									return null;
								} else {
									str[i] = String.valueOf(Math
											.exp(Double.parseDouble(vals[u])));
								}
								break;
							}
						}
					} else {
						str[i] = String.valueOf(Math.exp(Double
								.parseDouble(st)));
					}
					// i moves 3 for "exp" plus the exponent length, so "exp2+1" resumes at the
					// "+".
					i = i + st.length() + 3;
					if (i == s.length()) {
						break;
					}
				} else {
					continue;
				}
			}

			// Second pass. Unary minus signs are merged first and the null slots removed next,
			// leaving the tokens in order in infix: for "2*-3" the first pass gives
			// ["2","*","-","3"], and this becomes ["2","*","-3"].
			i = 0;
			g = 0;
			k = 0;
			// str[0] is filled whenever s is non-empty and the first token was read, because that
			// token starts at index 0 while flag is still false. An empty s has no slot 0, so
			// getAppropriateArray throws and the method returns null.
			str = getAppropriateArray(str);
			int value = str.length;
			q = value;
			// q ends as the number of non-null slots, the exact size of infix.
			for (int z = 0; z < str.length; z++) {
				if (str[z] == null) {
					q--;
				}
			}
			infix = new String[q];
			q = 0;
			// Copies the non-null tokens in order; k fills infix exactly, since its length is the
			// count just taken.
			while (g < str.length && k < infix.length) {
				if (str[g] != null) {
					infix[k] = str[g];
					k++;
					g++;
				} else {
					g++;
				}
			}
			// Shunting pass: operands go straight to postfix, "(" is pushed, ")" pops back to its
			// "(", and any other token first pops every stacked operator of equal or higher
			// precedence. For ["2","*","-3"] this gives ["2","-3","*"], and ["8","-","3","-","2"]
			// gives 8 3 - 2 -.
			while ((i < infix.length && j < infix.length)) {
				// Operands are recognised by pattern: letters-and-digits tokens, decimals, E
				// notation and negatives such as "-3"; everything else is taken as a bracket or an
				// operator.
				if (IsAlphaNumeric(infix[i]) || IsDecimal(infix[i])
						|| isTenPower(infix[i]) || isDigitNegative(infix[i])
						|| IsDecimalNegative(infix[i])) {
					postfix[j] = infix[i];
					i++;
					j++;
				} else {

					if (infix[i].equals("(")) {
						// "(" is pushed even when it is the first token, and it stays until its
						// ")" arrives or the final loop drops it.
						stack.push("(");
						i++;
					}

					else if (infix[i].equals(")")) {
						// A ")" with no matching "(" pops the stack empty, and the next peek
						// throws EmptyStackException, so the method returns null through the
						// catch.
						while (!stack.peek().toString().equals("(")) {
							postfix[j] = stack.pop().toString();
							j++;
						}
						// The matching "(" is taken off as well.
						stack.pop();
						i++;
					} else {
						// ")" is never pushed and "(" has precedence 0, below every operator, so
						// this loop stops at an open bracket and never pops it.
						while ((!stack.empty() && precedence(infix[i]) <= precedence(stack
								.peek().toString()))) {

							postfix[j] = stack.pop().toString();
							j++;
						}

						// The operator waits on the stack until a lower-precedence operator, a ")"
						// or the end of the input releases it.
						stack.push(infix[i]);
						i++;

					}
				}
			}
			// Remaining operators are emitted top first, so "2+3*4" ends as 2 3 4 * +; a leftover
			// "(" from an unclosed bracket is dropped rather than output.
			while (!stack.empty()) {
				if (stack.peek().toString().equals("(")
						|| stack.peek().toString().equals(")")) {
					stack.pop();
				} else {
					if (!stack.empty() && j < infix.length) {
						postfix[j] = stack.pop().toString();
						j++;
					}
				}
			}
			return postfix;
		} catch (Exception e) {

		}

		// Reached only after an exception, which fails the conversion as an empty value does.
		return null;
	}

	/**
	 * String getApproValue : Returns an appropriate value from the equation
	 * string
	 */
	private String getApproValue(String s) {
		String buffer = "";
		int d = 0;
		// Two debug system properties, each accepted as "true" in any letter case, only make the
		// loop print an empty line when it stops at an operator; they never change the returned
		// value.
		String perfDebugMode = System.getProperty("perf_rcp.debug");
		String geosmartDebugMode = System.getProperty("geosmartrcp.debug");
		StringBuffer sbuff = new StringBuffer(s);
		// Only the first E in s matters. When a "-" follows it, that one minus is kept as part of
		// the exponent and any other operator ends the value, so "1.5E-3+x" gives "1.5E-3". The
		// skipped index is fixed, so with "2+1E-3" reading still stops at the first "+" and gives
		// "2".
		int indexOf = s.indexOf("E");
		if (s.substring(indexOf + 1, indexOf + 2).equals("-")) {
			while (d < s.length()) {
				if (d != indexOf + 1) {
					if (sbuff.charAt(d) == '+' || sbuff.charAt(d) == '-'
							|| sbuff.charAt(d) == '*' || sbuff.charAt(d) == '/'
							|| sbuff.charAt(d) == '%' || sbuff.charAt(d) == '^') {
						if ((perfDebugMode != null && perfDebugMode.equalsIgnoreCase("true"))
								|| (geosmartDebugMode != null && geosmartDebugMode
										.equalsIgnoreCase("true"))) {
							System.out.println();
						}
						break;
					}
				}
				// Each character up to the stop point is appended, including the kept minus, so
				// "3E-2" is returned whole.
				buffer = buffer + String.valueOf(sbuff.charAt(d));
				d++;
			}
		} else {
			// No minus after the first E: a plain read up to the first operator, so "2E3*x" gives
			// "2E3".
			while (d != s.length()) {

				if (sbuff.charAt(d) == '+' || sbuff.charAt(d) == '-'
						|| sbuff.charAt(d) == '*' || sbuff.charAt(d) == '/'
						|| sbuff.charAt(d) == '%' || sbuff.charAt(d) == '^') {
					break;
				}

				buffer = buffer + String.valueOf(sbuff.charAt(d));
				d++;
			}
		}

		return buffer;
	}

	/**
	 * isTenPower : checks whether the equation has E values or not
	 */
	public boolean isTenPower(String s) {
		// A token counts as E notation if any of the eight patterns matches it whole: "4.7E-1"
		// through TENPOWER3, "E-2" through TENPOWER4 and "-E-2" through TENPOWER8. null gives
		// false.
		if (s == null)
			return false;
		Matcher m1 = TENPOWER1.matcher(s);
		Matcher m2 = TENPOWER2.matcher(s);
		Matcher m3 = TENPOWER3.matcher(s);
		Matcher m4 = TENPOWER4.matcher(s);
		Matcher m5 = TENPOWER5.matcher(s);
		Matcher m6 = TENPOWER6.matcher(s);
		Matcher m7 = TENPOWER7.matcher(s);
		Matcher m8 = TENPOWER8.matcher(s);
		if (m1.matches() || m2.matches() || m3.matches() || m4.matches()
				|| m5.matches() || m6.matches() || m7.matches()
				|| m8.matches()) {
			return true;
		} else {
			return false;
		}
	}
}
