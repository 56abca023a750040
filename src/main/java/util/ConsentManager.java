/*
 * check must run before load. check sets required from consent_asked, and load shows nothing while
 * required is false. The shown flag limits each instance to one dialog, even if it is never
 * answered. Answering stores consent_asked and the choice. A dialog dismissed without an answer
 * stores nothing, so a new instance asks again.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Asks once for consent to ads personalised with the user's data: check() finds out whether the
 * answer is still missing and load() then shows the form. The answer is kept in "ad_consent".
 */
public final class ConsentManager {
    private final Activity activity;
    private boolean required;
    private boolean shown;

    public ConsentManager(Activity activity) {
        this.activity = activity;
    }

    public void check() {
        required = !Utils.db.getBoolean("consent_asked");
    }

    public void load() {
        if (!required || shown) {
            return;
        }
        shown = true;
        new AlertDialog.Builder(activity)
                .setMessage("Allow ads personalised with your data?")
                .setPositiveButton("Allow", (dialog, which) -> answer(true))
                .setNegativeButton("Don't allow", (dialog, which) -> answer(false))
                .show();
    }

    private void answer(boolean consent) {
        Utils.db.putBoolean("consent_asked", true);
        Utils.db.putBoolean("ad_consent", consent);
    }
}
