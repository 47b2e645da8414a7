/*
 * Checks the app's generated data-binding classes under Robolectric. The @Before step skips every
 * test unless the mapper class loads, and otherwise gives the tests an application context with
 * the app theme. Bindings are reached by reflection: field() reads public members and
 * Class.forName finds the static bind, so the test compiles without the generated classes. The
 * last test walks every R.layout entry and keeps those the app's mapper maps back from their "_0"
 * tag. It inflates each one and uses within() to check that every public binding field holds a
 * view under that binding's root, collecting faults so all are reported together.
 */
package com.torreren.tubo.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torreren.tubo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules every screen's data binding rests on: the layout's views land in the binding's fields,
 * an include's binding hangs off its parent's, and a view with the wrong tag gets the mapper's error.
 * The bindings are reached by name, so this compiles while the mapper is still outside the build;
 * until the mapper is built the tests are skipped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {
    /**
     * The themed application context, set in mapperBuilt before each test; every test that
     * inflates without an Activity uses it.
     */
    private Context context;

    @Before
    public void mapperBuilt() {
        // A failed assumption marks the tests skipped rather than failed, so this check must run
        // before any generated class is touched.
        assumeTrue("the data-binding mapper is not in the build yet", exists("androidx.databinding.DataBinderMapperImpl"));
        context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
    }

    @Test
    public void setContentViewGivesTheBindingWithTheLayoutsViews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ViewDataBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_login_code);

        // The Impl class name shows the mapper picked the generated binding for this layout.
        assertEquals("ActivityLoginCodeBindingImpl", binding.getClass().getSimpleName());
        assertSame(activity.findViewById(R.id.et_phone), field(binding, "etPhone"));
        assertSame(activity.findViewById(R.id.tv_send_code), field(binding, "tvSendCode"));
        assertSame(activity.findViewById(R.id.ll_wx), field(binding, "llWx"));
        // The root's tag leads back to this same binding object.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void includedLayoutsBindingIsReachedThroughItsParent() throws Exception {
        ViewDataBinding parent = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_setting, null, false);
        // An include with an id becomes a field that holds the included layout's binding, not a
        // view, hence the cast.
        ViewDataBinding title = (ViewDataBinding) field(parent, "layoutTitle");

        assertEquals("IncludeTitleBindingImpl", title.getClass().getSimpleName());
        assertSame(parent.getRoot().findViewById(R.id.layout_title), title.getRoot());
        assertSame(title.getRoot().findViewById(R.id.tv_title), field(title, "tvTitle"));
        assertSame(title, DataBindingUtil.getBinding(title.getRoot()));
    }

    @Test
    public void viewWithAnotherLayoutsTagGetsTheMappersError() throws Exception {
        View view = new LinearLayout(context);
        view.setTag("layout/activity_setting_0");
        try {
            // bind is static, so invoke gets a null target, and the mapper's exception arrives
            // wrapped in InvocationTargetException, which is why the message is read from
            // getCause.
            Class.forName("com.torreren.tubo.databinding.IncludeTitleBinding").getMethod("bind", View.class).invoke(null, view);
            // fail throws AssertionError, which the catch below does not take, so a bind that
            // returns fails the test.
            fail("bound a view of another layout");
        } catch (InvocationTargetException e) {
            assertEquals("The tag for include_title is invalid. Received: layout/activity_setting_0", e.getCause().getMessage());
        }
    }

    /** Every data-binding layout inflates, and each of its binding's fields holds a view of that layout. */
    @Test
    public void everyBindingLayoutFillsItsBindingsFields() throws Exception {
        DataBinderMapper mapper = (DataBinderMapper) Class.forName("com.torreren.tubo.DataBinderMapperImpl").newInstance();
        List<String> faults = new ArrayList<>();
        int bound = 0;
        for (Field f : R.layout.class.getFields()) {
            // A layout counts only when the mapper maps its tag back to its own id; for example,
            // activity_setting is looked up as "layout/activity_setting_0", and any other answer
            // skips the layout.
            if (mapper.getLayoutId("layout/" + f.getName() + "_0") != f.getInt(null)) {
                continue;
            }
            bound++;
            ViewDataBinding binding;
            try {
                // The FrameLayout parent lets the root's layout params resolve, while
                // attachToParent false keeps the root detached.
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), f.getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                faults.add(f.getName() + ": " + e);
                continue;
            }
            View root = binding.getRoot();
            // Only the public fields declared on the Impl's superclass are checked; the Impl's own
            // fields and non-public ones are left out.
            for (Field bf : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (!Modifier.isPublic(bf.getModifiers())) {
                    continue;
                }
                Object value = bf.get(binding);
                // An include field holds a binding, so its root view is what must sit inside the
                // layout.
                View view = value instanceof ViewDataBinding ? ((ViewDataBinding) value).getRoot() : (View) value;
                if (view == null || !within(view, root)) {
                    faults.add(f.getName() + "." + bf.getName());
                }
            }
        }
        assertTrue(faults.toString(), faults.isEmpty());
        // The number of layouts the mapper knows is pinned here, so adding or removing a binding
        // layout means changing this count.
        assertEquals(263, bound);
    }

    /**
     * Climbs the parent chain from view. It returns true once it meets root, and false when the
     * chain leaves the View tree, as at a parent that is null or not a View. For example, a view
     * two levels under root returns true on the third step.
     */
    private static boolean within(View view, View root) {
        for (Object v = view; v != null; v = ((View) v).getParent()) {
            if (v == root) {
                return true;
            }
            if (!(((View) v).getParent() instanceof View)) {
                return false;
            }
        }
        return false;
    }

    /**
     * getField also finds public fields a superclass declares, so it works on the Impl object; a
     * null value fails with the field's name as the message.
     */
    private static Object field(Object binding, String name) throws Exception {
        Object value = binding.getClass().getField(name).get(binding);
        assertNotNull(name, value);
        return value;
    }

    /**
     * True only if Class.forName can load the class.
     */
    private static boolean exists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
