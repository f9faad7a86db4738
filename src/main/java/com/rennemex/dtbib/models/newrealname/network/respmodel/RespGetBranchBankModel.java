package com.rennemex.dtbib.models.newrealname.network.respmodel;

/**
 * Declares an empty type with no fields, methods or declared supertype.
 */
public class RespGetBranchBankModel  {
}
