package com.rennemex.dtbib.bases.network.respmodel;

import java.io.Serializable;

/**
 * 响应model基类
 */
public class BaseResponseModel implements Serializable {
}
