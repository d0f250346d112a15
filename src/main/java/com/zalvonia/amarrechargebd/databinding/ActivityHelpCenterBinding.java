/*
 * Binds the views of the help-center layout to typed fields, so callers need no `findViewById`
 * calls. `inflate` builds the layout from `R.layout.activity_help_center` and passes its root to
 * `bind`. `bind` looks up every required child by id and passes them all to the private
 * constructor, which stores them in final fields. If any id is absent, no binding is returned and
 * a `NullPointerException` names the first missing id. After a successful bind, every public field
 * refers to a live view inside the tree returned by `getRoot`.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.R;

/**
 * Holds one final reference per bound view. The only way to get an instance is through `bind`,
 * directly or via `inflate`, so no field can be null once an instance exists.
 */
public final class ActivityHelpCenterBinding implements ViewBinding {
    /**
     * The layout's top-level view. It is kept private and exposed through `getRoot`; the public
     * field `main` points to the same object.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * This field and the other public view fields are assigned once in the constructor and never
     * reassigned. Callers may change the views' state, but the binding always points at the same
     * views.
     */
    @NonNull
    public final FloatingActionButton btnOpenTicket;

    @NonNull
    public final MaterialCardView cardContact;

    @NonNull
    public final MaterialCardView cardFAQs;

    /**
     * `cardFaq`, `faqAnswer`, `faqArrow`, `faqQuestion` and `faqQuestionLayout` form parallel
     * sets. Each set uses the same suffixes: none, 1, 2, 3, 5, 6 and 7, so each has seven members.
     * Views with the same suffix are looked up and stored in the same order in every set.
     */
    @NonNull
    public final CardView cardFaq;

    @NonNull
    public final CardView cardFaq1;

    @NonNull
    public final CardView cardFaq2;

    @NonNull
    public final CardView cardFaq3;

    /**
     * There is no `cardFaq4` or matching field with suffix 4 in any of the parallel sets. Code
     * that loops over suffixes must skip 4, or it will reference a field that does not exist.
     */
    @NonNull
    public final CardView cardFaq5;

    @NonNull
    public final CardView cardFaq6;

    @NonNull
    public final CardView cardFaq7;

    @NonNull
    public final MaterialCardView cardReport;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextInputEditText etSearch;

    @NonNull
    public final TextView faqAnswer;

    @NonNull
    public final TextView faqAnswer1;

    @NonNull
    public final TextView faqAnswer2;

    @NonNull
    public final TextView faqAnswer3;

    @NonNull
    public final TextView faqAnswer5;

    @NonNull
    public final TextView faqAnswer6;

    @NonNull
    public final TextView faqAnswer7;

    @NonNull
    public final ImageView faqArrow;

    @NonNull
    public final ImageView faqArrow1;

    @NonNull
    public final ImageView faqArrow2;

    @NonNull
    public final ImageView faqArrow3;

    @NonNull
    public final ImageView faqArrow5;

    @NonNull
    public final ImageView faqArrow6;

    @NonNull
    public final ImageView faqArrow7;

    /**
     * `faqBody1`, `faqTitle1` and `itemFAQ1` stand apart from the parallel sets. `itemFAQ1` is a
     * `MaterialCardView`, while the `cardFaq` series are plain `CardView`s.
     */
    @NonNull
    public final TextView faqBody1;

    @NonNull
    public final TextView faqQuestion;

    @NonNull
    public final TextView faqQuestion1;

    @NonNull
    public final TextView faqQuestion2;

    @NonNull
    public final TextView faqQuestion3;

    @NonNull
    public final TextView faqQuestion5;

    @NonNull
    public final TextView faqQuestion6;

    @NonNull
    public final TextView faqQuestion7;

    @NonNull
    public final LinearLayout faqQuestionLayout;

    @NonNull
    public final LinearLayout faqQuestionLayout1;

    @NonNull
    public final LinearLayout faqQuestionLayout2;

    @NonNull
    public final LinearLayout faqQuestionLayout3;

    @NonNull
    public final LinearLayout faqQuestionLayout5;

    @NonNull
    public final LinearLayout faqQuestionLayout6;

    @NonNull
    public final LinearLayout faqQuestionLayout7;

    @NonNull
    public final TextView faqTitle1;

    @NonNull
    public final MaterialCardView itemFAQ1;

    /**
     * This is the same object as `rootView`. It is filled by casting the root inside `bind`, not
     * by an id lookup.
     */
    @NonNull
    public final CoordinatorLayout main;

    /**
     * The field name, including its spelling, follows the layout id `materialToolbarHelpSenter`.
     * Renaming it requires changing the layout id as well.
     */
    @NonNull
    public final MaterialToolbar materialToolbarHelpSenter;

