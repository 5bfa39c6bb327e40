/*
 * Keeps the app's language choice as a short code in the Acache store and turns it into a Locale,
 * a display name and a server base URL. initLocal sets the "language" key once from the system
 * locale. changeIp fills a separate "language_ip" key the same way, then picks the base URL from
 * it and returns its listArr entry through initCurrent. changeAppLanguage and attachBaseContext
 * apply a code to a Context's resources through getLocaleByLanguage and the mSupportLanguages map.
 */
package com.ww.track.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.wanway.utils.common.Acache;
import com.wanway.utils.common.AppConfig;
import com.wanway.utils.common.LogUtils;
import com.ww.track.constans.NetConfig;
import com.ww.track.net.utils.RetrofitUtil;

import java.util.HashMap;
import java.util.Locale;

public class LanguageUtil {
    /**
     * Display names indexed by initCurrent's result: 0 and 1 are simplified and traditional
     * Chinese, then the other codes in the order of its switch, so a new language needs an entry
     * here and a matching case there.
     */
    public static String[] listArr=new String[]{
            "简体中文",
            "繁体中文",
            "English",
            "Tiếng Việt",
            "Pусский",
            "Mонгол",
            "Español",
            "العربية",
            "Português",
            "shqiptar",
            "Türkiye",
            "Deutsch",
            "فارسی",
            "Italia",
            "Polski",
            "Le français",
            "ไทย",
            "বাংলা ভাষার",
            "ជនជាតិខ្មែរ",
            "Bahasa Indonesia"
    };

    /**
     * Maps a code to its listArr index, e.g. "vi" gives 3 and "zh_t" gives 1; codes with no case,
     * such as "bd" or "kh", fall to the default and give 0. A null lang throws, since a String
     * switch calls hashCode.
     */
    public static int initCurrent(String lang){
        LogUtils.e("lang = " + lang);
        int current=1;
        switch (lang){
            case LanguageUtil.ZH:
                current=0;
                break;
            case LanguageUtil.EN:
                current=2;
                break;
            case LanguageUtil.VI:
                current=3;
                break;
            case LanguageUtil.RU:
                current=4;
                break;
            case LanguageUtil.MN:
                current=5;
                break;
            case LanguageUtil.ES:
                current=6;
                break;
            case LanguageUtil.AR:
                current=7;
                break;
            case LanguageUtil.PT:
                current=8;
                break;
            case LanguageUtil.SQ:
                current=9;
                break;
            case LanguageUtil.TR:
                current=10;
                break;
            case LanguageUtil.DE:
                current=11;
                break;
            case LanguageUtil.FA:
                current=12;
                break;
            case LanguageUtil.IT:
                current=13;
                break;
            case LanguageUtil.PL:
                current=14;
                break;
            case LanguageUtil.FR:
                current=15;
                break;
            case LanguageUtil.TH:
                current=16;
                break;
            case LanguageUtil.BN:
                current=17;
                break;
            case LanguageUtil.KH:
                current=18;
                break;
            case LanguageUtil.ID:
                current=19;
                break;
            case LanguageUtil.ZH_T:
                current=1;
                break;
            default:
                current=0;
                break;
        }


        return  current;
    }


    /**
     * True only when the stored "language" code is "ar" or "fa"; an unset or empty value gives
     * false.
     */
    public static boolean isRTL(){
        String language = Acache.get().getLanguage("language");

        boolean flag =false;

        if(!TextUtils.isEmpty(language)){
            if(LanguageUtil.isSupportLanguage(language)){
                if(LanguageUtil.AR.equals(language) || LanguageUtil.FA.equals(language)){
                    flag = true;
                }
            }
        }

        return flag;
    }

