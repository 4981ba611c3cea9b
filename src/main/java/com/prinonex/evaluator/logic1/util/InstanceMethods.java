package com.prinonex.evaluator.logic1.util;

import java.math.BigDecimal;

import javax.swing.JOptionPane;

public class InstanceMethods {
	private static InstanceMethods singleton = null;
	private EquationSolver solver;

	/** Creates the EquationSolver used for the evaluation. */
	
	private InstanceMethods(){
		
		solver = new EquationSolver();
}
	
	/** Returns an instance of InstanceMethods. */
	
	public static  InstanceMethods getInstance() {
		
	//if singleton is null,then create a new instance.
		if(singleton == null) {
			
			singleton = new InstanceMethods();
					
		}
		
	return singleton;
}
	
	/** Returns a String representation of the result after calling all the necessary methods required for the evaluation of the equation */
	
	public String solve(String equationForm, String[] variables, String[] values, String[] operators, String[] keywords) {
    	
    	String resultText="";
    	
    	//First it checks if the equation entered is valid or not. If not, it shows a message and returns an empty String.
    	
    	if(solver.returnValidate(equationForm, variables, operators,keywords)==true){
    		    
    double result;
    		
    int k=0, l=0;
    		
    //Then we check if the equation starts with a brace or not
    		
    if(solver.isOpeningBrace(equationForm)){
    			
    //If so, we call evaluateBraceString method whose return value has been assigned to the variable resultText
    			
    	result = evaluateBraceString(solver, equationForm, variables, values);
    			
    	// A NaN result is returned as the text "NaN".
    	resultText=String.valueOf(result);
    			
    	return resultText;
    			
    	}
    		
    //Then finally infixToPostfix method is called and its return value is assigned to the corresponding postfix array
    		
    else{
    			
    String[] postfix;
    			
    postfix = solver.infixToPostfix(equationForm, variables, values);
    			
    if (postfix == null) {
    				
    // A failed conversion is reported as NaN rather than thrown.
    result =  Double.NaN;
    				
    }
    			
    else {
    				
    // infixToPostfix may leave trailing or interleaved null slots. They are counted so the
    // compacted array has exactly the non-null size. Example: ["3","4","+",null,null] gives length
    // 3.
    int length=postfix.length;
    				
    for(int g=0;g < postfix.length;g++){
    					
    if(postfix[g]==null){
    						
    length--;
    					
    }
    				
    }
    				
    //After that, we use evaluatePostfix method to evaluate it and return the result of the equation.
    				
    String[] finalpostfix=new String[length];
    				
    // k walks the source and l the target, so order is preserved. The l bound keeps writes inside
    // finalpostfix.
    while(k < postfix.length){
    					
    if(postfix[k] == null || l >= finalpostfix.length){
    						
    k++;
    						
    continue;
    					
    }
    					
    else{
    						
    finalpostfix[l]=postfix[k];
    						
    k++;
    						
    l++;
    					
    }
    				
    }
    				
    result= solver.evaluatePostfix(finalpostfix);
    			
    }
    			
    resultText=String.valueOf(result);
    		
    }
    	
    }
    	
    else{
    		
    // A null parent centers the dialog on the screen.
    JOptionPane.showMessageDialog(null, "The equation you have entered is invalid");
    	
    }
    	
    return resultText;
    	
}
    
    /** Returns the result of the equation if it contains any braces*/
    
