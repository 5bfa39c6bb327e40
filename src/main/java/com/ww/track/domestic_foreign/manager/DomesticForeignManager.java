/*
 * Decides which domestic check to use and returns its answer. A shared instance is built lazily
 * through a nested holder class. isDomestic looks up the implementation from the stored type on
 * every call. Type 1 selects the fixed-false implementation, and any other value falls back to
 * that same object, so every type gives false.
 */
package com.ww.track.domestic_foreign.manager;

import com.ww.track.domestic_foreign.callback.IDomesticForeign;
import com.ww.track.domestic_foreign.impl.DomesticForeignBuildConfigImpl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <pre>
 *     desc   : 是否国际化管理单元
 * </pre>
 */
public class DomesticForeignManager {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ENV_IMPL_TYPE {
    }

    public static final int ENV_IMPL_TYPE_BUILD_CONFIG = 1;

    private int                 defaultType = ENV_IMPL_TYPE_BUILD_CONFIG;
    private int                 type        = ENV_IMPL_TYPE_BUILD_CONFIG;

    private IDomesticForeign buildConfigImpl;

    /**
     * The holder class is initialized only on the first call, so the JVM's class initialization
     * creates the instance lazily and once.
     */
    public static DomesticForeignManager getInstance() {
        return DomesticForeignManagerInner.instance;
    }

    private static final class DomesticForeignManagerInner {
        private static final DomesticForeignManager instance = new DomesticForeignManager();
    }

    public DomesticForeignManager() {
        setType(defaultType);
    }

    public DomesticForeignManager(@ENV_IMPL_TYPE int type) {
        setType(type);
    }

    public boolean isDomestic() {
        IDomesticForeign impl = getImpl();
        if (impl != null) {
            return impl.isDomestic();
        } else {
            // This branch is reached only if getImpl returns null, which the shown getImpl never
            // does.
            return getDefaultImpl().isDomestic();
        }
    }

    public IDomesticForeign getBuildConfigImpl() {
        // The object is created on first use and the same one is returned on later calls.
        if (buildConfigImpl == null) {
            buildConfigImpl = new DomesticForeignBuildConfigImpl();
        }
        return buildConfigImpl;
    }

    public IDomesticForeign getImpl() {
        switch (type) {
            case ENV_IMPL_TYPE_BUILD_CONFIG:
                return getBuildConfigImpl();
            // An unknown type such as 0 or 2 does not throw; it falls back to the build-config
            // implementation.
            default:
                return getDefaultImpl();
        }
    }

    private IDomesticForeign getDefaultImpl() {
        return getBuildConfigImpl();
    }

    public void setType(@ENV_IMPL_TYPE int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
