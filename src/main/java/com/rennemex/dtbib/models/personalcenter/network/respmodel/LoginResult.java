/*
 * Plain login result with public fields: response code, user type, error message and login key.
 */
package com.rennemex.dtbib.models.personalcenter.network.respmodel;

public class LoginResult {
   public String responseCode;
   public String userType;
   public String errmsg;
   public String loginKey;
}
