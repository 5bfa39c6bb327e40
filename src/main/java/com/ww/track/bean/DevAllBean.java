package com.ww.track.bean;

/**
 * A page of an account's devices; the screens read only the total.
 */
public class DevAllBean {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
