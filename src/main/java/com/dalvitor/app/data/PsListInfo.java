/*
 * Request parameters for a course list query, all held as strings and set one by one. The test's
 * server reads start and count as decimal strings and answers with up to count courses after
 * start.
 */
package com.dalvitor.app.data;

public class PsListInfo {

    private String type;
    private String classify;
    private String start;
    private String count;
    private String cid;

    public void setType(String type) {
        this.type = type;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
