package com.calvibex.stupidtestapp;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.VelroTor.IabHelper;
import com.calvibex.stupidtestapp.LevelModelRes.Questions;
import com.prisavia.InAppPurchaseManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity as a player does, on the home screen, and walks its screens. A question
 * screen's timer reposts itself at once, so it is stopped before the main looper is idled again.
 * Every click is followed by idling, which also lets ButterKnife's debounced clicks through again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() {
        IabHelper.reset();
        IabHelper.setPrice(InAppPurchaseManager.HINT_3_NAPP, "$0.99");
        IabHelper.setPrice(InAppPurchaseManager.HINT_7_NAPP, "$1.99");
        IabHelper.setPrice(InAppPurchaseManager.HINT_12_NAPP, "$2.99");
        IabHelper.setPrice(InAppPurchaseManager.HINT_20_NAPP, "$4.99");
        IabHelper.setPrice(InAppPurchaseManager.LEVEL_2_INAPP, "$0.49");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idleFor(1500);
        // The splash's permission request.
        shadowOf(activity).clearNextStartedActivities();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    protected Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    protected HomeFragment home() {
        return (HomeFragment) current();
    }

    protected Intent nextStartedActivity() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** From home or the level list: the level list. */
    protected StartGameFragment levelList() {
        if (current() instanceof HomeFragment) {
            click(home().start);
        }
        return (StartGameFragment) current();
    }

    /** Taps a level's row; what comes up is returned, a question screen with its timer stopped. */
    protected Fragment tapLevel(int position) {
        RecyclerView rows = levelList().mRecyclerView;
        rows.scrollToPosition(position);
        idle();
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        if (current() instanceof QuestionsFragment) {
            QuestionsFragment questions = (QuestionsFragment) current();
            questions.handler.removeCallbacks(questions.updateTimer);
            tick(questions);
        }
        // Lays out the options, and lets the screenshot be taken.
        idleFor(500);
        return current();
    }

    /** One run of the question screen's timer, which is not let to run on. */
    protected static void tick(QuestionsFragment questions) {
        questions.updateTimer.run();
        questions.handler.removeCallbacks(questions.updateTimer);
    }

    protected static Questions shownQuestion(QuestionsFragment questions) {
        for (Questions question : questions.question) {
            if (question.getQuestion().contentEquals(questions.questionText.getText())) {
                return question;
            }
        }
        throw new AssertionError("no question shown");
    }

    protected static TextView option(QuestionsFragment questions, boolean right) {
        String answer = shownQuestion(questions).getAnswer();
        RecyclerView rows = questions.mRecyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView option = (TextView) rows.getChildAt(i);
            if (option.getText().toString().equals(answer) == right) {
                return option;
            }
        }
        fail("no such option");
        return null;
    }

    /** Taps the right option of the question on screen, or a wrong one. */
    protected static void answer(QuestionsFragment questions, boolean right) {
        option(questions, right).performClick();
        idleFor(500);
    }

    /** Plays the level at position through; the complete screen is returned. */
    protected CompleteScreenFragment completeLevel(int position) {
        QuestionsFragment questions = (QuestionsFragment) tapLevel(position);
        for (int i = 0; i < questions.question.size(); i++) {
            answer(questions, true);
        }
        return (CompleteScreenFragment) current();
    }

    protected HintFragment openHint(QuestionsFragment questions) {
        click(questions.ques_hint);
        return (HintFragment) current();
    }
}
