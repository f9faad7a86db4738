/*
 * Describes one picture entry. Only pm is filled at construction, with an empty list, while the
 * four string fields stay null.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @ClassName: ImaUPathVO
 */
public class ImaUPathVO
{

    /**
     * pm POS机型号列表 各参数的区分
     * picUrl 页面路径
     */
    public ImaUPathVO()
    {
        pm = new ArrayList<String>();
    }

    public List<String> pm;
    public String id;
    public String picAddress;
    public String type;
    public String picUrl;
}
