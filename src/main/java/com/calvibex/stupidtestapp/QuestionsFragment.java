/*
 * Runs one level of the quiz. The questions arrive in the fragment arguments, and setQuestion
 * shows the one at index pos with its options shuffled into a RecyclerView, while a Handler-posted
 * runnable keeps an mm:ss elapsed-time label current. A tap on an option reaches iOptionClick. A
 * correct answer moves to the next question, or ends the level with a completion screen after the
 * last one; a wrong answer shows an interstitial ad and a try-again screen. The hint icon opens a
 * hint screen that calls back through its target fragment to reveal the answer.
 */
package com.calvibex.stupidtestapp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvibex.stupidtestapp.LevelModelRes.LevelMainModel;
import com.calvibex.stupidtestapp.LevelModelRes.LevelRes;
import com.calvibex.stupidtestapp.LevelModelRes.OptionsModel;
import com.calvibex.stupidtestapp.LevelModelRes.Questions;
import com.calvibex.stupidtestapp.adapter.OptionListAdapter;
import com.calvibex.stupidtestapp.callbacks.IOptionClick;

import java.util.ArrayList;
import java.util.Collections;

public class QuestionsFragment extends BaseContainerFragment {

    @Bind(R.id.question_text)
    TextView questionText;
    @Bind(R.id.minute)
    TextView minute;
    @Bind(R.id.ques_hint)
    ImageView ques_hint;
    @Bind(R.id.my_recycler_view)
    RecyclerView mRecyclerView;
    LevelRes levelRes;
    @Bind(R.id.questionno)
    TextView questionno;
    private OptionListAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    Handler handler;


    Context context;

    String levelKey;


    ArrayList<LevelMainModel> mainModel;
    private String hintQuestion;
    ArrayList<LevelRes> levels;
    ArrayList<Questions> question;
    OptionsModel optionsModel;


    /**
     * Index of this level in MainActivity's level list, used for the achievement and the current
     * level name; the question index is pos.
     */
    int position;
    private String optionanswer;
    private String nextLevelName;

