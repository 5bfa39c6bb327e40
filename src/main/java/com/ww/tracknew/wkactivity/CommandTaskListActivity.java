/*
 * An empty activity with no layout or behaviour of its own.
 */
package com.ww.tracknew.wkactivity;

import android.support.v7.app.AppCompatActivity;

public class CommandTaskListActivity extends AppCompatActivity {
}