    public static final String ZH = "zh";
    public static final String ZH_T = "zh_t";
    public static final String EN = "en";
    public static final String VI = "vi";
    public static final String RU = "ru";
    public static final String MN = "mn";
    public static final String ES = "es";//西班牙语
    public static final String AR = "ar";//阿拉伯语
    public static final String PT = "pt";//葡萄牙语
    public static final String SQ = "sq";//阿尔巴尼亚
    public static final String TR = "tr";//土耳其
    public static final String DE = "de";//德国
    public static final String FA = "fa";//波斯语
    public static final String IT = "it";//意大利
    public static final String PL = "pl";//波兰
    public static final String FR = "fr";//法语
    public static final String TH = "th";//泰语
    public static final String BN = "bn";//孟加拉
    public static final String KH = "km";//柬埔寨
    public static final String ID = "id";//印尼
    /**
     * Lookup table behind isSupportLanguage and getLocaleByLanguage; a code counts as supported
     * only if it is a key here, and there are 20 keys, one per constant above.
     */
    private static HashMap<String, Locale> mSupportLanguages = new HashMap<String, Locale>(){
        {
            put(EN, Locale.ENGLISH);
            put(ZH, Locale.SIMPLIFIED_CHINESE);
            put(VI,new Locale(VI));
            put(RU,new Locale(RU));
            put(MN,new Locale(MN));
            put(ES,new Locale(ES));
            put(AR,new Locale(AR));
            put(PT,new Locale(PT));
            put(SQ,new Locale(SQ));
            put(TR,new Locale(TR));
            put(DE,new Locale(DE));
            put(FA,new Locale(FA));
            put(IT,new Locale(IT));
            put(PL,new Locale(PL));
            put(FR,new Locale(FR));
            put(TH,new Locale(TH));
            put(BN,new Locale(BN));
            put(KH,new Locale(KH));
            put(ID,new Locale(ID));

            put(ZH_T, Locale.SIMPLIFIED_CHINESE);
        }

    };


    /**
     * Stores a code under "language" only while the cached "first_check_language" flag reads -1;
     * writing 0 at the end makes every later call leave the stored value alone.
     */
    public static void initLocal(){

        String language=getSystemLanguage();

        if(Acache.get().getInt("first_check_language") == -1 ) {
            LogUtils.e("LanguageUtil 系统语言："+language);
            if (LanguageUtil.isSupportLanguage(language)) {
                LogUtils.e("LanguageUtil 本系统支持！");
                // Both Chinese scripts arrive as "zh", so the country decides: zh with CN is
                // stored as "zh", zh with TW or HK as "zh_t".
                if(TextUtils.equals(language, ZH)){
                    if (TextUtils.equals(getCountry(),"CN")){
                        Acache.get().setCache("language",language);
                    }else {
                        Acache.get().setCache("language",ZH_T);
                    }
                }else {
                    Acache.get().setCache("language",language);
                }
            } else {
                LogUtils.e("LanguageUtil 本系统不支持！通用英文");
                // Any code outside the map, e.g. "ja", is stored as "en".
                Acache.get().setCache("language",LanguageUtil.EN);
            }
            Acache.get().setCache("first_check_language", 0);
        }else {
            LogUtils.e("LanguageUtil 非第一次登录！");
        }


    }


    /**
     * Has side effects beyond the cache: it reassigns the static NetConfig.BASE_URL and calls
     * RetrofitUtil.release on every call, even when the URL is unchanged.
     */
    public static String changeIp(){
        String lang=Acache.get().getString("language_ip");
        // Only an empty cache triggers the system-locale derivation; a cached code is used as is.
        if (TextUtils.isEmpty(lang)){
            lang=getSystemLanguage();
            if (isSupportLanguage(lang)){
                if(TextUtils.equals(lang, ZH)){
                    if (TextUtils.equals(getCountry(),"CN")){
                        Acache.get().setCache("language_ip",lang);
                    }else {
                        Acache.get().setCache("language_ip",ZH_T);
                        lang=ZH_T;
                    }
                }else {
                    Acache.get().setCache("language_ip",lang);
                }
            }else {
                Acache.get().setCache("language_ip",LanguageUtil.EN);
                lang=LanguageUtil.EN;
            }
        }

        // Only plain "zh" selects the first URL; "zh_t" and every other code get the second.
        if(TextUtils.equals(lang, LanguageUtil.ZH)){
            NetConfig.BASE_URL = "https://cn.tracking-server.example/";
        }else {
            NetConfig.BASE_URL = "https://global.tracking-server.example/";
        }

        RetrofitUtil.release();

        // For example, a cached "zh_t" gives index 1 and returns "繁体中文".
        int index=LanguageUtil.initCurrent(lang);
        return listArr[index];
    }

