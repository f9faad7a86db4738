// Stand-in for the TR ID-card OCR engine's status codes (com.idcard.TStatus).
package com.idcard;

public enum TStatus { TR_OK, TR_FAIL, TR_TIME_OUT }
