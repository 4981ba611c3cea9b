package com.prinonex.evaluator.logic2.util;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Entry point called from the interface to tokenize and check an expression
 * together with the variable values from the lookup table.
 */
public class Equation_Solver_Logic_2 {  

    Hashtable table;
    JTextField equationField ;
    JTextField resultField ;
    JTable variableTable;

    /**
     * Whole-string pattern for a lowercase "e" followed by digits. EPow(String) applies it with
     * matches(), so "e12" matches and "2e12" does not.
     */
    public static Pattern EPow = Pattern.compile("e[0-9]+");
    
    /**
     * @param equationField {@link JTextField} holding the expression to be calculated
     * @param resultField {@link JTextField} holding result of expression
     * @param variableTable {@link JTable} with lookup database
     */
    public Equation_Solver_Logic_2(JTextField equationField, JTextField resultField, JTable variableTable) {
        this.equationField = equationField;
        this.resultField = resultField;
        this.variableTable = variableTable;        
    }
    /**
     * Returns false for null instead of passing it to the matcher.
     */
    public boolean EPow(String text) {
        if (text == null) {
            return false;
        }
        Matcher m = EPow.matcher(text);
        return m.matches();
    }
    /**
     * This method identifies the keyword present in expression, coefficients
     * and powers in the expression
     * 
     */
    
    public void solve(){
        // Wrapping the input in brackets makes the whole expression one outer group. It also
        // guarantees the text ends in ")", which stops every run-scanning loop below before the
        // end of the string.
        String equation = "(";
        // The input is lowercased, so only the "E" produced from a standalone "e" token can match
        // the "E" keyword.
        equation = equation.concat(equationField.getText()).toLowerCase().trim();
        String key = "";
        String find1 = "";
        equation += ")";
        String equation1 ="";        
        CharSequence[] seq={"exp","E","sqrt","log","sin","cosec","tan","cot","cos","sec"};
        // Only plain spaces are dropped; every other character survives into the tokens.
        for(int i=0; i<equation.length(); i++){            
            if(equation.charAt(i) == ' '){
            }
            else{
                equation1 = equation1+equation.charAt(i) ; 
            }            
        }
        // getSize must split exactly like the loop below. A lower count overflows str, and a
        // higher one leaves null slots that fail at contentEquals.
        String str[]=new String[getSize(equation1)];
        int e=0;
        for(int i=0;i<equation1.length();i++){
            int l=0;            
            if((equation1.charAt(i)>='a' && equation1.charAt(i)<='z')||(equation1.charAt(i)>='A' && equation1.charAt(i)<='Z')){               
                for(int k=i;(equation1.charAt(k)>='a' && equation1.charAt(k)<='z')||(equation1.charAt(k)>='A' && equation1.charAt(k)<='Z');k++){
                    find1=find1+equation1.charAt(k);                                     
                }
                // A letter run containing a listed keyword is split into prefix, keyword and
                // suffix, so "(xsin30)" gives "(", "x", "sin", "30", ")".
                for(int ss=0;ss<seq.length;ss++){
                    if(find1.contains(seq[ss])){
                        l=1;
                        // These positions come from the first occurrence in this run, which starts
                        // at i.
                        int startindex=equation1.indexOf(seq[ss].toString(),i);
                        int startindexval=find1.indexOf(seq[ss].toString(),0);
                        int endindexval=find1.indexOf(seq[ss].toString(),0)+ seq[ss].length()-1;
                        int endval=find1.length()-1;
                        if(i<startindex){
                            str[e++]=find1.substring(0,startindexval);  
                        }
                        str[e++]=find1.substring(startindexval,endindexval+1);
                        if(endval!=endindexval){
                            str[e++]=find1.substring(endindexval+1,find1.length());
                        }
                        // The first listed keyword found is the run's one, so "cosec" is not split
                        // again at "cos" and "sec".
                        break;
                    }
                }
                if(l==0)
                    str[e++]=find1;
                // Skips the rest of the run; the decrement offsets the loop's own increment.
                i=i+find1.length();
                i--;
                find1="";                
            }
            else if((equation1.charAt(i)>='0' && equation1.charAt(i)<='9')||equation1.charAt(i)=='.'){
                // Digits and dots form one number token, so "3.14" is a single token.
                for(int k=i;(equation1.charAt(k)>='0' && equation1.charAt(k)<='9')||equation1.charAt(k)=='.';k++){
                    key=key+equation1.charAt(k);               
                }
                str[e++]=key;
                i=i+key.length();
                i--;
                key="";
            }
            else{
                // Operators, brackets and any other character each become a one-character token.
                str[e++]=String.valueOf(equation1.charAt(i));
            }
        }
        // A standalone "e" becomes the "E" keyword; letters inside longer words are left alone.
        for(int i=0;i<str.length;i++){
            if(str[i].contentEquals("e")){
                str[i]="E";
            }
        }
        // Variable values are read from the table again on every solve.
        table = tableData(variableTable);
        if (checkBrackets(str)) {
            Calculate(str, table, resultField);
        }else{
            JOptionPane.showMessageDialog(null, " invalid brackets ");
        }
        
        
    }
    
