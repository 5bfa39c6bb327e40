/*
 * Declares the activity with no code beyond what AppCompatActivity supplies.
 */
package com.ww.track.activity;

import android.support.v7.app.AppCompatActivity;

public class ModifyPasswordActivity extends AppCompatActivity {
}
