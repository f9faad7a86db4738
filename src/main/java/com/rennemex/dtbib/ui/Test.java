/*
 * Declares an empty public class with no fields or methods.
 */
package com.rennemex.dtbib.ui;

public class Test {

}
