/*
 * Stand-in for the maker's own app settings (com.wanway.utils.common.AppConfig), which are not
 * served: answers from the system language.
 */
package com.wanway.utils.common;

import java.util.Locale;

public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    public boolean isEnglish() {
        return "en".equals(Locale.getDefault().getLanguage());
    }
}
