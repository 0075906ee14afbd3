/*
 * Checks the seven part list screens, six rule ranges plus the annexes: each row's label and name,
 * the asset page it opens, the paging buttons between neighbouring parts, and back. Rows are
 * matched by naming rules: rule 5 reads its name from the string rule_5 and opens rule5.html. That
 * page must hold the heading "<h1>Rule 5: " followed by the name and "</h1>". Paging and back must
 * both set CLEAR_TASK and NEW_TASK on the intent they start.
 */
package com.velleto.colregs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartScreensTest {
    /**
     * Same order as the part links on the main screen; back is checked on each of these seven
     * screens.
     */
    private static final List<Class<? extends Activity>> PARTS =
            List.of(part_a.class, part_b.class, part_c.class, part_d.class, part_e.class, part_f.class, part_annexes.class);

    private static Intent startedBy(Activity screen, int buttonId) {
        screen.findViewById(buttonId).performClick();
        // Returns null if the click started nothing, and assertReplaces then fails with a
        // NullPointerException.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertReplaces(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Masking requires both flags to be set while letting any other flags pass.
        assertEquals(flags, intent.getFlags() & flags);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Checks that the screen lists one row for each label, numbered from first, and that each row
     * opens its own page in the viewer: a page that exists and carries that row's heading.
     */
    private static void assertRowsOpenTheirPages(Class<? extends Activity> type, String word, List<String> labels, int first)
            throws IOException {
        Activity screen = Robolectric.buildActivity(type).setup().get();
        ListView list = screen.findViewById(R.id.list_item);
        ListAdapter adapter = list.getAdapter();
        assertEquals(labels.size(), adapter.getCount());
        // Lower-casing turns "Rule" into "rule" and "Annex" into "annex", the prefix of string
        // names and page files.
        String key = word.toLowerCase();
        View row = null;
        for (int position = 0; position < labels.size(); position++) {
            // The number counts from first even when labels are Roman numerals. For the annexes,
            // position 2 gives number 3, the string annex_3, the page annex3.html and the label
            // "III".
            int number = first + position;
            // A missing string makes getIdentifier return 0, and getString(0) then throws
            // Resources.NotFoundException.
            String name = screen.getString(screen.getResources().getIdentifier(key + "_" + number, "string", screen.getPackageName()));
            // Each row after the first reuses the one before, as a scrolling list does.
            row = adapter.getView(position, row, list);
            assertEquals(labels.get(position), text(row, R.id.rule_number));
            assertEquals(name, text(row, R.id.rule_name));

            // The row's position doubles as its id; the listener on part screens switches on the
            // position.
            list.performItemClick(row, position, position);
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), opened.getComponent().getClassName());
            assertNotNull(screen.getPackageManager().resolveActivity(opened, 0));
            String page = key + number + ".html";
            assertEquals("file:///android_asset/" + page, opened.getStringExtra("url"));
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            try (InputStream in = screen.getAssets().open(page)) {
                in.transferTo(content);
            }
            // The page name is the failure message. The heading joins word, label and name, as in
            // "<h1>Annex III: " followed by the name.
            assertTrue(page, content.toString("UTF-8").contains("<h1>" + word + " " + labels.get(position) + ": " + name + "</h1>"));
        }
    }

    @Test
    public void eachRowShowsItsRuleAndOpensItsOwnPage() throws IOException {
        // Each entry is {screen, first rule, last rule}, both ends included; part_e's 38 to 38
        // gives exactly one row.
        Object[][] parts = {{part_a.class, 1, 3}, {part_b.class, 4, 19}, {part_c.class, 20, 31}, {part_d.class, 32, 37},
                {part_e.class, 38, 38}, {part_f.class, 39, 41}};
        for (Object[] part : parts) {
            List<String> numbers = new ArrayList<>();
            for (int number = (Integer) part[1]; number <= (Integer) part[2]; number++) {
                numbers.add(String.valueOf(number));
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) part[0];
            assertRowsOpenTheirPages(type, "Rule", numbers, (Integer) part[1]);
        }
        assertRowsOpenTheirPages(part_annexes.class, "Annex", List.of("I", "II", "III", "IV"), 1);
    }

    @Test
    public void pagingButtonsReplaceTheScreenWithTheNeighbouringPart() {
        // Each entry is {screen, button, expected target}. part_a has only a forward button,
        // part_annexes only a back one, and part_d has a third button to the annexes.
        Object[][] pages = {
                {part_a.class, R.id.button1, part_b.class},
                {part_b.class, R.id.button1, part_a.class}, {part_b.class, R.id.button2, part_c.class},
                {part_c.class, R.id.button1, part_b.class}, {part_c.class, R.id.button2, part_d.class},
                {part_d.class, R.id.button1, part_c.class}, {part_d.class, R.id.button2, part_e.class},
                {part_d.class, R.id.button3, part_annexes.class},
                {part_e.class, R.id.button1, part_d.class}, {part_e.class, R.id.button2, part_f.class},
                {part_f.class, R.id.button1, part_e.class}, {part_f.class, R.id.button2, part_annexes.class},
                {part_annexes.class, R.id.button1, part_f.class},
        };
        for (Object[] page : pages) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) page[0]).setup().get();
            // Each button must start its neighbour with both task flags, not just push it on top.
            assertReplaces(startedBy(screen, (Integer) page[1]), (Class<?>) page[2]);
        }
    }

    @Test
    public void backOnAPartScreenStartsMainAloneInANewTask() {
        for (Class<? extends Activity> part : PARTS) {
            Activity screen = Robolectric.buildActivity(part).setup().get();
            // Back must start MainActivity with both task flags and finish the part screen.
            screen.onBackPressed();
            assertReplaces(shadowOf(screen).getNextStartedActivity(), MainActivity.class);
            // The screen's simple name is the failure message.
            assertTrue(part.getSimpleName(), screen.isFinishing());
        }
    }
}
