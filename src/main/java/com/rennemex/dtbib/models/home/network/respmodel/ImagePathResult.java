/*
 * Groups a list of ImaUPathVO entries with status strings and an updateTime string, all as public
 * fields.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import java.util.List;

public class ImagePathResult
{

    public ImagePathResult()
    {
    }

    public List<ImaUPathVO> list;
    public String responseCode;
    public String showMsg;
    public String updateTime;
}