    public static boolean isChina(){
        return AppConfig.getInstance().isChinese();
    }

    public static boolean isEnglish(){
        return AppConfig.getInstance().isEnglish();
    }

    /**
     * Exact match on "zh", so a stored "zh_t" or an unset value returns false.
     */
    public static boolean isInnerAppChina() {

        if (!ZH.equals(Acache.get().getLanguage("language"))) {
            return false;
        } else {
            return true;
        }


    }
    /**
     * 获取系统语言. Android reports Indonesian by its legacy code "in", which is given as ID.
     * */
    public static String getSystemLanguage() {
       String language = Locale.getDefault().getLanguage();
       return "in".equals(language) ? ID : language;
    }

    public static String getCountry(){
        return Locale.getDefault().getCountry();
    }


    public static boolean isChange(String lang) {
        Acache.get().getString("language");
        return true;
    }



    /**
     * 切换应用内语言环境
     * */
    public static void changeAppLanguage(Context context, String language) {
        // "id" is rewritten to "in", which is not a map key and so goes to the system-locale match
        // in getLocaleByLanguage; "zh_t" becomes "zh".
        if(ID.equals(language)){
            language = "in";
        }else {
            if (ZH_T.equals(language)){
                language=ZH;
            }
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale targetLocale = getLocaleByLanguage(language);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            configuration.setLocale(targetLocale);
        } else {
            configuration.locale = targetLocale;
        }
        // Changes the Resources object in place, so all its users see the new locale; no new
        // Context is made.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }



    /**
     * 判断系统是否支持该语言
     */
    private static boolean isSupportLanguage(String language) {
        return mSupportLanguages.containsKey(language);
    }

    /**
     * Returns the code itself when the map holds it, otherwise "en"; null also gives "en".
     */
    public static String getSupportLanguage(String language) {
        if(isSupportLanguage(language))
            return language;
        else
            return EN;
    }

    /**
     * Resolves in three steps: the aliases "bd" and "kh", a direct map lookup, then a match of the
     * system default's language against each supported locale. For example, "xx" on a device set
     * to fr_FR returns fr_FR, and on ja_JP returns English.
     */
    public static Locale getLocaleByLanguage(String language) {

        if ("bd".equals(language)){
            return  new Locale(BN);
        }

        if ("kh".equals(language)){
            return  new Locale(KH);
        }

        if(isSupportLanguage(language)) {
            return mSupportLanguages.get(language);
        }
        // For 获取系统默认语言设置
        Locale systemPreferredLanguage = Locale.getDefault();
        // Returns the full system Locale rather than the map's bare-language one, so a region such
        // as BR in pt_BR is kept.
        for(String key : mSupportLanguages.keySet()) {
            if(TextUtils.equals(mSupportLanguages.get(key).getLanguage(), systemPreferredLanguage.getLanguage())) {
                return systemPreferredLanguage;
            }
        }
        // 以上都没有返回系统默认首选语言则默认为英文
        return Locale.ENGLISH;
    }

    /**
     * 兼容7.0语言设置
     * */
    public static Context attachBaseContext(Context context, String language) {
        // From Android 7.0 (N) a new Context is built from the updated configuration and the
        // caller must use the returned one; below that the existing Resources change in place and
        // the same Context comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        } else {
            changeAppLanguage(context, language);
            return context;
        }
    }

    /**
     * 兼容7.0语言设置
     * */
    private static Context updateResources(Context context, String language) {
        // Unlike changeAppLanguage, no "id" or "zh_t" rewriting happens here, so both are looked
        // up as map keys directly.
        Resources resources = context.getResources();
        Locale locale = getLocaleByLanguage(language);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

}