    long starttime = 0;
    long time;

    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedtime = 0L;
    /**
     * Stays 1 until the timer first starts. onViewCreated runs again each time the view is
     * recreated, as after the hint screen, and this flag keeps it from resetting starttime or
     * posting a second timer.
     */
    int timerNotStarted = 1;
    int secs = 0;
    int mins = 0;
    int milliseconds = 0;
    private String countTime;
    /**
     * Index of the shown question, from 0. It is a field, so it survives view recreation and the
     * same question is shown again.
     */
    private int pos = 0;
    private String nextLevelKey;
    private String questionNo;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questions, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments() must be non-null and hold these keys; ques holds the level's questions,
        // and pos is stored as the level index, not a question index.
        levelKey = bundle.getString("level_key");
        position = bundle.getInt("pos");
        question = (ArrayList<Questions>) bundle.getSerializable("ques");
        // Only overwritten when present. The last level's is empty.
        if (bundle.getString("nextlevelname") != null) {
            nextLevelName = bundle.getString("nextlevelname");
        }
        nextLevelKey = bundle.getString("nextlevelkey");

        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);

        setQuestion(pos);

        if (timerNotStarted == 1) {

            starttime = SystemClock.uptimeMillis();
            handler.postDelayed(updateTimer, 0);
            timerNotStarted = 0;
        }
    }


    @OnClick({R.id.ques_hint,R.id.question_home})
    public void selectOption(View v) {
        switch (v.getId()) {
            case R.id.question_home: {
                ((MainActivity)getActivity()).goBack();
                break;
            }
            case R.id.ques_hint: {

                Bundle bundle = new Bundle();
                bundle.putString("level", levelKey);
                bundle.putString("hint", hintQuestion);
                // Question numbers given to the hint screen start at 1, so pos 0 is sent as 1.
                bundle.putInt("questionNo",pos+1);

                Fragment fragment = HintFragment.instantiate(context, HintFragment.class.getName());
                fragment.setArguments(bundle);
                // The hint screen reaches iOptionClick through its target, which the fragment
                // manager restores with it; a callback in the arguments could not be restored.
                fragment.setTargetFragment(this, 0);
                replaceFragmentAnimDownToTop(fragment, QuestionsFragment.class.getName());
                break;
            }
        }
    }

    // Refreshes the elapsed-time display and reschedules itself
    public Runnable updateTimer = new Runnable() {
        public void run() {
            // Example with timeSwapBuff 0: 125,430 ms since the start gives secs 125, time 125,
            // mins 2, secs 5, milliseconds 430 and the label 02:05.
            timeInMilliseconds = SystemClock.uptimeMillis() - starttime;
            updatedtime = timeSwapBuff + timeInMilliseconds;
            secs = (int) (updatedtime / 1000);

            time = (updatedtime / 1000);
            mins = secs / 60;
            secs = secs % 60;
            milliseconds = (int) (updatedtime % 1000);
            countTime = String.format("%02d", mins) + ":" + String.format("%02d", secs);
            minute.setText(countTime);
            // A zero delay reposts the tick at once, so it runs on every pass of the main loop
            // rather than once a second; only onDestroy removes it.
            handler.postDelayed(this, 0);
        }
    };

    IOptionClick iOptionClick = new IOptionClick() {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        @Override
        public void optionClick(int optionIndex) {
            // optionIndex refers to the shuffled list the adapter shows, since the adapter holds
            // this same optionsModel; the option text is compared with the answer, ignoring case.
            if (optionanswer.equalsIgnoreCase(optionsModel.getStringArrayList().get(optionIndex))) {
                // Example with three questions: pos 0 and 1 advance to the next question, and a
                // correct answer at pos 2 (size - 1) ends the level.
                if (pos >= 0 && pos < question.size() - 1) {
                    pos++;
                    setQuestion(pos);
                } else if (pos >= question.size() - 1) {
                    // The top back stack entry is popped before the result screen is shown. The
                    // result screen receives the label time, the elapsed milliseconds and the
                    // names of this level and the next.
                    getFragmentManager().popBackStack();
                    ((MainActivity) getActivity()).updateLevelStatus(nextLevelKey);
                    ((MainActivity) getActivity()).unlockAchievment(updatedtime, position);
                    Fragment compFragment = CompleteScreenFragment.instantiate(getActivity(), CompleteScreenFragment.class.getName());
                    Bundle bundle = new Bundle();
                    bundle.putString("time", countTime);
                    bundle.putLong("timeMilli", updatedtime);

                    // position must be a valid index in MainActivity's level list, or get throws.
                    bundle.putString("level_current", ((MainActivity) getActivity()).levelMainModel.getLevelsArrayList().get(position).getLevelName());
                    bundle.putString("level_next", nextLevelName);

                    compFragment.setArguments(bundle);
                    replaceFragment(compFragment, CompleteScreenFragment.class.getName());
                }
            } else {
                ((MainActivity) getActivity()).showInterstitialAd(true);

                // After the interstitial request, the top entry is popped, and the try-again
                // screen receives only the label time.
                getFragmentManager().popBackStack();
                Fragment tryFragment = TryAgainFragment.instantiate(getActivity(), TryAgainFragment.class.getName());
                Bundle bundle = new Bundle();
                bundle.putString("time", countTime);
                tryFragment.setArguments(bundle);

                replaceFragment(tryFragment, TryAgainFragment.class.getName());
            }

        }

        @Override
        public void showAnswer(String answer) {
            if (optionsModel == null) {
                // Restored behind the hint screen, this screen has no view or options yet. The
                // flag goes on the options that setQuestion adopts when the view comes back.
                ((ArrayList<Questions>) getArguments().getSerializable("ques")).get(pos).getOptions().setShowAnswer(true);
                return;
            }
            // Sets the flag on both the model and the adapter, then reattaches the adapter and
            // redraws so the answer shows at once.
            optionsModel.setShowAnswer(true);
            mAdapter.setShowAnswer(true);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    };


    private void setQuestion(int pos) {

        if (question != null) {
            if (pos < question.size()) {
                questionText.setText(question.get(pos).getQuestion());
                hintQuestion = question.get(pos).getHint();
                // The first question adopts its own options object, keeping any showAnswer flag
                // already set on it. Later questions reuse that object, clearing the flag and
                // copying in the new option list, so the adapter built on it sees each question
                // without being rebuilt.
                if (optionsModel == null) {
                    optionsModel = question.get(pos).getOptions();
                } else {
                    optionsModel.setShowAnswer(false);
                    optionsModel.setStringArrayList(question.get(pos).getOptions().getStringArrayList());
                }

                optionanswer = question.get(pos).getAnswer();
                optionsModel.setAnswer(optionanswer);
                questionNo = getResources().getString(R.string.question_no) + " " + (pos + 1);
                questionno.setText(questionNo);
                // Shuffles the list in place on every call, so the order also changes whenever the
                // view is recreated.
                Collections.shuffle(optionsModel.getStringArrayList());

                // On a recreated view the RecyclerView is new, so the existing adapter must be
                // attached to it again.
                if (mAdapter == null) {
                    mAdapter = new OptionListAdapter(optionsModel, getActivity(), iOptionClick);
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }

            }
        }
        // Runs 400 ms later on the same handler; the null check skips the screenshot once the
        // fragment has left its activity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).takeScreenshot();
                }
            }
        }, 400);

    }

    @Override
    public void onDestroy() {
        // The timer runs on while the hint screen covers this one, and stops once this is gone.
        handler.removeCallbacks(updateTimer);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).showAdViewInvisible(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).takeScreenshot();
                }
            }
        }, 300);


    }
}
