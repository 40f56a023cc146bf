/*
 * Inflates every layout in R.layout, through its generated view binding class when one exists and
 * otherwise through LayoutInflater. Each root is then measured and laid out at 480 by 480, and the
 * count of bound layouts is checked.
 */
package uk.co.zentevio.PCLQube;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /**
     * Every R.layout inflates and lays out; where a binding class exists, its bind finds every view
     * with the class it expects (a missing view or a wrong class throws).
     */
    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        // The AppTheme wrapper lets theme attributes used in the layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            // The binding class name comes from the layout name: activity_main would become
            // ActivityMainBinding in the package's databinding package.
            StringBuilder name = new StringBuilder(R.class.getPackage().getName() + ".databinding.");
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            View root;
            try {
                Class<?> binding = Class.forName(name.append("Binding").toString());
                root = ((ViewBinding) binding.getMethod("inflate", LayoutInflater.class)
                        .invoke(null, inflater)).getRoot();
                bound++;
            } catch (ClassNotFoundException e) {
                // With no binding class, the layout is inflated by its resource id.
                root = inflater.inflate(layout.getInt(null), null);
            } catch (InvocationTargetException e) {
                // Unwraps the error inflate threw and tags it with the layout name.
                throw new AssertionError(layout.getName(), e.getCause());
            }
            // EXACTLY forces each root to 480 by 480 whatever sizes it asks for.
            int spec = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
            root.measure(spec, spec);
            root.layout(0, 0, 480, 480);
        }
        // Counts the layouts that had a binding class; adding or removing one changes it.
        assertEquals(22, bound);
    }
}
