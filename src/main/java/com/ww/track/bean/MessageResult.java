package com.ww.track.bean;

/**
 * The server's answer to a change: code 0 for success, otherwise a message in result.
 */
public class MessageResult {
    private ResultBean resultBean;

    public ResultBean getResultBean() {
        return resultBean;
    }

    public static class ResultBean {
        private int code;
        private String result;

        public int getCode() {
            return code;
        }

        public String getResult() {
            return result;
        }
    }
}
