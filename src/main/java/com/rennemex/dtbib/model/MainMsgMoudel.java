/*
 * Holds message and bulletin counts: the total messages, unread messages and reject count as
 * strings, plus a nested BulletinCountBean with int counts and the list of bulletin ids. Every
 * member is a plain getter and setter pair with no derived values.
 */
package com.rennemex.dtbib.model;

import java.util.List;

public class MainMsgMoudel {
    private String allMsg;

    public String getAllMsg() {
        return allMsg;
    }

    public void setAllMsg(String allMsg) {
        this.allMsg = allMsg;
    }

    private String unReadMsg;

    public String getUnReadMsg() {
        return unReadMsg;
    }

    public void setUnReadMsg(String unReadMsg) {
        this.unReadMsg = unReadMsg;
    }

    private BulletinCountBean bulletinCount;

    public BulletinCountBean getBulletinCount() {
        return bulletinCount;
    }

    public void setBulletinCount(BulletinCountBean bulletinCount) {
        this.bulletinCount = bulletinCount;
    }

    /**
     * The counts here are ints that default to 0, unlike the string counts in the outer class.
     * Nothing ties bulletinCount or unreadBulletinCount to the size of allBulletinId.
     */
    public static class BulletinCountBean {
        /**
         * bulletinCount : 1
         * allBulletinId : [201604120000000017]
         * unreadBulletinCount : 0
         */

        private int bulletinCount;
        private int unreadBulletinCount;
        private List<String> allBulletinId;

        public int getBulletinCount() {
            return bulletinCount;
        }

        public void setBulletinCount(int bulletinCount) {
            this.bulletinCount = bulletinCount;
        }

        public int getUnreadBulletinCount() {
            return unreadBulletinCount;
        }

        public void setUnreadBulletinCount(int unreadBulletinCount) {
            this.unreadBulletinCount = unreadBulletinCount;
        }

        /**
         * Returns the stored list itself, so changes the caller makes to it show through here; it
         * is null until set.
         */
        public List<String> getAllBulletinId() {
            return allBulletinId;
        }

        public void setAllBulletinId(List<String> allBulletinId) {
            this.allBulletinId = allBulletinId;
        }
    }

    private String rejectCustomerCount;

    public String getRejectCustomerCount() {
        return rejectCustomerCount;
    }

    public void setRejectCustomerCount(String rejectCustomerCount) {
        this.rejectCustomerCount = rejectCustomerCount;
    }
}
