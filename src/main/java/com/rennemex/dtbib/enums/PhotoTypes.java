/*
 * Enumerates the identity card photo kinds the app distinguishes, with no extra data attached to
 * any constant.
 */
package com.rennemex.dtbib.enums;

public enum PhotoTypes {
    /**
     * 身份证正面 
     */
    IDCARD_FRONT,
    /**
     * 身份证反面 
     */
    IDCARD_BACK,
    /**
     * 手持 
     */
    IDCARD_HAND,
    IDCARD_PERSON_PHOTO,
    IDCARD_QUERY_PERSON
}
