/*
 * Stand-in for appcompat-v7's ActionBarActivity, which no registry here serves: a plain Activity,
 * whose default theme already shows an action bar.
 */
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {
}
