/*
 * Runs the help screen: expandable FAQ entries, cards that scroll the page, open a chat link or
 * start an email, a button that opens the ticket form, and a search box that scrolls to and
 * highlights the first FAQ text containing the typed word. Everything is wired once in onCreate,
 * and setupFaqToggle gives each numbered question row the same show/hide and arrow-rotation
 * behaviour. The search keeps no state of its own: the highlight exists only as a span in a
 * TextView's text, and resetting that text to a plain string removes it.
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HelpCenter extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);

        // Toolbar setup
        MaterialToolbar toolbar = findViewById(R.id.materialToolbarHelpSenter);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Initialize views
        LinearLayout faq_question = findViewById(R.id.questions);
        TextView faq_answer = findViewById(R.id.faq_answer);
        ImageView faq_arrow = findViewById(R.id.faq_arrow);

        FloatingActionButton btnOpenTicket = findViewById(R.id.btnOpenTicket);
        btnOpenTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpCenter.this, OpenUserTicket.class);
                startActivity(intent);
            }
        });

        // First FAQ toggle
        faq_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (faq_answer.getVisibility() == View.VISIBLE) {
                    faq_answer.setVisibility(View.GONE);
                    faq_arrow.animate().rotation(0).setDuration(200).start();
                } else {
                    faq_answer.setVisibility(View.VISIBLE);
                    faq_arrow.animate().rotation(180).setDuration(200).start();
                }
            }
        });

        // Set up other FAQs
        setupFaqToggle(
                findViewById(R.id.faq_question_layout1),
                findViewById(R.id.faq_answer1),
                findViewById(R.id.faq_arrow1)
        );

        setupFaqToggle(
                findViewById(R.id.faq_question_layout2),
                findViewById(R.id.faq_answer2),
                findViewById(R.id.faq_arrow2)
        );

        setupFaqToggle(
                findViewById(R.id.faq_question_layout3),
                findViewById(R.id.faq_answer3),
                findViewById(R.id.faq_arrow3)
        );

        setupFaqToggle(
                findViewById(R.id.faq_question_layout5),
                findViewById(R.id.faq_answer5),
                findViewById(R.id.faq_arrow5)
        );

        setupFaqToggle(
                findViewById(R.id.faq_question_layout6),
                findViewById(R.id.faq_answer6),
                findViewById(R.id.faq_arrow6)
        );

        setupFaqToggle(
                findViewById(R.id.faq_question_layout7),
                findViewById(R.id.faq_answer7),
                findViewById(R.id.faq_arrow7)
        );

        MaterialCardView cardFaqs = findViewById(R.id.cardFAQs);
        NestedScrollView scrollView = findViewById(R.id.scrollView);
        cardFaqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scroll view's single child holds the full content, so content height minus
                // viewport height is the furthest the page can scroll.
                View content = scrollView.getChildAt(0);
                int yPos = content.getHeight() - scrollView.getHeight();

                // smoothScrollBy moves relative to the current position. With 3000 px of content
                // and a 1000 px viewport, yPos is 2000, and the page moves down 1000 px from
                // wherever it is, clamped at the end of the scroll range.
                int middleY = (int)(yPos * 0.5); // scroll to 50%
                scrollView.smoothScrollBy(0, middleY);
            }
        });

        // WhatsApp contact
        MaterialCardView cardContact = findViewById(R.id.cardContact);
        cardContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Targets the chat app directly by package. If that app is not installed,
                // startActivity throws, and the catch opens a link to the same number with any app
                // that handles web links, such as a browser.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://wa.me/8801700000000"));
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/+8801700000000"));
                    startActivity(intent);
                }
            }
        });

        // Email report
        MaterialCardView cardReport = findViewById(R.id.cardReport);
        cardReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recipient, subject and opening body text are pre-filled through the standard
                // email extras. If starting the chooser throws ActivityNotFoundException, a short
                // toast is shown instead.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // Only email apps should handle this

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@example.com"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Report a Problem - Amar Recharge");
                intent.putExtra(Intent.EXTRA_TEXT, "Hello Team,\n\nI want to report the following issue:\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send Email"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "No email app installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

// Search functionality
        TextView faqTitle1 = findViewById(R.id.faqTitle1);
        TextView faqQuestion = findViewById(R.id.faq_question);
        TextView faqQuestion1 = findViewById(R.id.faq_question1);
        TextView faqQuestion2 = findViewById(R.id.faq_question2);
        TextView faqQuestion3 = findViewById(R.id.faq_question3);
        TextView faqQuestion5 = findViewById(R.id.faq_question5);
        TextView faqQuestion6 = findViewById(R.id.faq_question6);
        TextView faqQuestion7 = findViewById(R.id.faq_question7);
        TextInputEditText etSearch = findViewById(R.id.etSearch);
        // Order matters: the array is scanned front to back, and the first view whose text
        // contains the query wins.
        final TextView[] textViews = {
                faqTitle1, faqQuestion, faqQuestion1, faqQuestion2, faqQuestion3,
                faqQuestion5, faqQuestion6, faqQuestion7
        };

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Both the query and the texts are lowercased, so matching ignores case. Under 3
                // characters nothing happens at all, so an earlier highlight stays until a longer
                // query changes it.
                String query = s.toString().toLowerCase().trim();

                if (query.length() >= 3) {
                    boolean matched = false;
                    for (TextView tv : textViews) {
                        String text = tv.getText().toString().toLowerCase();

                        // Use regex to match whole word, query taken literally
                        String regex = ".*\\b" + Pattern.quote(query) + "\\b.*";

                        if (text.matches(regex)) {
                            matched = true;

                            // Scroll to matched TextView
                            scrollView.post(() -> {
                                Rect where = new Rect();
                                scrollView.offsetDescendantRectToMyCoords(tv, where);
                                int offset = where.top - (scrollView.getHeight() / 3);
                                scrollView.smoothScrollTo(0, offset < 0 ? 0 : offset);
                            });

                            // Highlight match
                            Matcher wordMatcher = Pattern.compile("\\b" + Pattern.quote(query) + "\\b").matcher(text);
                            // find() always succeeds here, because matches() has already shown
                            // that the same bounded word occurs. The start and end positions come
                            // from the lowercased copy and are applied to the original text.
                            wordMatcher.find();
                            int startIndex = wordMatcher.start();
                            int endIndex = wordMatcher.end();

                            SpannableString spannable = new SpannableString(tv.getText());
                            BackgroundColorSpan highlightSpan = new BackgroundColorSpan(Color.YELLOW);
                            spannable.setSpan(highlightSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            tv.setText(spannable);
                            // Only the first matching view is scrolled to and highlighted; later
                            // views are left as they are.
                            break; // First match only
                        }
                    }

                    // No view matched, so each text is replaced by its plain String form, which
                    // drops any highlight span.
                    if (!matched) {
                        // Reset all text if no match
                        for (TextView tv : textViews) {
                            tv.setText(tv.getText().toString());
                        }
                    }
                }
            }
        });

    }

    /**
     * A click on the row flips the answer between VISIBLE and GONE and turns the arrow over 200
     * ms, to 180 degrees when open and back to 0 when closed. The state is read from the answer's
     * visibility on each click, so no separate flag can fall out of step.
     */
    private void setupFaqToggle(LinearLayout questionLayout, TextView answerTextView, ImageView arrowImageView) {
        questionLayout.setOnClickListener(v -> {
            if (answerTextView.getVisibility() == View.VISIBLE) {
                answerTextView.setVisibility(View.GONE);
                arrowImageView.animate().rotation(0).setDuration(200).start();
            } else {
                answerTextView.setVisibility(View.VISIBLE);
                arrowImageView.animate().rotation(180).setDuration(200).start();
            }
        });
    }
}
