package com.velleto.colregs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartScreensTest {
    private static final List<Class<? extends Activity>> PARTS =
            List.of(part_a.class, part_b.class, part_c.class, part_d.class, part_e.class, part_f.class, part_annexes.class);

    private static Intent startedBy(Activity screen, int buttonId) {
        screen.findViewById(buttonId).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertReplaces(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void pagingButtonsReplaceTheScreenWithTheNeighbouringPart() {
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
            assertReplaces(startedBy(screen, (Integer) page[1]), (Class<?>) page[2]);
        }
    }

    @Test
    public void backOnAPartScreenStartsMainAloneInANewTask() {
        for (Class<? extends Activity> part : PARTS) {
            Activity screen = Robolectric.buildActivity(part).setup().get();
            screen.onBackPressed();
            assertReplaces(shadowOf(screen).getNextStartedActivity(), MainActivity.class);
            assertTrue(part.getSimpleName(), screen.isFinishing());
        }
    }
}