    @NonNull
    public final LinearLayout questions;

    @NonNull
    public final LinearLayout quickActionsRow;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextInputLayout tilSearch;

    @NonNull
    public final TextView tvAllFaqs;

    @NonNull
    public final TextView tvFeaturedTitle;

    /**
     * Private, so instances come only from `bind`, which has already checked every argument for
     * null. Many parameters share a type, so the compiler cannot catch two arguments swapped in
     * the call from `bind`.
     */
    private ActivityHelpCenterBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton btnOpenTicket,
            @NonNull MaterialCardView cardContact, @NonNull MaterialCardView cardFAQs,
            @NonNull CardView cardFaq, @NonNull CardView cardFaq1, @NonNull CardView cardFaq2,
            @NonNull CardView cardFaq3, @NonNull CardView cardFaq5, @NonNull CardView cardFaq6,
            @NonNull CardView cardFaq7, @NonNull MaterialCardView cardReport,
            @NonNull LinearLayout contentContainer, @NonNull TextInputEditText etSearch,
            @NonNull TextView faqAnswer, @NonNull TextView faqAnswer1,
            @NonNull TextView faqAnswer2, @NonNull TextView faqAnswer3,
            @NonNull TextView faqAnswer5, @NonNull TextView faqAnswer6,
            @NonNull TextView faqAnswer7, @NonNull ImageView faqArrow,
            @NonNull ImageView faqArrow1, @NonNull ImageView faqArrow2,
            @NonNull ImageView faqArrow3, @NonNull ImageView faqArrow5,
            @NonNull ImageView faqArrow6, @NonNull ImageView faqArrow7,
            @NonNull TextView faqBody1, @NonNull TextView faqQuestion,
            @NonNull TextView faqQuestion1, @NonNull TextView faqQuestion2,
            @NonNull TextView faqQuestion3, @NonNull TextView faqQuestion5,
            @NonNull TextView faqQuestion6, @NonNull TextView faqQuestion7,
            @NonNull LinearLayout faqQuestionLayout, @NonNull LinearLayout faqQuestionLayout1,
            @NonNull LinearLayout faqQuestionLayout2, @NonNull LinearLayout faqQuestionLayout3,
            @NonNull LinearLayout faqQuestionLayout5, @NonNull LinearLayout faqQuestionLayout6,
            @NonNull LinearLayout faqQuestionLayout7, @NonNull TextView faqTitle1,
            @NonNull MaterialCardView itemFAQ1, @NonNull CoordinatorLayout main,
            @NonNull MaterialToolbar materialToolbarHelpSenter,
            @NonNull LinearLayout questions, @NonNull LinearLayout quickActionsRow,
            @NonNull NestedScrollView scrollView, @NonNull TextInputLayout tilSearch,
            @NonNull TextView tvAllFaqs, @NonNull TextView tvFeaturedTitle) {
        // Plain field stores. Each stored view must match its parameter name, because callers
        // reach views only through these fields.
        this.rootView = rootView;
        this.btnOpenTicket = btnOpenTicket;
        this.cardContact = cardContact;
        this.cardFAQs = cardFAQs;
        this.cardFaq = cardFaq;
        this.cardFaq1 = cardFaq1;
        this.cardFaq2 = cardFaq2;
        this.cardFaq3 = cardFaq3;
        this.cardFaq5 = cardFaq5;
        this.cardFaq6 = cardFaq6;
        this.cardFaq7 = cardFaq7;
        this.cardReport = cardReport;
        this.contentContainer = contentContainer;
        this.etSearch = etSearch;
        this.faqAnswer = faqAnswer;
        this.faqAnswer1 = faqAnswer1;
        this.faqAnswer2 = faqAnswer2;
        this.faqAnswer3 = faqAnswer3;
        this.faqAnswer5 = faqAnswer5;
        this.faqAnswer6 = faqAnswer6;
        this.faqAnswer7 = faqAnswer7;
        this.faqArrow = faqArrow;
        this.faqArrow1 = faqArrow1;
        this.faqArrow2 = faqArrow2;
        this.faqArrow3 = faqArrow3;
        this.faqArrow5 = faqArrow5;
        this.faqArrow6 = faqArrow6;
        this.faqArrow7 = faqArrow7;
        this.faqBody1 = faqBody1;
        this.faqQuestion = faqQuestion;
        this.faqQuestion1 = faqQuestion1;
        this.faqQuestion2 = faqQuestion2;
        this.faqQuestion3 = faqQuestion3;
        this.faqQuestion5 = faqQuestion5;
        this.faqQuestion6 = faqQuestion6;
        this.faqQuestion7 = faqQuestion7;
        this.faqQuestionLayout = faqQuestionLayout;
        this.faqQuestionLayout1 = faqQuestionLayout1;
        this.faqQuestionLayout2 = faqQuestionLayout2;
        this.faqQuestionLayout3 = faqQuestionLayout3;
        this.faqQuestionLayout5 = faqQuestionLayout5;
        this.faqQuestionLayout6 = faqQuestionLayout6;
        this.faqQuestionLayout7 = faqQuestionLayout7;
        this.faqTitle1 = faqTitle1;
        this.itemFAQ1 = itemFAQ1;
        this.main = main;
        this.materialToolbarHelpSenter = materialToolbarHelpSenter;
        this.questions = questions;
        this.quickActionsRow = quickActionsRow;
        this.scrollView = scrollView;
        this.tilSearch = tilSearch;
        this.tvAllFaqs = tvAllFaqs;
        this.tvFeaturedTitle = tvFeaturedTitle;
    }

    /**
     * Returns the view passed to `bind`, already cast to `CoordinatorLayout`. It is the same
     * object as `main`.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent. With no parent, the inflater has no container from which to build
     * `LayoutParams` for the root's `layout_` attributes.
     */
    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When `attachToParent` is true, `parent` must be non-null, because `addView` is called on it
     * directly.
     */
    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the call returns the layout's own root rather than
        // `parent`. `bind` needs that root, and `parent` is used only to build layout params.
        View root = inflater.inflate(R.layout.activity_help_center, parent, false);
        // Attaching after inflation keeps `root` pointing at the layout's top view. The binding
        // then still wraps that view, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every path through both `inflate` overloads ends in `bind`. A layout without one of the
        // required ids therefore throws here as well.
        return bind(root);
    }

    /**
     * Requires `rootView` to be a `CoordinatorLayout` containing a descendant for each id checked
     * below. It returns a fully filled binding or throws; it never returns null.
     */
    @NonNull
    public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing ends the lookup
        // and its id is reported in the exception below.
        int id;
        // Each `break missingId` jumps to the code after this block, with `id` still holding the
        // failing lookup. The success path returns from inside the block, so the lines after it
        // run only on failure.
        missingId: {
            // `id` is set before each lookup so that, on a break, it names the view that was not
            // found.
            id = R.id.btnOpenTicket;
            // `ViewBindings.findChildViewById` searches the views under `rootView`, and the result
            // is typed by the local variable. If a view with this id has a different class, the
            // failure is a `ClassCastException`, not a null.
            FloatingActionButton btnOpenTicket = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenTicket == null) {
                break missingId;
            }

            id = R.id.cardContact;
            MaterialCardView cardContact = ViewBindings.findChildViewById(rootView, id);
            if (cardContact == null) {
                break missingId;
            }

            id = R.id.cardFAQs;
            MaterialCardView cardFAQs = ViewBindings.findChildViewById(rootView, id);
            if (cardFAQs == null) {
                break missingId;
            }

            id = R.id.cardFaq;
            CardView cardFaq = ViewBindings.findChildViewById(rootView, id);
            if (cardFaq == null) {
                break missingId;
            }

            id = R.id.cardFaq1;
            CardView cardFaq1 = ViewBindings.findChildViewById(rootView, id);
            if (cardFaq1 == null) {
                break missingId;
            }

            // Example: if `cardFaq` and `cardFaq1` exist but `cardFaq2` does not, `id` equals
            // `R.id.cardFaq2` at the break. The ids after it are never checked, even if they are
            // also missing.
            id = R.id.cardFaq2;
            CardView cardFaq2 = ViewBindings.findChildViewById(rootView, id);
            if (cardFaq2 == null) {
                break missingId;
            }

            id = R.id.cardFaq3;
            CardView cardFaq3 = ViewBindings.findChildViewById(rootView, id);
            if (cardFaq3 == null) {
                break missingId;
            }

            id = R.id.cardFaq5;
            CardView cardFaq5 = ViewBindings.findChildViewById(rootView, id);
            if (cardFaq5 == null) {
                break missingId;
            }

            id = R.id.cardFaq6;
            CardView cardFaq6 = ViewBindings.findChildViewById(rootView, id);
            if (cardFaq6 == null) {
                break missingId;
            }

            id = R.id.cardFaq7;
            CardView cardFaq7 = ViewBindings.findChildViewById(rootView, id);
            if (cardFaq7 == null) {
                break missingId;
            }

            id = R.id.cardReport;
            MaterialCardView cardReport = ViewBindings.findChildViewById(rootView, id);
            if (cardReport == null) {
                break missingId;
            }

            // Lookups use layout ids, some in snake case like `content_container`, while fields
            // use camel case. Renaming an id in the layout changes the `R.id` constant used here.
            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.etSearch;
            TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            // The unsuffixed answer is checked first, then suffixes 1, 2, 3, 5, 6 and 7. The
            // arrow, question and question-layout sets below follow the same order.
            id = R.id.faq_answer;
            TextView faqAnswer = ViewBindings.findChildViewById(rootView, id);
            if (faqAnswer == null) {
                break missingId;
            }

            id = R.id.faq_answer1;
            TextView faqAnswer1 = ViewBindings.findChildViewById(rootView, id);
            if (faqAnswer1 == null) {
                break missingId;
            }

            id = R.id.faq_answer2;
            TextView faqAnswer2 = ViewBindings.findChildViewById(rootView, id);
            if (faqAnswer2 == null) {
                break missingId;
            }

            id = R.id.faq_answer3;
            TextView faqAnswer3 = ViewBindings.findChildViewById(rootView, id);
            if (faqAnswer3 == null) {
                break missingId;
            }

            id = R.id.faq_answer5;
            TextView faqAnswer5 = ViewBindings.findChildViewById(rootView, id);
            if (faqAnswer5 == null) {
                break missingId;
            }

            id = R.id.faq_answer6;
            TextView faqAnswer6 = ViewBindings.findChildViewById(rootView, id);
            if (faqAnswer6 == null) {
                break missingId;
            }

            id = R.id.faq_answer7;
            TextView faqAnswer7 = ViewBindings.findChildViewById(rootView, id);
            if (faqAnswer7 == null) {
                break missingId;
            }

            id = R.id.faq_arrow;
            ImageView faqArrow = ViewBindings.findChildViewById(rootView, id);
            if (faqArrow == null) {
                break missingId;
            }

            id = R.id.faq_arrow1;
            ImageView faqArrow1 = ViewBindings.findChildViewById(rootView, id);
            if (faqArrow1 == null) {
                break missingId;
            }

            id = R.id.faq_arrow2;
            ImageView faqArrow2 = ViewBindings.findChildViewById(rootView, id);
            if (faqArrow2 == null) {
                break missingId;
            }

            id = R.id.faq_arrow3;
            ImageView faqArrow3 = ViewBindings.findChildViewById(rootView, id);
            if (faqArrow3 == null) {
                break missingId;
            }

            id = R.id.faq_arrow5;
            ImageView faqArrow5 = ViewBindings.findChildViewById(rootView, id);
            if (faqArrow5 == null) {
                break missingId;
            }

            id = R.id.faq_arrow6;
            ImageView faqArrow6 = ViewBindings.findChildViewById(rootView, id);
            if (faqArrow6 == null) {
                break missingId;
            }

            id = R.id.faq_arrow7;
            ImageView faqArrow7 = ViewBindings.findChildViewById(rootView, id);
            if (faqArrow7 == null) {
                break missingId;
            }

            // `faqBody1` sits between the arrow and question sets in the lookup order. Moving it
            // changes which id is reported when several views are missing.
            id = R.id.faqBody1;
            TextView faqBody1 = ViewBindings.findChildViewById(rootView, id);
            if (faqBody1 == null) {
                break missingId;
            }

            id = R.id.faq_question;
            TextView faqQuestion = ViewBindings.findChildViewById(rootView, id);
            if (faqQuestion == null) {
                break missingId;
            }

            id = R.id.faq_question1;
            TextView faqQuestion1 = ViewBindings.findChildViewById(rootView, id);
            if (faqQuestion1 == null) {
                break missingId;
            }

            id = R.id.faq_question2;
            TextView faqQuestion2 = ViewBindings.findChildViewById(rootView, id);
            if (faqQuestion2 == null) {
                break missingId;
            }

            id = R.id.faq_question3;
            TextView faqQuestion3 = ViewBindings.findChildViewById(rootView, id);
            if (faqQuestion3 == null) {
                break missingId;
            }

            id = R.id.faq_question5;
            TextView faqQuestion5 = ViewBindings.findChildViewById(rootView, id);
            if (faqQuestion5 == null) {
                break missingId;
            }

            id = R.id.faq_question6;
            TextView faqQuestion6 = ViewBindings.findChildViewById(rootView, id);
            if (faqQuestion6 == null) {
                break missingId;
            }

            id = R.id.faq_question7;
            TextView faqQuestion7 = ViewBindings.findChildViewById(rootView, id);
            if (faqQuestion7 == null) {
                break missingId;
            }

            id = R.id.faq_question_layout;
            LinearLayout faqQuestionLayout = ViewBindings.findChildViewById(rootView, id);
            if (faqQuestionLayout == null) {
                break missingId;
            }

            id = R.id.faq_question_layout1;
            LinearLayout faqQuestionLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (faqQuestionLayout1 == null) {
                break missingId;
            }

            id = R.id.faq_question_layout2;
            LinearLayout faqQuestionLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (faqQuestionLayout2 == null) {
                break missingId;
            }

            id = R.id.faq_question_layout3;
            LinearLayout faqQuestionLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (faqQuestionLayout3 == null) {
                break missingId;
            }

            id = R.id.faq_question_layout5;
            LinearLayout faqQuestionLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (faqQuestionLayout5 == null) {
                break missingId;
            }

            id = R.id.faq_question_layout6;
            LinearLayout faqQuestionLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (faqQuestionLayout6 == null) {
                break missingId;
            }

            id = R.id.faq_question_layout7;
            LinearLayout faqQuestionLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (faqQuestionLayout7 == null) {
                break missingId;
            }

            // `faqTitle1` and `itemFAQ1` are checked last before the root cast. A missing one of
            // them is reported only if every earlier lookup succeeded.
            id = R.id.faqTitle1;
            TextView faqTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (faqTitle1 == null) {
                break missingId;
            }

            id = R.id.itemFAQ1;
            MaterialCardView itemFAQ1 = ViewBindings.findChildViewById(rootView, id);
            if (itemFAQ1 == null) {
                break missingId;
            }

            // No lookup or null check here. If `rootView` is not a `CoordinatorLayout`, this cast
            // throws `ClassCastException` before any later id is checked.
            CoordinatorLayout main = (CoordinatorLayout) rootView;

            // Lookups resume after the root cast, so the toolbar and the views after it are
            // checked only when the root has the right type.
            id = R.id.materialToolbarHelpSenter;
            MaterialToolbar materialToolbarHelpSenter = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbarHelpSenter == null) {
                break missingId;
            }

            id = R.id.questions;
            LinearLayout questions = ViewBindings.findChildViewById(rootView, id);
            if (questions == null) {
                break missingId;
            }

            id = R.id.quick_actions_row;
            LinearLayout quickActionsRow = ViewBindings.findChildViewById(rootView, id);
            if (quickActionsRow == null) {
                break missingId;
            }

            // `scrollView` is searched by id under `rootView`, like the other children. A view
            // reached only through the scroll view is still found, because the search is not
            // limited to direct children.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tilSearch;
            TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
            if (tilSearch == null) {
                break missingId;
            }

            id = R.id.tvAllFaqs;
            TextView tvAllFaqs = ViewBindings.findChildViewById(rootView, id);
            if (tvAllFaqs == null) {
                break missingId;
            }

            // This is the last required lookup. Reaching the return below means every id above
            // resolved to a non-null view.
            id = R.id.tvFeaturedTitle;
            TextView tvFeaturedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFeaturedTitle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Because many are
            // `TextView`, `ImageView` or `LinearLayout`, a misordered argument would compile but
            // bind the wrong view to a field.
            return new ActivityHelpCenterBinding((CoordinatorLayout) rootView, btnOpenTicket,
                    cardContact, cardFAQs, cardFaq, cardFaq1, cardFaq2, cardFaq3, cardFaq5,
                    cardFaq6, cardFaq7, cardReport, contentContainer, etSearch, faqAnswer,
                    faqAnswer1, faqAnswer2, faqAnswer3, faqAnswer5, faqAnswer6, faqAnswer7,
                    faqArrow, faqArrow1, faqArrow2, faqArrow3, faqArrow5, faqArrow6, faqArrow7,
                    faqBody1, faqQuestion, faqQuestion1, faqQuestion2, faqQuestion3, faqQuestion5,
                    faqQuestion6, faqQuestion7, faqQuestionLayout, faqQuestionLayout1,
                    faqQuestionLayout2, faqQuestionLayout3, faqQuestionLayout5, faqQuestionLayout6,
                    faqQuestionLayout7, faqTitle1, itemFAQ1, main, materialToolbarHelpSenter,
                    questions, quickActionsRow, scrollView, tilSearch, tvAllFaqs, tvFeaturedTitle);
        }
        // `getResourceName` turns the numeric id into its full resource name of the form
        // `package:id/entry`. In the earlier example, the message would end with `id/cardFaq2`.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is `NullPointerException`, so callers that want to handle a layout
        // mismatch must catch that type, not a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
