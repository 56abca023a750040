// Stand-in for the support library's compat activity (the app's activities extend it).
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Adds nothing to Activity here: it has no action bar or compat delegate, unlike the support
 * library's activity.
 */
public class AppCompatActivity extends Activity {
}
