package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

/**
 * Stand-in for the support library's AppCompatActivity, which no registry here serves: the
 * support action bar is the framework's own, set from a Toolbar.
 */
public class AppCompatActivity extends Activity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Returns the framework's android.app.ActionBar, unlike the support library's own ActionBar
     * type.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
