/*
 * Test-only stand-in for androidx appcompat's AppCompatActivity, which the build leaves out
 * (utilcodex's androidx.appcompat is excluded): blankj's ToastUtils loads its permission
 * activity, a subclass of this, before every toast. Remove it if the build serves androidx appcompat.
 */
package androidx.appcompat.app;

public class AppCompatActivity extends android.support.v4.app.FragmentActivity {
}
