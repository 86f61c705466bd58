/*
 * Plays the game as a player does: the level list, a level's questions against the clock, the
 * complete and try-again screens, the locked-level dialog, the hint screen with its costs and buy
 * dialog, sharing, and what survives a restore or a restart. The clock moves only when a test
 * advances it, and the question timer runs only when tick calls it, so times read 00:00 unless
 * set.
 */
package com.calvibex.stupidtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvibex.stupidtestapp.adapter.LevelAdapter;
import com.calvibex.stupidtestapp.util.SharePreferenceFile;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

public class GameplayTest extends AppTestBase {

    @Test
    public void levelListShowsEveryLevelWithItsLockAndScrolls() {
        StartGameFragment list = levelList();
        RecyclerView rows = list.mRecyclerView;
        // Ten rows, one per level; only the first is open to a new player, so its lock is hidden
        // and the second row's is shown.
        assertEquals(10, rows.getAdapter().getItemCount());
        LevelAdapter.CustomViewHolder first = (LevelAdapter.CustomViewHolder) rows.findViewHolderForAdapterPosition(0);
        LevelAdapter.CustomViewHolder second = (LevelAdapter.CustomViewHolder) rows.findViewHolderForAdapterPosition(1);
        assertEquals("Level 1", first.itemView.<TextView>findViewById(R.id.level2).getText().toString());
        assertEquals(View.GONE, first.itemView.findViewById(R.id.lock_img).getVisibility());
        assertEquals(View.VISIBLE, second.itemView.findViewById(R.id.lock_img).getVisibility());

        LinearLayoutManager layout = (LinearLayoutManager) rows.getLayoutManager();
        int lastVisible = layout.findLastVisibleItemPosition();
        // The scroll button moves the list three rows down.
        click(list.scrollFeature);
        assertEquals(lastVisible + 3, layout.findLastVisibleItemPosition());

        click(activity.findViewById(R.id.start_home));
        assertTrue(current() instanceof HomeFragment);
    }

    @Test
    public void aLevelPlaysItsQuestionsAgainstTheClock() {
        QuestionsFragment questions = (QuestionsFragment) tapLevel(0);
        // Level 1 holds three questions, and every option of the shown question gets one row.
        assertEquals(3, questions.question.size());
        assertEquals("Question 1", questions.questionno.getText().toString());
        assertEquals(shownQuestion(questions).getOptions().getStringArrayList().size(),
                questions.mRecyclerView.getChildCount());

        // Advancing the clock 75 seconds and running the timer once shows 01:15, one minute and
        // fifteen seconds.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(75));
        tick(questions);
        assertEquals("01:15", questions.minute.getText().toString());

        CharSequence first = questions.questionText.getText();
        answer(questions, true);
        assertEquals("Question 2", questions.questionno.getText().toString());
        assertNotEquals(first, questions.questionText.getText());
    }

    @Test
    public void completingALevelOpensTheNextAndUnlocksItsAchievement() {
        CompleteScreenFragment complete = completeLevel(0);
        // The clock was never advanced, so the time reads 00:00; the Games log entry names level
        // 1's achievement.
        assertEquals("00:00", complete.completeTime.getText().toString());
        assertEquals("You completed Level 1! Level 2 is open now.", complete.textComplete.getText().toString());
        assertTrue(activity.isLevelUnlock("level2"));
        assertEquals("Achievement unlocked: achievement_level1", ShadowLog.getLogsForTag("Games").get(0).msg);

        click(complete.instHome);
        assertTrue(current() instanceof HomeFragment);
    }

    @Test
    public void theLastLevelHasItsOwnText() {
        // Level 10 is opened first because a locked row only opens the buy dialog;
        // completeLevel(9) then plays it, position 9 being the tenth level in level order.
        activity.updateLevelStatus("level10");
        CompleteScreenFragment complete = completeLevel(9);
        assertEquals("You completed Level 10, the last level!", complete.textComplete.getText().toString());
    }

    @Test
    public void aWrongAnswerShowsTryAgainAndBothButtonsGoBack() {
        QuestionsFragment questions = (QuestionsFragment) tapLevel(0);
        // Runs the timer once without tick, so it stays posted; checking hasCallbacks before
        // idleFor shows that leaving the question screen takes the timer off the handler, since
        // idling with it posted would keep running it.
        questions.updateTimer.run();
        option(questions, false).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The question screen is gone, and its timer with it.
        assertFalse(questions.handler.hasCallbacks(questions.updateTimer));
        idleFor(500);
        TryAgainFragment tryAgain = (TryAgainFragment) current();
        assertEquals("00:00", tryAgain.time_text.getText().toString());
        // Both the try-again button and its home button return to the level list, not to home.
        click(activity.findViewById(R.id.try_again));
        assertTrue(current() instanceof StartGameFragment);

        answer((QuestionsFragment) tapLevel(0), false);
        click(activity.findViewById(R.id.try_again_home));
        assertTrue(current() instanceof StartGameFragment);
    }