    public double evaluateBraceString(EquationSolver solver,String s, String[] vars, String[] vals){
       
    	StringBuffer sb=new StringBuffer(s);
    	
    	String reduced="";
    	
    	int b=0;
    	
    	int d=0;
    	
    	int e=0;
    	
    	String temp="";
    	
    	double finalresult=0;
    	
    	double result3 = Double.NaN;
    	
    	int openbracketcount=solver.getOpenbracketCount(s);
    	
    	int closebracketcount=solver.getClosebracketCount(s);
    	
    	//If the equation has equal number of open and closing braces
    	
    	if(openbracketcount==closebracketcount){
    	
    	
    	//we calculate the last open braces in the equation
    	
    	int[] openbrindex=solver.setOpenbracketIndexes(s, openbracketcount);
    	
    	
// The innermost group starts at the last '(' and ends at the first ')' after it, so it never
// contains brackets. For "(2+(3*4))" the last '(' is at index 3 and str becomes "3*4".
int lastopenbrindex = solver.getLastOpenbracketIndex(s, openbrindex);
    	
    //then we store the string present inside the last open braces in a String called str
    	
    String str="";
    	
    int i;
    	
    for(i=lastopenbrindex+1;i<sb.length();i++){
    		
    if(sb.charAt(i)==')')
    			
    break;
    		
    else
    			
    str+=String.valueOf(sb.charAt(i));
    		
    }
    	
    // The arcsine argument must lie within [-1, 1]. A literal argument such as "asin2" returns NaN
    // before any evaluation. Only a number right after the first "asin", up to the next operator,
    // is checked; variables and other arguments are not checked here.
    if(str.contains("asin")){
    		
    String[] split=str.split("asin");
    		
    String trim=solver.getAppropriateValue(split[1]).trim();
    		
    boolean matches = !solver.isDigit(trim) && !solver.IsDecimal(trim);
    		
    if(matches==false){
    			
    double val = Math.abs(Double.parseDouble(trim));
    			
    if(Math.abs(val)>1)
    				
    return Double.NaN;
    		
    }
    	
    }
    	
    //evaluateLastOpenBraceString is called to evaluate it. Its return value is assigned to 
    //a variable called result
    	
    double result=evaluateLastOpenBraceString(solver, str, vars, vals);
    	
    // Stops at the first NaN so it is not spliced into the outer expression.
    if(String.valueOf(result).equals("NaN"))
    		
    return result;
    	
    //After that, the above formed string is replaced by its result

    	if(openbrindex.length>1 && openbrindex != null){
    		
    // The innermost group, brackets included, is spliced out and replaced by its value.
    // "(2+(3*4))" becomes "(2+12.0)", where i is the index of the ')' that ended the scan.
    String beforeGroup=s.substring(0,lastopenbrindex);
    		
    String afterGroup=s.substring(i+1, s.length());
    		
    reduced=beforeGroup+String.valueOf(result)+afterGroup;
    		
    // Intermediate strings are printed only when either system property is "true", ignoring case.
    String str1 = System.getProperty("perf_rcp.debug");
    		
    String str2 = System.getProperty("geosmartrcp.debug");
    		
    	if( (str1 != null && str1.equalsIgnoreCase("true") ) || ( str2 != null && str2.equalsIgnoreCase("true") ) ) {
    			
    		System.out.println();
    			
    		System.out.print(reduced);
    			
    	}
    		
    }
    	
    //If the reduced string is a string that starts with braces, then the same
    //method will be called again
    	
    	if(solver.isOpeningBrace(reduced)){
    		
    double result2 = evaluateBraceString(solver,reduced, vars, vals);
    		
    return result2;
    	
    }
    	
    //If once the braces is replaced by its result and then , there will 
    //not be any braces remaining in it
    	
    else {
    		
    // Every '('...')' span in s is replaced by the same computed result. For "(3*4)+2" temp
    // becomes "12.0+2", which then goes through postfix conversion.
    StringBuffer sbuff=new StringBuffer(s);
    		
    while(b<sbuff.length()){
    			
    if(sbuff.charAt(b)=='('){
    				
    b++;
    				
    while(sbuff.charAt(b)!=')')
    					
    b++;
    				
    temp+=String.valueOf(result);
    				
    b++;
    			
    }
    			
    else
    				
    		temp+=sbuff.charAt(b++);
    		
    }
    		
    String str1 = System.getProperty("perf_rcp.debug");
    		
    	String str2 = System.getProperty("geosmartrcp.debug");
    		
    		if( (str1 != null && str1.equalsIgnoreCase("true") ) || ( str2 != null && str2.equalsIgnoreCase("true") ) ) {
    			
    		System.out.println("");
    			
    		System.out.println(temp);
    			
    		}
    		//It is finally converted by calling infixToPostfix method 
    		//and assigned to the corresponding postfix value
    		
    String[] postfix;
    		
    postfix=solver.infixToPostfix(temp, vars, vals);
    		
    if (postfix == null) {
    				
    finalresult = Double.NaN;
    				
    }
    			
    else {
    				
    int value=postfix.length;
    				
    for(int g=0;g < postfix.length;g++){
    					
    if(postfix[g] == null){
    						
    value--;
    					
    }
    				
    }
    				
    //After that, we use evaluatePostfix method to evaluate it and return the result of the 
    			//equation.

    				String[] finalpostfix=new String[value];
    				
    while(d < postfix.length){
    					
    if(postfix[d] == null || e >= finalpostfix.length){
    						
    d++;
    						
    continue;
    					
    }
    					
    else{
    						
    finalpostfix[e]=postfix[d];
    						
    d++;
    						
    e++;
    					
    }
    				
    }
    				
    // Runs before evaluatePostfix because removeScientificNotation rewrites E-notation tokens in
    // place. An infinite token short-circuits evaluation. If an exception is printed here,
    // finalresult is NaN.
    try{
    					
    	Double infinity = removeScientificNotation(finalpostfix);
    					
    if(Double.isNaN(infinity) && finalpostfix.length > 0){
    						
    finalresult = solver.evaluatePostfix(finalpostfix);
    					
    }
    					
    else {
    						
    finalresult = infinity;
    					
    }
    				
    } catch(Exception ed){
    					
    ed.printStackTrace();
    
    finalresult = Double.NaN;
    				
    }
    				
    }
    	
    }
    
    return finalresult;
    
    	}
    	
    // Reached only when bracket counts differ.
    return result3;
    	
}
    
