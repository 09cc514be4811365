/*
 * Declares only the nested type names DataBean and SearchListsBean, neither with any members.
 */
package com.dalvitor.common.bean;

public class PPT_Rmjc_bean {

    public static class DataBean {

        public static class SearchListsBean {
        }
    }
}
