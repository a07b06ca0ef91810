// Stand-in for the support library (AAR only): an Activity with a Toolbar as action bar.
package android.support.v7.app;

import android.app.Activity;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
