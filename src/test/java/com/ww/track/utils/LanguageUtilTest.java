/*
 * Tests LanguageUtil against the process's default locale and the Acache store. It covers
 * first-start language detection, choosing the server host, locale lookup with aliases and
 * fallbacks, and applying a language to a context. The tests change global state (the default
 * Locale, NetConfig.BASE_URL and the Retrofit client), so all three are put back after every test.
 */
package com.ww.track.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.wanway.utils.common.Acache;
import com.ww.track.App;
import com.ww.track.constans.NetConfig;
import com.ww.track.net.service.NetService;
import com.ww.track.net.utils.RetrofitUtil;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageUtilTest {

    /**
     * Both are read when the test instance is built, before the test changes them, so restore can
     * put them back.
     */
    private final Locale original = Locale.getDefault();
    private final String baseUrl = NetConfig.BASE_URL;

    @After
    public void restore() {
        Locale.setDefault(original);
        NetConfig.BASE_URL = baseUrl;
        // Releasing the client drops the service that was built for a changed base URL.
        RetrofitUtil.release();
    }

    @Test
    public void initLocalStoresTheSystemLanguageOnFirstStartOnly() {
        // Removing this flag makes initLocal act as on a first start. The Germany call below runs
        // with the flag set again, so the stored language stays zh_t.
        Acache.get().remove("first_check_language");
        Locale.setDefault(Locale.TAIWAN);
        LanguageUtil.initLocal();
        assertEquals("zh_t", Acache.get().getLanguage("language"));
        Locale.setDefault(Locale.GERMANY);
        LanguageUtil.initLocal();
        assertEquals("zh_t", Acache.get().getLanguage("language"));

        Acache.get().remove("first_check_language");
        Locale.setDefault(Locale.JAPAN);
        LanguageUtil.initLocal();
        // A system locale with no mapping, here Japanese, is stored as en.
        assertEquals("en", Acache.get().getLanguage("language"));
        Acache.get().remove("first_check_language");
        Locale.setDefault(Locale.CHINA);
        LanguageUtil.initLocal();
        assertEquals("zh", Acache.get().getLanguage("language"));
    }

    @Test
    public void changeIpPicksTheServerAndRestartsTheClient() {
        Locale.setDefault(Locale.CHINA);
        NetService before = RetrofitUtil.getNetSrvice();
        // With a Chinese default locale and no language_ip set by this test, the call stores zh,
        // moves the base URL to the cn host and builds a new service, as assertNotSame shows.
        assertEquals("简体中文", LanguageUtil.changeIp());
        assertEquals("zh", Acache.get().getString("language_ip"));
        assertTrue(NetConfig.BASE_URL.startsWith("https://cn."));
        assertNotSame(before, RetrofitUtil.getNetSrvice());

        // The stored zh_t now decides the result and selects the global host.
        Acache.get().setCache("language_ip", "zh_t");
        assertEquals("繁体中文", LanguageUtil.changeIp());
        assertTrue(NetConfig.BASE_URL.startsWith("https://global."));
    }

    @Test
    public void localesByLanguageWithAliasesAndFallbacks() {
        assertEquals(new Locale("bn"), LanguageUtil.getLocaleByLanguage("bd"));
        assertEquals(new Locale("km"), LanguageUtil.getLocaleByLanguage("kh"));
        assertEquals(Locale.SIMPLIFIED_CHINESE, LanguageUtil.getLocaleByLanguage("zh_t"));
        Locale.setDefault(new Locale("de", "AT"));
        // An unknown tag gives back the default locale when that is German, but English when it is
        // Japanese.
        assertEquals(new Locale("de", "AT"), LanguageUtil.getLocaleByLanguage("xx"));
        Locale.setDefault(Locale.JAPAN);
        assertEquals(Locale.ENGLISH, LanguageUtil.getLocaleByLanguage("xx"));
        assertEquals(3, LanguageUtil.initCurrent("vi"));
        assertEquals(1, LanguageUtil.initCurrent("zh_t"));
        assertEquals(0, LanguageUtil.initCurrent("xx"));
    }

    @Test
    public void appLanguageAndRightToLeft() {
        Context context = App.getContext();
        LanguageUtil.changeAppLanguage(context, "zh_t");
        // zh_t is applied as the simplified Chinese locale, the same mapping getLocaleByLanguage
        // gives.
        assertEquals(Locale.SIMPLIFIED_CHINESE, context.getResources().getConfiguration().getLocales().get(0));
        Context arabic = LanguageUtil.attachBaseContext(context, "ar");
        assertEquals("ar", arabic.getResources().getConfiguration().getLocales().get(0).getLanguage());

        Acache.get().setCache("language", "fa");
        // isRTL reads the stored language, so fa counts as right-to-left and en does not.
        assertTrue(LanguageUtil.isRTL());
        Acache.get().setCache("language", "en");
        assertFalse(LanguageUtil.isRTL());
    }
}
