/*
 * Declares an empty class with no fields or methods.
 */
package com.rennemex.dtbib.ui.widget;

public class UpdataDialog {
}
