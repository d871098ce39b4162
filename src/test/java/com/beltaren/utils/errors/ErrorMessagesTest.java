/*
 * Checks ErrorMessages.getLocalizedMessage: four app codes map to string resources whatever the
 * locale, the region qualifier rather than the language picks the English or Chinese table for
 * server codes, and an unknown code is written as the table's "unknown exception" wording followed
 * by the number.
 */
package com.beltaren.utils.errors;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.beltaren.drong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorMessagesTest {
    /**
     * Robolectric's application context, whose resources follow the qualifiers each test sets.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theFourAppCodesUseTheirStringsInEveryCountry() {
        // Under zh-rCN the codes 2000, 3000, 4004 and 5000 still resolve to app string resources
        // rather than table entries.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        assertEquals(app.getString(R.string.json_error_no_return_value_error), ErrorMessages.getLocalizedMessage(app, 2000));
        assertEquals(app.getString(R.string.json_checknet_nonet_to_reload), ErrorMessages.getLocalizedMessage(app, 3000));
        assertEquals(app.getString(R.string.json_error_regist_delete_successd), ErrorMessages.getLocalizedMessage(app, 4004));
        assertEquals(app.getString(R.string.json_server_error), ErrorMessages.getLocalizedMessage(app, 5000));
    }

    @Test
    public void theCountryChoosesTheTable() {
        // The default qualifiers give the English table.
        assertEquals("Parameter can not be null.", ErrorMessages.getLocalizedMessage(app, 10008));
        RuntimeEnvironment.setQualifiers("en-rHK");
        // en-rHK gives the Chinese text and zh-rSG the English one, so the region picks the table,
        // not the language.
        assertEquals("参数不能为空", ErrorMessages.getLocalizedMessage(app, 10008));
        RuntimeEnvironment.setQualifiers("zh-rSG");
        assertEquals("Parameter can not be null.", ErrorMessages.getLocalizedMessage(app, 10008));
    }

    @Test
    public void anUnknownCodeIsNamedInTheTablesWords() {
        assertEquals("unknown exception 40002", ErrorMessages.getLocalizedMessage(app, 40002));
        assertEquals("unknown exception 0", ErrorMessages.getLocalizedMessage(app, 0));
        RuntimeEnvironment.setQualifiers("zh-rTW");
        assertEquals("未知的异常 40002", ErrorMessages.getLocalizedMessage(app, 40002));
        // Under zh-rTW code 0 has a table entry, "ok", while the English table treats 0 as
        // unknown.
        assertEquals("ok", ErrorMessages.getLocalizedMessage(app, 0));
    }
}
