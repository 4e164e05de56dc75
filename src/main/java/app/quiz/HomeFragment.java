/*
 * Builds the home screen by inflating the home layout, checking that each expected child view is
 * present, and wrapping the kept views in a HomeBinding stored in binding. It then fills the
 * category list with up to 18 table names read from one database plus ten fixed entries. Next it
 * sets up the image slider and the scroll hint, shows one random question from a second database,
 * and attaches click listeners to the cards and texts. loadRandomQuestion reads binding, so
 * binding has to be assigned before it runs. Both database paths open their database through
 * DatabaseHolder and call closeAll when finished.
 */
package app.quiz;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.dallezo.hindigkquestions.R;

import java.util.ArrayList;
import java.util.Random;

import app.core.DatabaseHolder;
import app.core.HomeBinding;
import app.database.AppDatabaseHelper;
import menu.CategoryMenuHolder;
import com.denzcoskun.imageslider.models.SlideModel;
import androidx.viewbinding.ViewBindings;

/**
 * binding, tables and months are all reassigned each time onCreateView runs, so they always
 * describe the most recently created view.
 */
public class HomeFragment extends Fragment {

    /**
     * Stays null until every lookup in onCreateView has passed. loadRandomQuestion writes the
     * question text and the question card's click listener through it.
     */
    public HomeBinding binding;
    /**
     * A raw list of CalendarItem objects, with the table-derived entries first and the entries of
     * months appended after them. The adapter is given this same list object as its items, so
     * changing tables after onCreateView also changes what the adapter holds.
     */
    public ArrayList tables;
    /**
     * Holds the ten fixed CalendarItem entries built in onCreateView. The same objects are also
     * appended to tables, so both lists share them.
     */
    public ArrayList months;

    public Dialog dialog;
    public Dialog secondDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Fragment requires this super call. Leaving it out makes the framework throw
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Returns the view only after every lookup passes. Otherwise it never returns normally and
     * throws instead.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself. Attaching it here as well would give the view a parent twice, and the fragment
        // would fail when it is shown.
        View view = inflater.inflate(R.layout.home, container, false);

