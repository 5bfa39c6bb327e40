/*
 * Checks that LoginActivity's login fragment keeps the login button unclickable and in its
 * unselected colour until both the account and password fields hold text, and that it switches to
 * 0xFF1565C0 while both do. The two field views are containers whose first child is the EditText,
 * so the test types into those children.
 */
package com.ww.track.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ww.track.R;
import com.ww.track.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalLoginFragmentTest {

    /**
     * Reads the solid fill of the button's GradientDrawable background; a background of any other
     * drawable type throws ClassCastException.
     */
    private static int color(PersonalLoginFragment fragment) {
        return ((GradientDrawable) fragment.loginBtn.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void loginButtonIsEnabledOnlyWhileBothFieldsHoldText() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        PersonalLoginFragment fragment = (PersonalLoginFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        EditText account = (EditText) ((ViewGroup) fragment.userAccEditText).getChildAt(0);
        EditText password = (EditText) ((ViewGroup) fragment.userPwdEditText).getChildAt(0);
        // The colour before any input, kept as the expected colour once a field is emptied again.
        int unselected = color(fragment);
        assertFalse(fragment.loginBtn.isClickable());

        password.setText("secret");
        assertFalse(fragment.loginBtn.isClickable());
        account.setText("demo");
        assertTrue(fragment.loginBtn.isClickable());
        assertEquals(0xFF1565C0, color(fragment));

        account.setText("");
        assertFalse(fragment.loginBtn.isClickable());
        assertEquals(unselected, color(fragment));
        account.setText("demo");
        password.setText("");
        assertFalse(fragment.loginBtn.isClickable());
    }
}
