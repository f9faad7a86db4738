/*
 * Nests follower data two levels deep. The outer result holds isAllowed, responseCode and showMsg
 * strings plus a Content. Content holds one Son and one GrandSon, each with count, rebate and
 * recommenderNo strings. Every field is public and starts null.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

public class AllFollowersResult
{
    public static class Content
    {
        public static class GrandSon
        {

            public String count;
            public String rebate;
            public String recommenderNo;

            public GrandSon()
            {
            }
        }

        public static class Son
        {

            public String count;
            public String rebate;
            public String recommenderNo;

            public Son()
            {
            }
        }


        public GrandSon grandSon;
        public Son son;

        public Content()
        {
        }
    }


    public Content content;
    public String isAllowed;
    public String responseCode;
    public String showMsg;

    public AllFollowersResult()
    {
    }
}
