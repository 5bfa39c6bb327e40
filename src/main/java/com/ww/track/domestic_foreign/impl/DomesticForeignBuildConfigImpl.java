/*
 * Implements the domestic check with a fixed answer: every caller that uses this class gets false.
 */
package com.ww.track.domestic_foreign.impl;

import com.ww.track.domestic_foreign.callback.IDomesticForeign;

/**
 * <pre>
 *     desc   : 国际化实现类，固定返回非国内
 * </pre>
 */
public class DomesticForeignBuildConfigImpl implements IDomesticForeign {

    @Override
    public boolean isDomestic() {
        return false;
    }

}
