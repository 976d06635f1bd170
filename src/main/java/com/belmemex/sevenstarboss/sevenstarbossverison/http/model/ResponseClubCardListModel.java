/*
 * Gson-style model with getters only and no setters, so instances come from deserialisation and
 * are read-only to callers. Any field missing from the reply stays null, or 0 for the double.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.http.model;

import java.util.List;

/**
 * Gson model of the club-card consumption list (cardcontroller/getConsume.do):
 * {code:"20000", message, data:{coList:[{money, adddate, iid, storeid}], sumxf}}.
 */
public class ResponseClubCardListModel {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no list, so check it before iterating.
         */
        private List<CoListBean> coList;
        /**
         * The total is a double while each row's money is text, so summing the rows yourself needs
         * parsing.
         */
        private double sumxf;//消费总额

        public List<CoListBean> getCoList() {
            return coList;
        }

        public double getSumxf() {
            return sumxf;
        }

        public static class CoListBean {
            private String money;
            private String adddate;
            private String iid;
            private String storeid;

            public String getMoney() {
                return money;
            }

            public String getAdddate() {
                return adddate;
            }

            public String getIid() {
                return iid;
            }

            public String getStoreid() {
                return storeid;
            }
        }
    }
}
