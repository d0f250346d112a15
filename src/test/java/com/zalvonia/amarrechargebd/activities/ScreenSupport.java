package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;

import java.util.ArrayList;
import java.util.List;

/** Steps shared by the tests of the signed-in screens: the side menu, list rows. */
final class ScreenSupport {

    private ScreenSupport() {
    }

    /** Opens a screen from the main screen's side menu, scrolled down to the title it shows there. */
    static <T extends Activity> T fromMenu(MainActivity main, String title, Class<T> type) {
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        RecyclerView menu = main.findViewById(R.id.recyclerViewMenu);
        View item = null;
        for (int i = 0; item == null && i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            item = shownRow(menu, R.id.menuTitle, title);
        }
        if (item == null) throw new AssertionError("no menu item " + title);
        item.findViewById(R.id.mainLayout).performClick();
        return next(main, type);
    }

    /** The texts of the shown views with that id in the rows the list holds now, top to bottom. */
    static List<String> column(RecyclerView list, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) texts.add(view.getText().toString());
        }
        return texts;
    }

    /** The row of the list whose view with that id shows text. */
    static View row(RecyclerView list, int id, String text) {
        View row = shownRow(list, id, text);
        if (row == null) throw new AssertionError("no row shows " + text + " in " + column(list, id));
        return row;
    }

    private static View shownRow(RecyclerView list, int id, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.isShown() && view.getText().toString().equals(text)) return list.getChildAt(i);
        }
        return null;
    }
}