    /**
     * Counts the tokens that {@link #solve()} produces for the expression
     * @param equation1 expression without spaces
     * @return number of tokens
     */
    public int getSize(String equation1){
        String find1="";
        int size=0;
        CharSequence[] seq={"exp","E","sqrt","log","sin","cosec","tan","cot","cos","sec"};
        for(int i=0;i<equation1.length();i++){
            int l=0;
            if((equation1.charAt(i)>='a' && equation1.charAt(i)<='z')||(equation1.charAt(i)>='A' && equation1.charAt(i)<='Z')){
                int k=i;
                int p=i;
                // Mirrors the splitting in solve() but only counts; the closing ")" stops this
                // loop and the number loop.
                while((equation1.charAt(k)>='a' && equation1.charAt(k)<='z')||(equation1.charAt(k)>='A' && equation1.charAt(k)<='Z')){
                    find1=find1+equation1.charAt(k);  
                    k++;
                    i++;
                }
                i--;
                for(int ss=0;ss<seq.length;ss++){
                    if(find1.contains(seq[ss])){
                        size++;
                        l=1;
                        int startindex=equation1.indexOf(seq[ss].toString(),p);
                        int endindex=equation1.indexOf(seq[ss].toString(),p)+ seq[ss].length()-1;
                        if(p<startindex){
                            size++;
                        }
                        if(endindex<i){
                            size++;
                        }
                        break;
                    }                                                  
                }
                if(l==0)
                    size++;
                find1="";
            }
            else if((equation1.charAt(i)>='0' && equation1.charAt(i)<='9')||equation1.charAt(i)=='.'){
            for(;(equation1.charAt(i)>='0' && equation1.charAt(i)<='9')||equation1.charAt(i)=='.';i++){
                }
                size++;
                i--;
            }
            else{
                size++;
            }
        }
        return size;
    }
    /**
     * This method calls the {@link checkBrackets()} method to verify the validity of 
     * the expression entered by the user 
     * @param str holds the expression
     * @return true if the brackets are balanced
     */
    
    public boolean validate(String[] str){
        return checkBrackets(str);
    }
    
    /**
     * This method checks for the validity of the brackets in the expression by 
     * comparing the count of "(" and ")"
     * @param str holds the expression
     * @return true if both counts are equal
     */
    
    public boolean checkBrackets(String[] str){
        int count1 = 0; 
        int count2 = 0; 
        for(int i=0; i<str.length; i++){
            if(str[i].equals("(")){
                count1 ++; 
            }   
            if(str[i].equals(")")){
                count2 ++; 
            }
        }        
        if (count1 == count2){
            return true;
        }
        else{
            return false;
        }
    }
    
    /**
     * Hands the tokenized expression, the variable table and the output field
     * to a {@link SolverCode}, which writes the value into the field.
     * @param str, expression to be calculated
     * @param table   holds the set of variables occurring in the expression
     * @param resultField, text field meant for the final expression value
     */
    public void Calculate(String[] str, Hashtable table, JTextField resultField) {
        new SolverCode(table, resultField).splitEquation(str);
    }
   
    /**
     * Fetches the existing database from the {@link JTable}
     * 
     * @param variableTable {@link JTable} in which the values of variables are entered
     * @return Hashtable with the variable name as the key and the assigned value as the value
     */
    
    public Hashtable tableData(JTable variableTable) { 
        int row_cnt = variableTable.getRowCount();

        Hashtable table = new Hashtable(row_cnt);
        int i = 0;
        // Column 0 is the variable name and column 1 its value. Hashtable rejects null, so an
        // empty cell in either column makes put throw NullPointerException. A repeated name keeps
        // the last row's value.
        for (int j = 0; j < row_cnt; j++) {
            table.put(variableTable.getValueAt(j, i), variableTable.getValueAt(j, i + 1));
        }
        return table;
    }
    
}
