// Stand-in for the TR OCR engine ids (com.idcard.TengineID).
package com.idcard;

public enum TengineID { TIDCARD2 }
