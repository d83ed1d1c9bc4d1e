/*
 * Robolectric tests of the template list and template detail screens. The first test saves two
 * LoggerConfig templates through BaseDaoImpl into the app's database and opens the list activity
 * with a deviceType extra. It checks that both names show and the no-data text is hidden, and that
 * clicking row 0 finishes the activity with RESULT_OK and the picked config under the "result"
 * extra. The second test hands a config with log cycle on to the detail screen in the "config"
 * extra and checks that the cycle switch starts checked.
 */
package com.torritro.f.ch.bleLogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.bleLogger.config.activity.ConfigTemplateDetailActivityNew;
import com.torritro.f.ch.bleLogger.config.activity.ConfigTemplateListActivity;
import com.torritro.f.ch.bleLogger.config.model.LoggerConfig;
import com.torritro.f.ch.bleLogger.db.dao.BaseDaoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 46, configuring from a template: the template list shows the saved templates, newest
 * first, and the one picked goes back to the configuration screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigTemplateListTest {

    /**
     * Builds an unsaved template with only a name and an interval set, so the tests depend on no
     * other field of LoggerConfig.
     */
    private static LoggerConfig template(String name, String interval) {
        LoggerConfig config = new LoggerConfig();
        config.setConfigName(name);
        config.setLogInterval(interval);
        return config;
    }

    @Test
    public void pickedTemplateGoesBackToTheConfigScreen() throws Exception {
        // The DAO writes into the same application database the list activity reads, so saving
        // before the activity is built is what fills the list; the save order decides which
        // template counts as newest.
        BaseDaoImpl<LoggerConfig, Integer> dao = new BaseDaoImpl<>(RuntimeEnvironment.getApplication(), LoggerConfig.class);
        dao.save(template("Frozen fish", "00h 05m 00s"));
        dao.save(template("Vaccines", "00h 01m 00s"));

        // setup() drives the activity through create, start and resume, so the list is loaded and
        // laid out before the asserts read it.
        Activity activity = Robolectric.buildActivity(ConfigTemplateListActivity.class,
                new Intent().putExtra("deviceType", "0x3308")).setup().get();
        ListView list = activity.findViewById(R.id.lv_config);
        // Both names must be present in either order; the order itself is proved by the click
        // below returning the second save.
        assertTrue(TestSupport.visibleTexts(list).toString(), TestSupport.visibleTexts(list).containsAll(
                java.util.Arrays.asList("Vaccines", "Frozen fish")));
        // With rows to show, the empty-list notice must be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.txtNoData).getVisibility());

        // the newest template is the first row
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The shadow records what the activity passed to setResult, which the calling screen would
        // receive.
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The picked template travels as a Serializable under the "result" key; it must be the
        // second save, Vaccines with its one-minute interval.
        LoggerConfig picked = (LoggerConfig) shadow.getResultIntent().getSerializableExtra("result");
        assertEquals("Vaccines", picked.getConfigName());
        assertEquals("00h 01m 00s", picked.getLogInterval());
        // Picking a template also closes the list.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTemplateOpensWithItsCycleSwitchOn() {
        LoggerConfig config = template("Frozen fish", "00时05分00秒");
        // Log cycle on is the one setting the detail screen must reflect in its cycle switch.
        config.setLogCycle(true);
        // The template reaches the detail screen as the "config" extra, and setup() finishes
        // creation so the switch is already bound when read.
        Activity detail = Robolectric.buildActivity(ConfigTemplateDetailActivityNew.class,
                new Intent().putExtra("config", config)).setup().get();
        assertTrue(((Switch) detail.findViewById(R.id.switch_logger_config_cycle)).isChecked());
    }
}