        // No assignment comes before the first lookup, so id starts at that lookup's ID. A missing
        // back button is therefore still the view the final exception reports.
        int id = R.id.back_button;
        // Each step below sets id before its lookup. When a lookup returns null, the exception at
        // the end therefore names exactly that missing view. Every listed view must be present,
        // even the ones that are only checked and not kept in the binding. A kept view must also
        // match its layout widget type, because a mismatch throws ClassCastException instead of
        // the missing-view error.
        if (ViewBindings.findChildViewById(view, R.id.back_button) != null) {
            id = R.id.category_scroll_hint;
            ImageView scrollHint = ViewBindings.findChildViewById(view, R.id.category_scroll_hint);
            if (scrollHint != null) {
                id = R.id.category_scroll_right_button;
                ImageView scrollRightButton = ViewBindings.findChildViewById(view, R.id.category_scroll_right_button);
                if (scrollRightButton != null) {
                    id = R.id.category_text;
                    if (ViewBindings.findChildViewById(view, R.id.category_text) != null) {
                        id = R.id.category_with_lock_1;
                        LinearLayout artCard = ViewBindings.findChildViewById(view, R.id.category_with_lock_1);
                        if (artCard != null) {
                            id = R.id.category_with_lock_10;
                            LinearLayout computerCard = ViewBindings.findChildViewById(view, R.id.category_with_lock_10);
                            if (computerCard != null) {
                                id = R.id.category_with_lock_active_title_1;
                                if (ViewBindings.findChildViewById(view, R.id.category_with_lock_active_title_1) != null) {
                                    id = R.id.category_with_lock_active_title_10;
                                    if (ViewBindings.findChildViewById(view, R.id.category_with_lock_active_title_10) != null) {
                                        id = R.id.category_with_lock_10_1;
                                        LinearLayout politicsCard = ViewBindings.findChildViewById(view, R.id.category_with_lock_10_1);
                                        if (politicsCard != null) {
                                            id = R.id.category_with_lock_active_title_worldCard;
                                            if (ViewBindings.findChildViewById(view, R.id.category_with_lock_active_title_worldCard) != null) {
                                                id = R.id.category_with_lock_active_title_welfarecards;
                                                if (ViewBindings.findChildViewById(view, R.id.category_with_lock_active_title_welfarecards) != null) {
                                                    id = R.id.category_with_lock_10_3;
                                                    LinearLayout ecoCard = ViewBindings.findChildViewById(view, R.id.category_with_lock_10_3);
                                                    if (ecoCard != null) {
                                                        id = R.id.category_with_lock_active_title_indicard;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_active_title_indicard) != null) {
                                                        id = R.id.category_with_lock_active_title_scicard;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_active_title_scicard) != null) {
                                                        id = R.id.category_with_lock_8;
                                                        LinearLayout geographyCard = ViewBindings.findChildViewById(view, R.id.category_with_lock_8);
                                                        if (geographyCard != null) {
                                                        id = R.id.category_with_lock_active_title_sportscard;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_active_title_sportscard) != null) {
                                                        id = R.id.category_with_lock_gkhabbcards;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_gkhabbcards) != null) {
                                                        id = R.id.category_with_lock_12;
                                                        LinearLayout worldCard = ViewBindings.findChildViewById(view, R.id.category_with_lock_12);
                                                        if (worldCard != null) {
                                                        id = R.id.category_with_lock_2;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_2) != null) {
                                                        id = R.id.category_with_lock_9;
                                                        LinearLayout hindiCard = ViewBindings.findChildViewById(view, R.id.category_with_lock_9);
                                                        if (hindiCard != null) {
                                                        id = R.id.category_with_lock_active_title_9;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_active_title_9) != null) {
                                                        id = R.id.category_with_lock_6;
                                                        LinearLayout historyCard = ViewBindings.findChildViewById(view, R.id.category_with_lock_6);
                                                        if (historyCard != null) {
                                                        id = R.id.category_with_lock_7;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_7) != null) {
                                                        id = R.id.category_with_lock_active_title_7;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_active_title_7) != null) {
                                                        id = R.id.category_with_lock_3;
                                                        LinearLayout indiaCard = ViewBindings.findChildViewById(view, R.id.category_with_lock_3);
                                                        if (indiaCard != null) {
                                                        id = R.id.category_with_lock_8_3;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_8_3) != null) {
                                                        id = R.id.category_with_lock_6_1;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_6_1) != null) {
                                                        id = R.id.category_with_lock_active_title_5;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_active_title_5) != null) {
                                                        id = R.id.category_with_lock_8_2;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_8_2) != null) {
                                                        id = R.id.category_with_lock_5;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_5) != null) {
                                                        id = R.id.category_with_lock_13;
                                                        LinearLayout scienceCard = ViewBindings.findChildViewById(view, R.id.category_with_lock_13);
                                                        if (scienceCard != null) {
                                                        id = R.id.category_with_lock_active_title_11;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_active_title_11) != null) {
                                                        id = R.id.category_with_lock_11;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_11) != null) {
                                                        id = R.id.category_with_lock_13_2;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_13_2) != null) {
                                                        id = R.id.category_with_lock_13_3;
                                                        if (ViewBindings.findChildViewById(view, R.id.category_with_lock_13_3) != null) {
                                                        id = R.id.category_with_lock_15;
                                                        LinearLayout sportsCard = ViewBindings.findChildViewById(view, R.id.category_with_lock_15);
                                                        if (sportsCard != null) {
                                                        id = R.id.lock1;
                                                        // lock1, lock10 and lock2 to lock5 are only checked
                                                        // here. None of them is passed to the binding.
                                                        if (ViewBindings.findChildViewById(view, R.id.lock1) != null) {
                                                        id = R.id.lock10;
                                                        if (ViewBindings.findChildViewById(view, R.id.lock10) != null) {
                                                        id = R.id.lock2;
                                                        if (ViewBindings.findChildViewById(view, R.id.lock2) != null) {
                                                        id = R.id.lock3;
                                                        if (ViewBindings.findChildViewById(view, R.id.lock3) != null) {
                                                        id = R.id.lock4;
                                                        if (ViewBindings.findChildViewById(view, R.id.lock4) != null) {
                                                        id = R.id.lock5;
                                                        if (ViewBindings.findChildViewById(view, R.id.lock5) != null) {
                                                        // The root itself must be a NestedScrollView. The
                                                        // cast sits in the middle of the chain, so a root of
                                                        // another type throws ClassCastException here,
                                                        // before the remaining lookups run, instead of
                                                        // producing the missing-view message.
                                                        NestedScrollView scrollRoot = (NestedScrollView) view;
                                                        id = R.id.option_no_one_image_view;
                                                        // From here, the option_no views, the quiz image
                                                        // views, the toggle_wrap_active_category views and
                                                        // the yellow cards are presence checks only. Only
                                                        // lookups assigned to a local variable feed the
                                                        // binding.
                                                        if (ViewBindings.findChildViewById(view, R.id.option_no_one_image_view) != null) {
                                                        id = R.id.option_no_one_text;
                                                        if (ViewBindings.findChildViewById(view, R.id.option_no_one_text) != null) {
                                                        id = R.id.option_no_one_text_view;
                                                        if (ViewBindings.findChildViewById(view, R.id.option_no_one_text_view) != null) {
                                                        id = R.id.option_no_text1;
                                                        if (ViewBindings.findChildViewById(view, R.id.option_no_text1) != null) {
                                                        id = R.id.option_no_text2;
                                                        if (ViewBindings.findChildViewById(view, R.id.option_no_text2) != null) {
                                                        id = R.id.option_no_text3;
                                                        if (ViewBindings.findChildViewById(view, R.id.option_no_text3) != null) {
                                                        id = R.id.question_card;
                                                        TextView questionCard = ViewBindings.findChildViewById(view, R.id.question_card);
                                                        if (questionCard != null) {
                                                        id = R.id.question_text;
                                                        TextView questionText = ViewBindings.findChildViewById(view, R.id.question_text);
                                                        if (questionText != null) {
                                                        id = R.id.quiz_heading;
                                                        if (ViewBindings.findChildViewById(view, R.id.quiz_heading) != null) {
                                                        id = R.id.quiz_image_view;
                                                        if (ViewBindings.findChildViewById(view, R.id.quiz_image_view) != null) {
                                                        id = R.id.quiz_image_view_1;
                                                        if (ViewBindings.findChildViewById(view, R.id.quiz_image_view_1) != null) {
                                                        id = R.id.quiz_image_view_2;
                                                        if (ViewBindings.findChildViewById(view, R.id.quiz_image_view_2) != null) {
                                                        id = R.id.quiz_image_view_3;
                                                        if (ViewBindings.findChildViewById(view, R.id.quiz_image_view_3) != null) {
                                                        id = R.id.quiz_image_view_4;
                                                        if (ViewBindings.findChildViewById(view, R.id.quiz_image_view_4) != null) {
                                                        id = R.id.slider;
                                                        ImageSlider slider = ViewBindings.findChildViewById(view, R.id.slider);
                                                        if (slider != null) {
                                                        id = R.id.social_wrapper_main_include_1;
                                                        if (ViewBindings.findChildViewById(view, R.id.social_wrapper_main_include_1) != null) {
                                                        id = R.id.speech_text;
                                                        if (ViewBindings.findChildViewById(view, R.id.speech_text) != null) {
                                                        id = R.id.text_home;
                                                        TextView headingText = ViewBindings.findChildViewById(view, R.id.text_home);
                                                        if (headingText != null) {
                                                        id = R.id.textView17;
                                                        TextView openCategoryText = ViewBindings.findChildViewById(view, R.id.textView17);
                                                        if (openCategoryText != null) {
                                                        id = R.id.testo;
                                                        RecyclerView categoryList = ViewBindings.findChildViewById(view, R.id.testo);
                                                        if (categoryList != null) {
                                                        id = R.id.toggle_animation_button;
                                                        ImageView rotateButton = ViewBindings.findChildViewById(view, R.id.toggle_animation_button);
                                                        if (rotateButton != null) {
                                                        id = R.id.toggle_animation_button1;
                                                        if (ViewBindings.findChildViewById(view, R.id.toggle_animation_button1) != null) {
                                                        id = R.id.toggle_animation_button2;
                                                        if (ViewBindings.findChildViewById(view, R.id.toggle_animation_button2) != null) {
                                                        id = R.id.toggle_wrap_3;
                                                        HorizontalScrollView categoryScroll = ViewBindings.findChildViewById(view, R.id.toggle_wrap_3);
                                                        if (categoryScroll != null) {
                                                        id = R.id.toggle_wrap_active_category_1;
                                                        if (ViewBindings.findChildViewById(view, R.id.toggle_wrap_active_category_1) != null) {
                                                        id = R.id.toggle_wrap_active_category_2;
                                                        if (ViewBindings.findChildViewById(view, R.id.toggle_wrap_active_category_2) != null) {
                                                        id = R.id.toggle_wrap_active_category_3;
                                                        if (ViewBindings.findChildViewById(view, R.id.toggle_wrap_active_category_3) != null) {
                                                        id = R.id.toggle_wrap_active_category_4;
                                                        if (ViewBindings.findChildViewById(view, R.id.toggle_wrap_active_category_4) != null) {
                                                        id = R.id.toggle_wrap_active_category_5;
                                                        if (ViewBindings.findChildViewById(view, R.id.toggle_wrap_active_category_5) != null) {
                                                        id = R.id.toggle_wrap_active_category_6;
                                                        if (ViewBindings.findChildViewById(view, R.id.toggle_wrap_active_category_6) != null) {
                                                        id = R.id.yellow_card;
                                                        if (ViewBindings.findChildViewById(view, R.id.yellow_card) != null) {
                                                        id = R.id.yellow_card1;
                                                        if (ViewBindings.findChildViewById(view, R.id.yellow_card1) != null) {
                                                        id = R.id.yellow_card2;
                                                        if (ViewBindings.findChildViewById(view, R.id.yellow_card2) != null) {
                                                        // The eight onliner_card views that follow are each
                                                        // kept as a LinearLayout. A view of another type
                                                        // under one of these IDs fails the assignment.
                                                        id = R.id.onliner_card_10;
                                                        LinearLayout compOneLinerCard = ViewBindings.findChildViewById(view, R.id.onliner_card_10);
                                                        if (compOneLinerCard != null) {
                                                        id = R.id.onliner_card_11;
                                                        LinearLayout consOneLinerCard = ViewBindings.findChildViewById(view, R.id.onliner_card_11);
                                                        if (consOneLinerCard != null) {
                                                        id = R.id.onliner_card_12;
                                                        LinearLayout ecoOneLinerCard = ViewBindings.findChildViewById(view, R.id.onliner_card_12);
                                                        if (ecoOneLinerCard != null) {
                                                        id = R.id.onliner_card_13;
                                                        LinearLayout geoOneLinerCard = ViewBindings.findChildViewById(view, R.id.onliner_card_13);
                                                        if (geoOneLinerCard != null) {
                                                        id = R.id.onliner_card_14;
                                                        LinearLayout historyOneLinerCard = ViewBindings.findChildViewById(view, R.id.onliner_card_14);
                                                        if (historyOneLinerCard != null) {
                                                        id = R.id.onliner_card_15;
                                                        LinearLayout intUnionOneLinerCard = ViewBindings.findChildViewById(view, R.id.onliner_card_15);
                                                        if (intUnionOneLinerCard != null) {
                                                        id = R.id.onliner_card_16;
                                                        LinearLayout sciOneLinerCard = ViewBindings.findChildViewById(view, R.id.onliner_card_16);
                                                        if (sciOneLinerCard != null) {
                                                        id = R.id.onliner_card_17;
                                                        LinearLayout sportsOneLinerCard = ViewBindings.findChildViewById(view, R.id.onliner_card_17);
                                                        if (sportsOneLinerCard != null) {
                                                        id = R.id.one_liner_text;
                                                        TextView oneLinerText = ViewBindings.findChildViewById(view, R.id.one_liner_text);
                                                        if (oneLinerText != null) {
                                                        id = R.id.maths_text;
                                                        TextView mathsText = ViewBindings.findChildViewById(view, R.id.maths_text);
                                                        if (mathsText != null) {
                                                        id = R.id.text_view_gkapp;
                                                        TextView openGkAppText = ViewBindings.findChildViewById(view, R.id.text_view_gkapp);
                                                        if (openGkAppText != null) {
                                                        id = R.id.random_quiz_text;
                                                        TextView randomQuizText = ViewBindings.findChildViewById(view, R.id.random_quiz_text);
                                                        if (randomQuizText != null) {
                                                        id = R.id.aptitude_text;
                                                        TextView aptitudeText = ViewBindings.findChildViewById(view, R.id.aptitude_text);
                                                        // This is the last lookup. Only when all of them
                                                        // pass does the code below run, so everything after
                                                        // it can rely on binding being complete.
                                                        if (aptitudeText != null) {
                // The 35 arguments are positional, beginning with the cast root. Adding, removing
                // or reordering a kept view means changing this call and the HomeBinding
                // constructor together.
                binding = new HomeBinding(scrollRoot, scrollHint, scrollRightButton, artCard, computerCard,
                        politicsCard, ecoCard, geographyCard, worldCard,
                        hindiCard, historyCard, indiaCard, scienceCard,
                        sportsCard, questionCard, questionText, slider,
                        headingText, openCategoryText, categoryList,
                        rotateButton, categoryScroll,
                        compOneLinerCard, consOneLinerCard, ecoOneLinerCard, geoOneLinerCard,
                        historyOneLinerCard, intUnionOneLinerCard, sciOneLinerCard, sportsOneLinerCard,
                        oneLinerText, mathsText, openGkAppText, randomQuizText, aptitudeText);

                // Ten fixed entries, each built from a display label and a two-digit code string.
                // They keep this order and are later placed after every table-derived entry in
                // tables.
                ArrayList monthWiseData = new ArrayList<>();
                monthWiseData.add(new CalendarItem("Aug'22", "08"));
                monthWiseData.add(new CalendarItem("Jul'22", "07"));
                monthWiseData.add(new CalendarItem("Jun'22", "06"));
                monthWiseData.add(new CalendarItem("May'22", "05"));
                monthWiseData.add(new CalendarItem("Apr'22", "04"));
                monthWiseData.add(new CalendarItem("Mar'22", "03"));
                monthWiseData.add(new CalendarItem("Feb'22", "02"));
                monthWiseData.add(new CalendarItem("Jan'22", "01"));
                monthWiseData.add(new CalendarItem("Dec'21", "12"));
                monthWiseData.add(new CalendarItem("Nov'21", "11"));
                months = monthWiseData;

                DatabaseHolder database = DatabaseHolder.getInstance(this.getContext());
                // The database is reopened on every view creation and stored in the holder's
                // field. It is paired with the closeAll call below, which runs once the
                // list is built.
                database.cAffairsDatabase = ((AppDatabaseHelper) database.cAffairsDb).getWritableDatabase();

                // Collects one CalendarItem per table name read below. If the query returns no
                // rows, this list stays empty and tables ends up holding only the fixed entries.
                ArrayList allCategoriesItems = new ArrayList<>();

                // sqlite_master lists every schema object. Keeping type 'table' and excluding the
                // bookkeeping tables that SQLite and Android create leaves only content tables.
                // ORDER BY name DESC sorts the names as text, largest first, and LIMIT 18 keeps at
                // most 18 of them.
                String query = "SELECT name FROM sqlite_master WHERE type='table' AND name NOT IN ('sqlite_sequence', 'android_metadata') ORDER BY name DESC LIMIT 18";

                // The SQL text is fixed, so no arguments are bound.
                Cursor cursor = ((SQLiteDatabase) database.cAffairsDatabase).rawQuery(query, null);
                // moveToFirst returns false on an empty result, which skips the do-while entirely.
                // Otherwise the loop handles the current row and then advances with moveToNext
                // until it passes the last row.
                if (cursor.moveToFirst()) {
                    do {
                        CalendarItem calendarItem = new CalendarItem();
                        // date keeps the whole table name. title and code are cut from fixed
                        // character positions, so every returned name must be at least 8
                        // characters long, or substring throws StringIndexOutOfBoundsException,
                        // which nothing in this method catches.
                        calendarItem.date = cursor.getString(cursor.getColumnIndex("name"));
                        // title joins characters 5 to 7 of the name, an apostrophe, and characters
                        // 1 and 2. For a table named abcdefgh, substring(5,8) is fgh and
                        // substring(1,3) is bc, which gives fgh'bc.
                        calendarItem.title = cursor.getString(cursor.getColumnIndex("name")).substring(5,8) + "'" + cursor.getString(cursor.getColumnIndex("name")).substring(1,3);
                        // code is characters 3 and 4 of the name. For abcdefgh that is de.
                        calendarItem.code = cursor.getString(cursor.getColumnIndex("name")).substring(3,5);
                        allCategoriesItems.add(calendarItem);
                    } while (cursor.moveToNext());
                }
                // The cursor is released before the list reaches the adapter. The CalendarItem
                // fields already hold the strings read from it.
                cursor.close();
                tables = allCategoriesItems;

                // Appending after the query puts the fixed entries behind the table-derived ones.
                // With 18 tables found, tables holds 28 items, and the first 18 come from the
                // database.
                tables.addAll(months);

                // QuizAdapter is configured through its public fields. Both are assigned before
                // setAdapter, so the list is attached with its context and data already in place.
                QuizAdapter quizAdapter = new QuizAdapter(1);
                quizAdapter.context = this.getContext();
                quizAdapter.items = tables;
                // Once setAdapter runs, tables is the data the RecyclerView shows.
                binding.categoryList.setAdapter(quizAdapter);
                // closeAll runs after the adapter is attached. The adapter's items are plain
                // CalendarItem objects, so they stay usable after the database is closed.
                database.closeAll();

                // The list order is the slide order. Each android.resource URI names a drawable
                // inside the app's own package.
                ArrayList<SlideModel> slideImageList = new ArrayList<>();
                slideImageList.add(new SlideModel("android.resource://com.dallezo.hindigkquestions/drawable/app_offers_slide3"));
                slideImageList.add(new SlideModel("android.resource://com.dallezo.hindigkquestions/drawable/app_offers_slide1"));
                slideImageList.add(new SlideModel("android.resource://com.dallezo.hindigkquestions/drawable/app_offers_slide4"));
                slideImageList.add(new SlideModel("android.resource://com.dallezo.hindigkquestions/drawable/app_offers_slide2"));
                binding.slider.setImageList(slideImageList);
                binding.slider.setItemClickListener(new CategoryMenuHolder(this, 5));

                binding.categoryList.addOnScrollListener(new ScrollCallbackAdapter(this, 0));

                binding.scrollRightButton.setOnClickListener(new ScrollRightListener(this));

                // Show the scroll hint only while the category row is at its start
                if (binding.categoryScroll.getScrollX() == 0) {
                    binding.scrollHint.setVisibility(View.VISIBLE);
                } else {
                    binding.scrollHint.setVisibility(View.GONE);
                }

                binding.scrollHint.setOnClickListener(new OneLinerCategoryFragmentListener(this));

                // ViewTreeObserver calls an OnScrollChangedListener whenever something in the view
                // tree scrolls. ScrollVisibilityListener therefore runs for scrolls of
                // categoryScroll and of any other scrolling view in the tree, while the check
                // above only sets the state before the first scroll.
                binding.categoryScroll.getViewTreeObserver().addOnScrollChangedListener(new ScrollVisibilityListener(this));

                // This call must come after binding is assigned, because loadRandomQuestion writes
                // to binding.questionText and binding.questionCard. It opens and closes the home
                // database on its own, apart from the database closed above.
                loadRandomQuestion();

                // The eight one-liner cards each get their own listener class, and each listener
                // is constructed with this fragment.
                binding.compOneLinerCard.setOnClickListener(new CompOneLinerListener(this));
                binding.historyOneLinerCard.setOnClickListener(new HistoryOneLinerListener(this));
                binding.geoOneLinerCard.setOnClickListener(new GeoOneLinerListener(this));
                binding.sciOneLinerCard.setOnClickListener(new SciOneLinerClickListener(this));
                binding.ecoOneLinerCard.setOnClickListener(new EcoOneLinerClickListener(this));
                binding.sportsOneLinerCard.setOnClickListener(new SportsOneLinerClickListener(this));
                binding.intUnionOneLinerCard.setOnClickListener(new IntUnionOneLinerClickListener(this));
                binding.consOneLinerCard.setOnClickListener(new ConsOneLinerClickListener(this));

                // Seven category cards are wired here. politicsCard, indiaCard, worldCard and
                // hindiCard get their listeners further down.
                binding.computerCard.setOnClickListener(new ComputerCategoryListener(this));
                binding.historyCard.setOnClickListener(new HistoryCategoryListener(this));
                binding.geographyCard.setOnClickListener(new GeographyCategoryListener(this));
                binding.scienceCard.setOnClickListener(new ScienceCategoryListener(this));
                binding.ecoCard.setOnClickListener(new EcoCategoryClickListener(this));
                binding.sportsCard.setOnClickListener(new SportsCategoryClickListener(this));
                binding.artCard.setOnClickListener(new ArtCategoryClickListener(this));

                binding.politicsCard.setOnClickListener(new PoliticsQuizListener(this));
                binding.openGkAppText.setOnClickListener(new OpenGkAppListener(this));

                // Six text views, from oneLinerText to headingText, each get a separate listener
                // class built with this fragment.
                binding.oneLinerText.setOnClickListener(new RandomOneLinerListener(this));
                binding.mathsText.setOnClickListener(new MathsQuizListener(this));
                binding.aptitudeText.setOnClickListener(new AptitudeQuizListener(this));
                binding.randomQuizText.setOnClickListener(new RandomQuizListener(this));
                binding.openCategoryText.setOnClickListener(new OpenCategoryListener(this));
                binding.headingText.setOnClickListener(new OneLinerCategoryClickListener(this));

                binding.indiaCard.setOnClickListener(new IndiaOneLinerFragmentListener(this));

                binding.worldCard.setOnClickListener(new WorldCategoryListener(this));
                binding.hindiCard.setOnClickListener(new HindiCategoryListener(this));

                binding.rotateIcon.setOnClickListener(new RotateClickListener(this));

                // The fragment displays the view returned here. It is taken from the binding, and
                // every adapter and listener set above is already attached to views inside it.
                return binding.rootView;
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of id. For example, if the
        // slider view were missing, id would hold R.id.slider when its lookup failed, and the
        // message would end with the slider's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // Shows a random question from the home table on the question card
    public final void loadRandomQuestion() {
        // Every step, including opening the database, is inside the try. Any exception ends the
        // method with a long toast and is not rethrown.
        try {

            // Load a random question from the table
            DatabaseHolder database = DatabaseHolder.getInstance(getContext());
            // Opens the home database into the holder's homeDatabase field. closeAll at the end of
            // the try is its counterpart once the cursor is closed.
            database.homeDatabase = ((AppDatabaseHelper) database.homeDb).getWritableDatabase();

            // nextInt(1000) yields 0 to 999, so the index runs from 1 to 1000. A draw of 0 queries
            // ind = 1, and a draw of 999 queries ind = 1000. The value is bound to the placeholder
            // as a string.
            String[] args = {String.valueOf(new Random().nextInt(1000) + 1)};

            // If no row has that ind, the loop below never runs and the card keeps whatever text
            // and listener it had before. If several rows match, each overwrites the previous one,
            // so the last row wins.
            Cursor cursor = ((SQLiteDatabase) database.homeDatabase).rawQuery("SELECT * from home WHERE ind = ? ", args);

            // These defaults are only replaced inside the loop, and nothing outside the loop reads
            // them.
            String question = "";
            String answer = "";

            while (cursor.moveToNext()) {
                question = cursor.getString(cursor.getColumnIndex("question"));
                // Turns each two-character sequence of a backslash followed by n into a real line
                // break, so stored text a\nb shows as two lines. A null column value makes replace
                // throw, and the catch turns that into a toast.
                question = question.replace("\\n", "\n");
                answer = cursor.getString(cursor.getColumnIndex("answer"));
                answer = answer.replace("\\n", "\n");
                // Render question
                binding.questionText.setText(question);

                // Each row installs a new listener that captures that row's converted question and
                // answer, replacing any listener set for an earlier row.
                binding.questionCard.setOnClickListener(new ShowDialogClickListener(this, question, answer));
            }
            // The cursor is closed before closeAll, so it is released before its database is
            // closed.
            cursor.close();
            database.closeAll();
        } catch (Exception e) {
            // The exception's message is shown as it is. Nothing is logged or rethrown.
            Toast.makeText(this.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
