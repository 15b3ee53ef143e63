/*
 * Robolectric tests that drive MainActivity only through its views: the calculate helper fills
 * four input fields, clicks an option radio button and then the calculate button, and each test
 * compares the resulting price and details text views. JUnit builds a new test instance per test
 * method, so each test gets its own activity.
 */
package ru.privilix.pogrebbars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so views and the options menu
     * exist before any test touches them.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    // Length 3, width 2, the given height, 2 shelves, the given option, then the button.
    private void calculate(String height, int option) {
        String[] texts = {"3", "2", height, "2"};
        int[] fields = {R.id.editText, R.id.editText2, R.id.editText3, R.id.editText4};
        // Values and view ids are paired by index, and setText replaces earlier input, so repeated
        // calls in one test start from the same dimensions.
        for (int i = 0; i < 4; i++) ((EditText) activity.findViewById(fields[i])).setText(texts[i]);
        // The option is clicked before the button so that the shown result uses it.
        activity.findViewById(option).performClick();
        activity.findViewById(R.id.button).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsToolbarAsActionBarAndOneOptionAtATime() {
        // Setting the title through the support action bar and reading it from the toolbar checks
        // that the toolbar serves as the action bar.
        activity.getSupportActionBar().setTitle("Погреб");
        assertEquals("Погреб", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        activity.findViewById(R.id.radioButton3).performClick();
        assertTrue(((CompoundButton) activity.findViewById(R.id.radioButton3)).isChecked());
        assertFalse(((CompoundButton) activity.findViewById(R.id.radioButton)).isChecked());
    }

    @Test
    public void buttonShowsPrice() {
        calculate("2", R.id.radioButton2);
        assertEquals("Стоимость: 260 958.00 руб.", text(R.id.textView6));
    }

    @Test
    @Config(qualifiers = "ru")
    public void priceKeepsTheDecimalCommaOfARussianDevice() {
        calculate("2", R.id.radioButton2);
        // The ru qualifier switches the locale, and only the decimal separator changes; the space
        // grouping stays.
        assertEquals("Стоимость: 260 958,00 руб.", text(R.id.textView6));
    }

    @Test
    public void buttonShowsDetails() {
        calculate("2", R.id.radioButton2);
        // Worked numbers: outer volume 3 × 2 × 2 = 12.00, inner volume 2.78 × 1.78 × 2.00 =
        // 9.8968.
        assertEquals("Вн. размеры: 2.78м. X 1.78м. X 2.00м.\nВнутр. объем: 9.8968куб.м.\n"
                + "Внешн. объем: 12.00куб.м.\nВес изделия: 506.18кг.", text(R.id.textView5));
    }

    @Test
    public void settingsItemIsHandled() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Настройки", toolbar.getMenu().findItem(R.id.action_settings).getTitle().toString());
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0));
    }

    @Test
    public void eachOptionHasItsPriceAndOnlyTheFirstDropsTheFrameWeight() {
        calculate("2", R.id.radioButton);
        assertEquals("Стоимость: 227 838.00 руб.", text(R.id.textView6));
        // This option's weight is 40 kg below the 506.18 kg that radioButton2 gives for the same
        // dimensions.
        assertTrue(text(R.id.textView5).endsWith("Вес изделия: 466.18кг."));
        calculate("2", R.id.radioButton3);
        assertEquals("Стоимость: 363 368.00 руб.", text(R.id.textView6));
        calculate("2", R.id.radioButton4);
        assertEquals("Стоимость: 454 968.00 руб.", text(R.id.textView6));
    }

    @Test
    public void emptyFieldCountsAsZeroAndAPointAloneIsRefused() {
        calculate("", R.id.radioButton2);
        assertEquals("Стоимость: 120 358.00 руб.", text(R.id.textView6));
        assertTrue(text(R.id.textView5).startsWith("Вн. размеры: 2.78м. X 1.78м. X 0.00м."));
        // A lone point is refused: the price view shows an error and the details view is cleared.
        calculate(".", R.id.radioButton2);
        assertEquals("Ошибка: введите число", text(R.id.textView6));
        assertEquals("", text(R.id.textView5));
    }
}
