/*
 * Adds code, msg and a nested data object to BaseResponseModel. Every field is read through
 * getters only.
 */
package com.rennemex.dtbib.models.message.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

/**
 * 个人消息或公告详情，"0000" 为成功。
 */
public class RespNoticeDetailModel extends BaseResponseModel {

    private String code;
    private String msg;
    private DataModel data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataModel getData() {
        return data;
    }

    /**
     * Static, so its instances need no enclosing RespNoticeDetailModel. All four fields are
     * strings, including id.
     */
    public static class DataModel {
        private String id;
        private String title;
        private String content;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
