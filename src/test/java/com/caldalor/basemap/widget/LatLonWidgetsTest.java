/*
 * Robolectric tests of the coordinate entry widgets. LatLonText, LatLonNovText and LatLonTextLine
 * share the same field ids plus setType and getRealValue, so one helper drives each of them
 * through method references. The other tests go the opposite way: they give a value with setText
 * and read the fields and the hemisphere letter. type() enters text through each field's Editable,
 * so its filters and watchers see every key.
 */
package com.caldalor.basemap.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldalor.basemap.R;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.maplayer.Layer.widget.LatLonCrosswiseText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.DoubleSupplier;
import java.util.function.IntConsumer;

/**
 * One longitude, 120°30'36" E = 120°30.6' E = 120.51° E, typed key by key in each format of
 * LonLatFormatHelp (0 degrees-minutes-seconds, 1 degrees-minutes, 2 degrees), reads back the same;
 * tapping the hemisphere letter turns it west.
 */
@RunWith(RobolectricTestRunner.class)
public class LatLonWidgetsTest {

    @Test
    public void latLonTextReadsBackEachFormat() {
        LatLonText widget = new LatLonText(context(), longitudeAttrs());
        typeInEachFormatAndReadBack(widget, widget::setType, widget::getRealValue);
    }

    @Test
    public void latLonNovTextReadsBackEachFormat() {
        LatLonNovText widget = new LatLonNovText(context(), longitudeAttrs());
        typeInEachFormatAndReadBack(widget, widget::setType, widget::getRealValue);
    }

    @Test
    public void latLonTextLineReadsBackEachFormat() {
        LatLonTextLine widget = new LatLonTextLine(context(), longitudeAttrs());
        typeInEachFormatAndReadBack(widget, widget::setType, widget::getRealValue);
    }

    /** The route point editor's field shows a given west value in each format and reads it back with its sign. */
    @Test
    public void latLonCrosswiseTextShowsAGivenValueInEachFormat() {
        LatLonCrosswiseText widget = new LatLonCrosswiseText(context(), longitudeAttrs());
        // Expected field text is indexed like fields, so shown[format][i] belongs in
        // fields[format][i]; seconds carry one decimal and bare degrees carry six.
        String[][] shown = {{"120", "30", "36.0"}, {"120", "30.6"}, {"120.510000"}};
        int[][] fields = {{R.id.mDText, R.id.mFText, R.id.mSText}, {R.id.mDText2, R.id.mFText2}, {R.id.mDText3}};
        for (int format = 0; format < 3; format++) {
            widget.setType(format);
            // The magnitude 120.51 fills the fields and the minus sign becomes W: 0.51° × 60 =
            // 30.6', and 0.6' × 60 = 36".
            widget.setText(-120.51);
            for (int i = 0; i < fields[format].length; i++) {
                assertEquals(shown[format][i], ((EditText) widget.findViewById(fields[format][i])).getText().toString());
            }
            assertEquals("W", ((TextView) widget.findViewById(R.id.mType)).getText().toString());
            assertEquals(-120.51, widget.getRealValue(), 1e-9);
        }
    }

    /** Degree-minute-second display carries rounded-up seconds into the minute, never showing 60 seconds. */
    @Test
    public void degreeMinuteSecondNeverShowsSixtySeconds() {
        // 31.033333° is 31° 1.99998', i.e. 1' 59.9988'', which would show as 60.00 seconds at two
        // decimals; the expected text carries it into 02'00''.
        assertEquals("31°02'00''.00N", LatLonUtils.formatLat(31.033333, LatLonUtils.DMS));

        LatLonNovText nov = new LatLonNovText(context(), longitudeAttrs());
        nov.setType(0);
        // 120.1 and 30.7 are stored as doubles just below those values. Taken apart, they give 5'
        // and 41' plus just under 60 seconds, which rounds to 60.0 unless it is carried into the
        // minute.
        nov.setText(120.1);
        assertEquals("120 6 0.0", shown(nov, R.id.mDText) + " " + shown(nov, R.id.mFText) + " " + shown(nov, R.id.mSText));

        LatLonCrosswiseText crosswise = new LatLonCrosswiseText(context(), longitudeAttrs());
        crosswise.setType(0);
        crosswise.setText(30.7);
        assertEquals("30 42 0.0", shown(crosswise, R.id.mDText) + " " + shown(crosswise, R.id.mFText) + " " + shown(crosswise, R.id.mSText));
    }

    /** Selecting the typed minutes and typing one digit over them leaves that digit. */
    @Test
    public void typingOverSelectedMinutesLeavesTheDigit() {
        LatLonText widget = new LatLonText(context(), longitudeAttrs());
        widget.setType(0);
        type(widget, R.id.mFText, "45");
        EditText minutes = widget.findViewById(R.id.mFText);
        // Replacing characters 0 to 2 is what a keyboard does when typing over a selection, and
        // the replacement passes through the field's filters.
        minutes.getText().replace(0, 2, "7");
        assertEquals("7", minutes.getText().toString());
    }

    /** A west longitude given to the degree-minute-second field shows W and keeps its sign. */
    @Test
    public void latLonNovTextShowsAGivenWestValue() {
        LatLonNovText widget = new LatLonNovText(context(), longitudeAttrs());
        widget.setType(0);
        widget.setText(-120.51);
        assertEquals("W", shown(widget, R.id.mType));
        assertEquals(-120.51, widget.getRealValue(), 1e-9);
    }

    private static void typeInEachFormatAndReadBack(View widget, IntConsumer format, DoubleSupplier value) {
        // Degrees, minutes and seconds: 120 + 30/60 + 36/3600 = 120 + 0.5 + 0.01 = 120.51.
        format.accept(0);
        type(widget, R.id.mDText, "120");
        type(widget, R.id.mFText, "30");
        type(widget, R.id.mSText, "36");
        assertEquals("D M S", 120.51, value.getAsDouble(), 1e-9);

        // Degrees and decimal minutes: 120 + 30.6/60 = 120.51.
        format.accept(1);
        type(widget, R.id.mDText2, "120");
        type(widget, R.id.mFText2, "30.6");
        assertEquals("D M", 120.51, value.getAsDouble(), 1e-9);

        format.accept(2);
        type(widget, R.id.mDText3, "120.51");
        assertEquals("D", 120.51, value.getAsDouble(), 1e-9);

        // Tapping the hemisphere letter must negate the value at once, because the read below
        // happens before the looper runs.
        widget.findViewById(R.id.mType).performClick();
        assertEquals("W", -120.51, value.getAsDouble(), 1e-9);
        // The mDBox view must still be VISIBLE after the posted work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, widget.findViewById(R.id.mDBox).getVisibility());
    }

    /** Clears the field, then enters the text one key at a time, through the field's input filter. */
    private static void type(View widget, int fieldId, String text) {
        EditText field = widget.findViewById(fieldId);
        // Clearing first makes the appends start from empty. The assert after the loop fails if a
        // filter or watcher dropped or changed any key.
        field.setText("");
        for (char key : text.toCharArray()) {
            field.getText().append(key);
        }
        assertEquals(text, field.getText().toString());
    }

    private static String shown(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private static Context context() {
        // The test application serves as the context for every widget built here.
        return RuntimeEnvironment.getApplication();
    }

    private static AttributeSet longitudeAttrs() {
        return Robolectric.buildAttributeSet()
                .addAttribute(R.attr.type, "1")
                .addAttribute(R.attr.typeString, "E")
                .addAttribute(R.attr.titleName, "经度")
                .build();
    }
}
