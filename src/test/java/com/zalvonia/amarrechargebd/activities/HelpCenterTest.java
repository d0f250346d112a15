package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static com.zalvonia.amarrechargebd.activities.ScreenSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterTest {

    private static final int[] FAQ_TITLES = {R.id.faqTitle1, R.id.faq_question, R.id.faq_question1,
            R.id.faq_question2, R.id.faq_question3, R.id.faq_question5, R.id.faq_question6, R.id.faq_question7};

    /** The highlighted words of the FAQ titles, each as "title: word". */
    private static List<String> highlighted(HelpCenter screen) {
        List<String> found = new ArrayList<>();
        for (int id : FAQ_TITLES) {
            CharSequence text = ((TextView) screen.findViewById(id)).getText();
            if (!(text instanceof Spanned spanned)) continue;
            for (BackgroundColorSpan span : spanned.getSpans(0, text.length(), BackgroundColorSpan.class)) {
                assertEquals(Color.YELLOW, span.getBackgroundColor());
                found.add(text + ": " + text.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)));
            }
        }
        return found;
    }

    @Test
    public void searchMarksTheFirstFaqWithTheWholeWord() {
        freshServer();
        HelpCenter screen = fromMenu(signIn(), "Help Center", HelpCenter.class);

        type(screen, R.id.etSearch, "BILL");
        assertEquals(List.of("How do I pay a bill?: bill"), highlighted(screen));

        // under three letters the search waits, and the mark stays
        type(screen, R.id.etSearch, "fa");
        assertEquals(List.of("How do I pay a bill?: bill"), highlighted(screen));

        // no match clears every mark
        type(screen, R.id.etSearch, "refund");
        assertEquals(List.of(), highlighted(screen));

        // only whole words count: "charge" inside "recharge" is no match
        type(screen, R.id.etSearch, "charge");
        assertEquals(List.of(), highlighted(screen));

        // of several matching entries only the first is marked
        type(screen, R.id.etSearch, "how");
        assertEquals(List.of("How do I recharge a mobile number?: How"), highlighted(screen));
    }

    @Test
    public void faqsCardAndSearchScrollThePage() {
        freshServer();
        HelpCenter screen = fromMenu(signIn(), "Help Center", HelpCenter.class);
        NestedScrollView page = screen.findViewById(R.id.scrollView);
        assertEquals(0, page.getScrollY());
        // an answer opens under its question on the first tap
        assertEquals(View.GONE, screen.findViewById(R.id.faq_answer).getVisibility());
        click(screen, R.id.questions);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.faq_answer).getVisibility());

        click(screen, R.id.cardFAQs);
        advance(1000);
        page.computeScroll(); // the smooth scroll's last step, which drawing would take
        assertTrue(page.getScrollY() > 0);

        type(screen, R.id.etSearch, "ticket");
        advance(1000);
        page.computeScroll(); // the smooth scroll's last step, which drawing would take
        TextView match = screen.findViewById(R.id.faq_question7);
        Rect where = new Rect();
        page.offsetDescendantRectToMyCoords(match, where);
        assertTrue(where.top > page.getScrollY() && where.top < page.getScrollY() + page.getHeight());
    }
}
