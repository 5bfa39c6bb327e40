package com.ww.track.domestic_foreign.callback;

/**
 * <pre>
 *     desc   : 是否国际化接口
 * </pre>
 */
public interface IDomesticForeign {
    /**
     * True means the domestic environment; false means the foreign (international) one.
     */
    boolean isDomestic();
}
