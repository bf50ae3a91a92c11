/*
 * Checks under Robolectric that each non-styleable R id resolves back to its own field name, that
 * chosen values and the theme read as expected, and that AdsAttrs and the application info take
 * these resources.
 */
package com.belnerel.dashburger;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        var res = context.getResources();
        for (Class<?> type : R.class.getClasses()) {
            // Styleable holds int arrays and attribute indices rather than resource ids, so getInt
            // or getResourceName would fail on its fields.
            if (type == R.styleable.class) continue;
            for (var field : type.getFields()) {
                // Resource names read package:type/entry, and dots become underscores in field
                // names, so com.belnerel.dashburger:string/app_name is compared as
                // com_belnerel_dashburger:string/app_name.
                assertEquals("com_belnerel_dashburger:" + type.getSimpleName() + "/" + field.getName(),
                        res.getResourceName(field.getInt(null)).replace('.', '_'));
            }
        }
        assertEquals("Program", res.getString(R.string.app_name));
        assertEquals(0, res.getInteger(R.integer.google_play_services_version));
        assertEquals(1, res.getDrawable(R.drawable.app_icon, null).getIntrinsicWidth());
        var theme = res.newTheme();
        theme.applyStyle(R.style.Theme_IAPTheme, true);
        // The false default makes this fail when the theme leaves the attribute unset.
        assertTrue(theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
    }

    @Test
    public void adsAttrsReadsGivenAttributes() {
        var a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        // adSizes was never added to the attribute set, so it reads as null.
        assertNull(a.getString(R.styleable.AdsAttrs_adSizes));
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
    }

    @Test
    public void applicationTakesManifestResources() {
        var app = context.getApplicationInfo();
        assertEquals(R.string.app_name, app.labelRes);
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.style.UnityThemeSelector, app.theme);
    }
}
