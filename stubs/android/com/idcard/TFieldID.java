// Stand-in for the TR OCR result field ids (com.idcard.TFieldID).
package com.idcard;

public enum TFieldID { NAME, NUM, PERIOD }
