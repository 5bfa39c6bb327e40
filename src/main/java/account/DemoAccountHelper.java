package account;

import com.wanway.utils.common.Acache;

/**
 * The demo account is the one of account type 8.
 */
public class DemoAccountHelper {

    public static boolean isDemoAccount() {
        return Acache.get().getInt("band_account_type") == 8;
    }
}
