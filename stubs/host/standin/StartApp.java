/*
 * Stand-in for the host's start of the app: a Robolectric run (not a test) that sets up the host
 * (standin.Host, with the inflator stand-in in range), starts the launcher activity the manifest
 * names and prints what its first screen shows. Run it with
 *     mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.start(12f);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== " + launcher.getSimpleName() + ": " + activity.getTitle());
        List<String> lines = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), lines);
        for (String line : lines) {
            System.out.println("   " + line);
        }
    }

    /** The text of every TextView under v, one list row to a line. */
    private static void texts(View v, List<String> out) {
        if (v instanceof ListView) {
            ListAdapter adapter = ((ListView) v).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                List<String> row = new ArrayList<>();
                texts(adapter.getView(i, null, (ViewGroup) v), row);
                out.add("row " + i + ": " + String.join(" | ", row));
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        } else if (v instanceof TextView && v.getVisibility() == View.VISIBLE
                && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
    }
}
