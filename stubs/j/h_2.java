// Stand-in for the support library's compat activity (the app's activities extend it).
package j;

import android.app.Activity;

public class h_2 extends Activity {
}
