package uk.co.zentevio.PCLQube;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Helpers shared by the screen tests. */
final class ScreenSupport {

    private ScreenSupport() {
    }

    /** Puts the PclPdf singleton back to the state a new PclPdf has. */
    static void resetPdf() throws IllegalAccessException {
        PclPdf fresh = new PclPdf();
        for (Field f : PclPdf.class.getDeclaredFields()) {
            if ((f.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) == 0) {
                f.setAccessible(true);
                f.set(PclPdf.getInstance(), f.get(fresh));
            }
        }
    }

    /** R.id value for an id name. */
    static int id(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(name, e);
        }
    }

    static void click(Activity a, String idName) {
        a.findViewById(id(idName)).performClick();
    }

    /** Entry name of the drawable an ImageView shows, e.g. button_tyre_select_left_red_76x66. */
    static String image(Activity a, String idName) {
        ImageView v = a.findViewById(id(idName));
        return a.getResources().getResourceEntryName(shadowOf(v.getDrawable()).getCreatedFromResId());
    }

    /** The next activity a started, checked to be of class c. */
    static Intent next(Activity a, Class<?> c) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A result intent as the target and check screens return it. */
    static Intent reading(String value) {
        return new Intent().putExtra(SetTargetPressureNActivity.REQUEST_RESULT, value);
    }
}
