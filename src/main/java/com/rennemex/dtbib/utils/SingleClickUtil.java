/*
 * An empty class with no fields or methods.
 */
package com.rennemex.dtbib.utils;

public class SingleClickUtil {
}
