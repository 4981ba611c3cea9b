/*
 * Checked exception carrying an optional detail message, which callers must declare or catch.
 */
package com.prinonex.evaluator.logic1.util;

public class NegativeException extends Exception {
 
   public NegativeException () {
    	//No fields to initialize.
    }

    public NegativeException (String message) {
        super (message);
    }
}