    /** Returns  the result of only that open braces with no braces in its innerpart */
    
    public double evaluateLastOpenBraceString(EquationSolver solver,String s, String[] vars, String[] vals){
    
    	
    	
    	
    int i=0, k=0, l=0, counter=0;
    	
    	
    	
    	
    double result=Double.NaN;
    	
    	
    	
    	
    StringBuffer sb=new StringBuffer(s);
    	
    	
    	
    	
    try {
    		
    		
    // Null, "NaN" and empty input all count as 0.0, so an inner group that evaluated to NaN reads
    // as zero here.
    if(s == null || s.equals("NaN"))
    			
    return 0.0;
    		
    		
    if(s.length()==0 || s.equals(""))
    			
    return 0.0;
    		
    //if its a negative digit, it is simply converted to its corresponding result,i.e..
    		
    //in this case, it is assigned to result
    		
    if(solver.isDigitNegative(s) || solver.IsDecimalNegative(s)){
    			
    String buffer = s.substring(1);
    			
    result = -(Double.parseDouble(buffer));
    		
    }
    		
    //Otherwise the operators are counted: expressions with operators are evaluated
    //through postfix, single terms are evaluated one by one below.
    		
    //The temporary values to replace the variables are stored in the vals[] String Array.
    		
    else{
    			
    for(int t = 0; t<sb.length(); t++){
    				
    // Any operator character anywhere, including a '-' after the first character, sends the whole
    // string through postfix evaluation. Only single terms reach the branches below.
    if(sb.charAt(t) == '+' || sb.charAt(t) == '-' || sb.charAt(t) == '*' || sb.charAt(t) == '/' || sb.charAt(t) == '%' || sb.charAt(t) == '^')
    					
    counter++;
    			
    }
    			
    if(counter>0){
    				
    String[] postfix;
    				
    postfix=solver.infixToPostfix(s, vars, vals);
    				
    if (postfix == null) {
    					
    result = Double.NaN;
    					
    }
    				
    else {
    					
    int length=postfix.length;
    					
    for(int g=0;g < postfix.length;g++){
    						
    if(postfix[g]==null){
    							
    length--;
    						
    }
    					
    }
    					
    //After that, we use evaluatePostfix method to evaluate it and return the result of the 
    					//equation.

    					String[] finalpostfix=new String[length];
    					
    while(k < postfix.length){
    						
    if(postfix[k] == null || l >= finalpostfix.length){
    							
    k++;
    							
    continue;
    						
    }
    						
    else{
    							
    finalpostfix[l]=postfix[k];
    							
    k++;
    							
    l++;
    						
    }
    					
    }
    					
    result= solver.evaluatePostfix(finalpostfix);
    				
    }
    			
    }
    			
    else{
    				
    // Each branch consumes characters by advancing i and returns once i equals the string length.
    // A continue re-enters the loop at the new position.
    while(i < sb.length()){
    					
    // Only an exact whole-string match against a variable name counts here. An empty value yields
    // NaN rather than a parse exception.
    if(solver.checkVariable(s, vars)){
    						
    for(int u=0; u<vars.length; u++){
    							
    if(s.equals(vars[u])){
    								
    if(vals[u].isEmpty())
    									
    result = Double.NaN;
    								
    else	
    									
    result = Double.parseDouble(vals[u]);
    								
    i+=vars[u].length();
    								
    break;
    							
    }
    						
    }
    						
    continue;
    					
    }
    					
    else if(solver.isDigit(s) || solver.IsDecimal(s)){
    						
    result = Double.parseDouble(s);
    						
    i+=s.length();
    						
    if(i!=s.length())
    							
    		continue;
    						
    else 
    							
    return result;
    					
    }
    					
    //if the string is a scientific notation in the form 10E
    					
    else if(s.substring(i,i+1).equals("E")){
    						
    String buffer="";
    						
    int d=0;
    						
    						
    String temp=s.substring(i+1);
    						
    System.out.print(temp.length());
    						
    StringBuffer sbuff=new StringBuffer(temp);
    						
    //if it have symbol - in it
    						
    if(sbuff.charAt(0) == '-'){
    							
    while(d!=temp.length() && sbuff.charAt(d)!='+' && sbuff.charAt(d)!='*' && sbuff.charAt(d)!='/'){
    								
    buffer+=String.valueOf(sbuff.charAt(d));
    								
    d++;
    								
    // The leading '-' is dropped from buffer, so the sign is applied separately below.
    if(buffer.equals("-"))
    									
    buffer="";
    							
    }
    							
    //6.E-Y
    					  if(solver.checkVariable(buffer, vars)){
    						
    		for(int u=0; u<vars.length; u++){
    								
    if(buffer.equals("-"+vars[u])){
    									
    if(vals[u].isEmpty()){
    										
    result = Double.NaN;
    										
    break;
    									
    }
    									
    else{
    										
    result = Math.pow(10, -(Double.parseDouble(vals[u])));
    										
    break;
    									
    }							
    }	
    						
    		}
    					
    }
    	//6.E-5
    							
    				else
    								
    			result = Math.pow(10, -(Double.parseDouble(buffer)));
    							
    // The extra 2 skips the 'E' and the '-' that buffer does not hold. For "E-3" the result is
    // 0.001 and i becomes 3.
    i=i+buffer.length()+2;
    							
    if(i==s.length())
    								
    return result;
    				
    }
    						
    else{
    							
    while(d != temp.length() && sbuff.charAt(d)!='+' && sbuff.charAt(d)!='-' && sbuff.charAt(d)!='*' && sbuff.charAt(d)!='/'){
    								
    buffer+=String.valueOf(sbuff.charAt(d));
    								
    d++;
    							
    }
    							
    //10.E+Y
    							
    				if(solver.checkVariable(buffer, vars)){
    				
    			for(int u=0; u<vars.length; u++){
    								
    if(buffer.equals(vars[u])){
    									
    if(vals[u].isEmpty()){
    										
    result = Double.NaN;
    										
    break;
    									
    }
    else{
    										
    result = Math.pow(10, (Double.parseDouble(vals[u])));
    										
    break;
    									
    }
    								
    }
    						
    }
    					
    }
    	   //10.E+5
    						
    else{
    							
    result = Math.pow(10, (Double.parseDouble(buffer)));
    							
    }
    						
    // The extra 1 skips the 'E'.
    i=i+buffer.length()+1;
    						
    if(i==s.length())
    							
    return result;
    					
    }
    				
    }
    					
    //if s does not start a function such as log, ln, sin, cos, tan or sqrt at this position
    					
    else if(sb.charAt(i)!='l' && sb.charAt(i)!='s' && sb.charAt(i)!='c' && sb.charAt(i)!='t' && sb.charAt(i)!='L' && sb.charAt(i)!='S' && sb.charAt(i)!='C' && sb.charAt(i)!='T'){
    						
				// Fewer than three characters left at i makes substring throw. The outer catch
				// then returns NaN.
				if(s.substring(i,i+3).equalsIgnoreCase("exp")){
					
    		String buffer="";
    						
    int d=0;
    						
    						
    String temp=s.substring(i+3);
    						
    StringBuffer sbuff=new StringBuffer(temp);
    						
    //If sbuff.charAt(0) is negative;
    						
    if(sbuff.charAt(0)=='-'){
    							
    while(d != temp.length() && sbuff.charAt(d)!='+' && sbuff.charAt(d)!='*' && sbuff.charAt(d)!='/'){
    								
    buffer+=String.valueOf(sbuff.charAt(d));
    								
    d++;
    								
    if(buffer.equals("-"))
    									
    buffer="";
    							
    }
    							
    if(solver.checkVariable(buffer, vars)){
    							
    	for(int u=0; u<vars.length; u++){
    								  	
    if(buffer.equals("-"+vars[u])){
    											
    if(vals[u].isEmpty()){
    												
    result = Double.NaN;
    												
    break;
    											
    }
    											
    else{
    												
    result = Math.exp((-Double.parseDouble(vals[u])));
    												
    break;
    													
    }
    											
    }
    									
    }
    	
    						}
    							
    			else
    								
    result = Math.exp((-Double.parseDouble(buffer)));
    							
    // The extra 4 covers "exp" and the dropped '-'. "exp-2" gives e^-2, about 0.1353.
    i=i+buffer.length()+4;
    							
    if(i==s.length())
    								
    return result;
    						
    	}
    						
    else{
    							
    while(d != temp.length() && sbuff.charAt(d)!='+' && sbuff.charAt(d)!='-' && sbuff.charAt(d)!='*' && sbuff.charAt(d)!='/'){
    								
    buffer+=String.valueOf(sbuff.charAt(d));
    								
    d++;
    							
    }
    							
    if(solver.checkVariable(buffer, vars)){
    								
    for(int u=0; u<vars.length; u++){
    									
    if(buffer.equals(vars[u])){
    										
    if(vals[u].isEmpty()){
    											
    result = Double.NaN;
    											
    break;
    										
    }
    										
    else{
    											
    result = Math.exp((Double.parseDouble(vals[u])));
    											
    break;
    										
    }
    									
    }
    								
    }
    							
    }
    							
    else
    								
    result = Math.exp((Double.parseDouble(buffer)));
    							
    // "exp2" gives e^2, about 7.389, and i advances by 3 plus the digits.
    i=i+buffer.length()+3;
    							
    if(i==s.length())
    								
    return result;
    						
    }
    					
    }
    					
    else{
    							
    String[] postfix;
    							
    // Anything not matched as E-notation or exp is evaluated as a whole. i then jumps to the end
    // so the loop stops.
    postfix=solver.infixToPostfix(s, vars, vals);
    							
    if (postfix == null) {
    								
    result = Double.NaN;
    								
    }
    							
    else {
    								
    int length=postfix.length;
    								
    for(int g=0;g < postfix.length;g++){
    									
    if(postfix[g]==null){
    										
    length--;
    									
    }
    								
    }
    								
    String[] finalpostfix=new String[length];
    								
    while(k < postfix.length){
    									
    if(postfix[k] == null || l >= finalpostfix.length){
    										
    k++;
    										
    continue;
    									
    }
    									
    else{
    										
    finalpostfix[l]=postfix[k];
    										
    k++;
    										
    l++;
    									
    }
    								
    }
    								
    result= solver.evaluatePostfix(finalpostfix);
    							
    }
    							
    i+=s.length();
    						
    }
    				
    }
    					
    else if(sb.charAt(i)=='l' || sb.charAt(i)=='s' || sb.charAt(i)=='c' || sb.charAt(i)=='t'||sb.charAt(i)=='L' || sb.charAt(i)=='S' || sb.charAt(i)=='C'|| sb.charAt(i)=='T'){
    						
    // if s starts a function at this position, the rest is checked for operators first
    						
    String temp1=s.substring(i);
    						
    StringBuffer sbuff1=new StringBuffer(temp1);
    						
    int cnt=0;
    						
    for(int r=0;r<sbuff1.length();r++){
    							
    if(sbuff1.charAt(r)=='+' || sbuff1.charAt(r)=='-' || sbuff1.charAt(r)=='*' || sbuff1.charAt(r)=='/')
    								
    cnt++;
    						
    }
    						
    if(cnt>0){
    							
    String[] postfix;
    							
    postfix=solver.infixToPostfix(s, vars, vals);
    							
    if (postfix == null) {
    								
    result = Double.NaN;
    								
    }
    							
    else {
    								
    int length=postfix.length;
    								
    for(int g=0;g < postfix.length;g++){
    									
    if(postfix[g]==null){
    										
    length--;
    									
    }
    								
    }
    								
    //After that, we use evaluatePostfix method to evaluate it and return the result 
    								
    //of the equation.
    								
    String[] finalpostfix=new String[length];
    								
    while(k < postfix.length){
    									
    if(postfix[k] == null || l >= finalpostfix.length){
    										
    k++;
    										
    continue;
    									
    }
    									
    else{
    										
    finalpostfix[l]=postfix[k];
    										
    k++;
    										
    l++;
    									
    }
    								
    }
    								
    result= solver.evaluatePostfix(finalpostfix);
    							
    }
    							
    i+=s.length();
    							
    if(i==s.length())
    	
    return result;
    						
    }
    
						else if(s.substring(i,i+3).equalsIgnoreCase("log")){
								
    if(solver.checkVariable(	solver.getAppropriateValue(s.substring(i+3)), vars)){
    								
    for(int u=0;u<vars.length;u++){
    									
    if(((s.substring(i+3).equals(vars[u])))){
    										
    if(vals[u].isEmpty()){
    											
    result = Double.NaN;
    										
    }
    										
    else{
    											
    // Base-10 logarithm, for example "log100" gives 2.0.
    result = Math.log10((Double.parseDouble(vals[u])));
    										
    }
    										
    i=i+3+vars[u].length();
    										
    break;
    									
    }
    								
    }
    							
    continue;
    						
    }
    						
    else if(solver.isDigit(s.substring(i+3)) || solver.IsDecimal(s.substring(i+3))){
    							
    							
    							
    String temp=s.substring(i+3);
    							
    i=i+3;
    							
    String buffer = solver.getAppropriateValue(temp);
    							
    result = Math.log10(Double.parseDouble(buffer));
    							
    i=i+buffer.length()+3;
    							
    if(i==s.length())
    								
    return result;
    						
    }
    						
    else
    							
    throw new IllegalArgumentException(s.substring(i));
    					
    }
    	
    else if(s.substring(i,i+2).equalsIgnoreCase("ln")){
    						
    if(solver.checkVariable(	solver.getAppropriateValue(s.substring(i+2)), vars)){
    							
    for(int u=0;u<vars.length;u++){
    								
    if((s.substring(i+2).equals(vars[u]))){
    									
    if(vals[u].isEmpty())
    										
    result = Double.NaN;
    									
    else
    										
    result = Math.log(Double.parseDouble(vals[u]));
    									
    i=i+2+vars[u].length();
    									
    break;
    								
    }
    							
    }
    						
    continue;
    					
    }
    					
    else if(solver.isDigit(s.substring(i+2)) || solver.IsDecimal(s.substring(i+2))){
    						
    						
    						
    String temp=s.substring(i+2);
    						
    i=i+2;
    						
    String buffer = solver.getAppropriateValue(temp);
    						
    // Natural logarithm, for example "ln1" gives 0.0.
    result = Math.log(Double.parseDouble(buffer));
    						
    i=i+buffer.length()+2;
    						
    if(i==s.length())
    							
    return result;
    					
    }
    					
    else
    						
    throw new IllegalArgumentException(s.substring(i));
    				
    }
    				
    else if(s.substring(i,i+3).equalsIgnoreCase("sin")){
    						
    if(solver.checkVariable(	solver.getAppropriateValue(s.substring(i+3)), vars)){
    							
    for(int u=0;u<vars.length;u++){
    								
    if((s.substring(i+3).equals(vars[u]))){
    									
    if(vals[u].isEmpty())
    										
    result = Double.NaN;
    									
    else
    										
    result = Math.sin(Math.toRadians(Double.parseDouble(vals[u])));
    									
    i=i+3+vars[u].length();
    									
    break;
    								
    }
    							
    }
    							
    continue;
    						
    }
    						
    else if(solver.isDigit(s.substring(i+3)) || solver.IsDecimal(s.substring(i+3))){
    							
    							
    String temp=s.substring(i+3);
    							
    i=i+3;
    							
    String buffer = solver.getAppropriateValue(temp);
    							
    // Arguments are taken in degrees and converted to radians. "sin30" gives about 0.5, with
    // floating-point rounding.
    result = Math.sin(Math.toRadians(Double.parseDouble(buffer)));
    							
    i=i+buffer.length()+3;
    							
    if(i==s.length())
    								
    return result;
    						
    }
    						
    else
    							
    throw new IllegalArgumentException(s.substring(i));
    					
    }
    					
    else if(s.substring(i,i+3).equalsIgnoreCase("cos")){
    						
    if(solver.checkVariable(	solver.getAppropriateValue(s.substring(i+3)), vars)){
    							
    for(int u=0;u<vars.length;u++){
    								
    if((s.substring(i+3).equals(vars[u]))){
    									
    if(vals[u].isEmpty())
    										
    result = Double.NaN;
    									
    else
    										
    result = Math.cos(Math.toRadians(Double.parseDouble(vals[u])));
    									
    i=i+3+vars[u].length();
    									
    break;
    								
    }
    							
    }
    							
    continue;
    						
    }
    						
    else if(solver.isDigit(s.substring(i+3)) || solver.IsDecimal(s.substring(i+3))){
    							
    							
    String temp=s.substring(i+3);
    							
    i=i+3;
    							
    String buffer = solver.getAppropriateValue(temp);
    							
    // Degrees as well: "cos60" gives about 0.5.
    result = Math.cos(Math.toRadians(Double.parseDouble(buffer)));
    							
    i=i+buffer.length()+3;
    							
    if(i==s.length())
    								
    return result;
    						
    }
    						
    else
    							
    throw new IllegalArgumentException(s.substring(i));
    					
    }
    	
    else if(s.substring(i,i+3).equalsIgnoreCase("tan")){
    						
    if(solver.checkVariable(	solver.getAppropriateValue(s.substring(i+3)), vars)){
    							
    for(int u=0;u<vars.length;u++){
    								
    if((s.substring(i+3).equals(vars[u]))){
    									
    if(vals[u].isEmpty())
    										
    result = Double.NaN;
    									
    else
    										
    result = Math.tan(Math.toRadians(Double.parseDouble(vals[u])));
    									
    i=i+3+vars[u].length();
    									
    break;
    								
    }
    							
    }
    							
    continue;
    						
    }
    						
    else if(solver.isDigit(s.substring(i+3)) || solver.IsDecimal(s.substring(i+3))){
    							
    							
    String temp=s.substring(i+3);
    							
    i=i+3;
    							
    String buffer = solver.getAppropriateValue(temp);
    							
    // Degrees: "tan45" gives about 1.0. Values near 90 give very large magnitudes rather than an
    // error.
    result = Math.tan(Math.toRadians(Double.parseDouble(buffer)));
    							
    i=i+buffer.length()+3;
    							
    if(i==s.length())
    								
    return result;
    						
    }
    						
    else
    							
    throw new IllegalArgumentException(s.substring(i));
    					
    }
    					
    else if(s.substring(i,i+4).equalsIgnoreCase("sqrt")){
    						
    if(solver.checkVariable(	solver.getAppropriateValue(s.substring(i+4)), vars)){
    							
    for(int u=0;u<vars.length;u++){
    								
    if((s.substring(i+4).equals(vars[u]))){
    
    									
    if(vals[u].isEmpty())
    										
    result = Double.NaN;
    									
    else
    										
    result = Math.sqrt((Double.parseDouble(vals[u])));
    									
    i=i+4+vars[u].length();
    									
    break;
    								
    }
    							
    }
    							
    continue;
    						
    }
    						
    else if(solver.isDigit(s.substring(i+4)) || solver.IsDecimal(s.substring(i+4))){
    							
    							
    String temp=s.substring(i+4);
    							
    i=i+4;
    							
    String buffer = solver.getAppropriateValue(temp);
    							
    // A negative argument gives NaN from Math.sqrt.
    result = Math.sqrt((Double.parseDouble(buffer)));
    							
    i=i+buffer.length()+4;
    							
    if(i==s.length())
    									
    return result;
    						
    	}
    						
    else
    							
    throw new IllegalArgumentException(s.substring(i));
    					
    }
    				
    }
    }
    		
    }
    
    		
    //This is the catch part to catch any kind of exception occured.
    	}
    	}
    
    catch(Exception e){
    	
    		
    // Any parse or index failure inside the scan gives NaN, so it is not taken for a real zero.
    return Double.NaN;
    	
    }
    	
    		
    return result;
    
    }
    
/**
 * Rewrites every E-notation token in place to plain decimal form, so the caller's array changes.
 * "1.5E3" becomes "1500". Returns an infinity if any token names one, otherwise NaN as the signal
 * to evaluate normally. Entries must be non-null.
 */
public Double removeScientificNotation(String[] values){
    	
    	for(int i=0; i<values.length; i++){
    		
    		if(values[i].contains("E")){
    			
    			BigDecimal bigDecimal = new BigDecimal(values[i]);
    			
    			values[i] =  bigDecimal.toPlainString();
    		}
    		
    		//An infinite value is returned directly
    				
    		if(values[i].contains("-Infinity"))
    			
    			return Double.NEGATIVE_INFINITY;
    		
    		else if (values[i].contains("Infinity"))
    		
    			return Double.POSITIVE_INFINITY;
    	}
		// NaN here means no infinite token was found.
		return Double.NaN;
    	
    	
    }
    	
    }