    @Test
    public void aLockedLevelOffersToBeBought() {
        // A locked row keeps the level list on screen and opens a dialog naming the level to
        // complete and the price AppTestBase set for level 2.
        assertTrue(tapLevel(1) instanceof StartGameFragment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Complete Level 1 to open Level 2, or buy it now for $0.49.",
                dialog.<TextView>findViewById(R.id.must_complt_txt).getText().toString());
        click(dialog.findViewById(R.id.cancel));
        assertFalse(dialog.isShowing());

        tapLevel(1);
        // Buying from the dialog starts a purchase, which without an allowed SKU ends in the error
        // alert.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buy_hint));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aHintCostsOneAndShowsTheHint() {
        QuestionsFragment questions = (QuestionsFragment) tapLevel(0);
        HintFragment hint = openHint(questions);
        assertEquals("Question 1", hint.question_no_set.getText().toString());
        assertEquals("Hints left:3", hint.hintRemain.getText().toString());

        click(activity.findViewById(R.id.get_hint));
        // A hint costs one: the new player's 3 drop to 2, and the question's hint text shows.
        assertEquals(2, activity.isHintRemain());
        assertEquals("Hints left: 2", hint.hintRemain.getText().toString());
        assertEquals(shownQuestion(questions).getHint(),
                hint.mView.<TextView>findViewById(R.id.ans_hint).getText().toString());
        click(hint.mView.findViewById(R.id.ok_dismis));
        assertTrue(current() instanceof QuestionsFragment);
    }

    @Test
    public void theAnswerCostsThreeAndShowsTheRightOptionInRedBold() {
        QuestionsFragment questions = (QuestionsFragment) tapLevel(0);
        openHint(questions);
        click(activity.findViewById(R.id.get_answer));
        idleFor(500);

        // The answer costs three, taking 3 to 0; the screen returns to the question with the right
        // option red and bold and the others black.
        assertEquals(0, activity.isHintRemain());
        assertTrue(current() instanceof QuestionsFragment);
        TextView right = option(questions, true);
        assertEquals(ContextCompat.getColor(activity, R.color.red), right.getCurrentTextColor());
        assertEquals(Typeface.BOLD, right.getTypeface().getStyle());
        assertEquals(ContextCompat.getColor(activity, R.color.black), option(questions, false).getCurrentTextColor());
    }

    @Test
    public void theHintScreenComesBackWhenTheAppIsRestored() {
        openHint((QuestionsFragment) tapLevel(0));
        Bundle state = new Bundle();
        // Saves the state and passes it through a Parcel, so the saved screens, the Serializable
        // questions among them, are really marshalled; the new activity set up from that Bundle
        // rebuilds the hint screen instead of the splash.
        controller.pause().stop().saveInstanceState(state).destroy();
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);

        activity = Robolectric.buildActivity(MainActivity.class).setup(parcel.readBundle(getClass().getClassLoader())).get();
        HintFragment hint = (HintFragment) current();
        assertEquals("Question 1", hint.question_no_set.getText().toString());

        // performClick and executePendingTransactions rather than click, so the restored question
        // screen's timer is stopped by tick before the looper idles.
        activity.findViewById(R.id.get_answer).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        QuestionsFragment restored = (QuestionsFragment) current();
        tick(restored);
        idleFor(500);
        assertEquals(Typeface.BOLD, option(restored, true).getTypeface().getStyle());
    }

    @Test
    public void tooFewHintsOpenTheBuyDialogForHintAndAnswer() {
        HintFragment hint = openHint((QuestionsFragment) tapLevel(0));
        // With no hints left, the hint button opens the buy dialog; each row shows its pack size
        // and the price AppTestBase set for its SKU.
        activity.updateHintRemain(0);
        click(activity.findViewById(R.id.get_hint));
        assertEquals("7 hints for $0.99", hint.mView.<TextView>findViewById(R.id.hint_buy_1).getText().toString());
        assertEquals("15 hints for $1.99", hint.mView.<TextView>findViewById(R.id.hint_buy_2).getText().toString());
        assertEquals("30 hints for $2.99", hint.mView.<TextView>findViewById(R.id.hint_buy_3).getText().toString());
        assertEquals("70 hints for $4.99", hint.mView.<TextView>findViewById(R.id.hint_buy_4).getText().toString());
        click(hint.mView.findViewById(R.id.close));
        assertFalse(hint.dialog.isShowing());

        // Two hints are fewer than the answer's three, so the answer button opens the same dialog,
        // spends nothing and leaves the hint screen in place.
        activity.updateHintRemain(2);
        click(activity.findViewById(R.id.get_answer));
        assertTrue(hint.dialog.isShowing());
        assertTrue(hint.mView.findViewById(R.id.hint_buy_1) != null);
        assertEquals(2, activity.isHintRemain());
        assertTrue(current() instanceof HintFragment);
    }

    @Test
    public void shareSendsTheQuestionNumberAndTheScreenshot() {
        openHint((QuestionsFragment) tapLevel(0));
        click(activity.findViewById(R.id.share_image));

        // The share intent carries the question number in its text and the screenshot taken while
        // tapLevel idled; a file longer than zero bytes shows the PNG was written.
        Intent share = nextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("I am stuck on question 1. Can you answer it?", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri screenshot = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(screenshot.getPath()).length() > 0);
    }

    @Test
    public void hintsOpenLevelsAndRemovedAdsSurviveARestart() {
        activity.updateHintRemain(5);
        activity.updateLevelStatus("level3");
        SharePreferenceFile.setSharedPrefBooleanData(activity, SharePreferenceFile.KEY_IS_AD_IN_APP_PURCHASED, true);

        // A new activity built without saved state reads the same preferences, so hints, opened
        // levels and the removed-ads flag come back, and the banner stays GONE even when asked to
        // show.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(1500);
        assertEquals(5, activity.isHintRemain());
        assertTrue(activity.isLevelUnlock("level3"));
        activity.showAdView(true);
        assertEquals(View.GONE, activity.findViewById(R.id.ad_view).getVisibility());
    }
}
