/*
 * Stand-in for androidx appcompat's AppCompatActivity, which this build leaves out (the app is on
 * the support library): blankj utilcodex's UtilsTransActivity extends it, so blankj's ToastUtils
 * cannot load without it. Nothing starts that activity here.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
