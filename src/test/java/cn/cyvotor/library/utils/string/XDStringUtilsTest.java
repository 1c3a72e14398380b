/*
 * Checks XDStringUtils.formatNumber on a few inputs under Robolectric with a plain Application, in
 * both English and Chinese abbreviation styles.
 */
package cn.cyvotor.library.utils.string;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XDStringUtilsTest {

    @Test
    public void formatNumberAbbreviatesThousandsAndTenThousandsAndRejectsNonDigits() {
        // Fixed before the calls so any locale-dependent formatting prints a dot as the decimal
        // mark.
        Locale.setDefault(Locale.US);
        assertEquals("999", XDStringUtils.formatNumber("999", XDStringUtils.XDFormatterNumber.English));
        // 1999 gives 1.9k, not 2.0k, so the fraction is cut rather than rounded.
        assertEquals("1.9k", XDStringUtils.formatNumber("1999", XDStringUtils.XDFormatterNumber.English));
        assertEquals("1.5万", XDStringUtils.formatNumber("15678", XDStringUtils.XDFormatterNumber.Chinese));
        // A negative number and blank text both fall back to 0.
        assertEquals("0", XDStringUtils.formatNumber("-5", XDStringUtils.XDFormatterNumber.English));
        assertEquals("0", XDStringUtils.formatNumber("  ", XDStringUtils.XDFormatterNumber.English));
    }
}
