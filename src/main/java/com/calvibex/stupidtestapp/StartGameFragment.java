/*
 * Lists the game's levels in a RecyclerView built from MainActivity's levelMainModel. A tapped
 * level reaches passModel through IOnClick, which asks the activity whether it is unlocked. For an
 * unlocked level it reads that level's entry from keyData, builds and shuffles its questions, adds
 * the next level's name and key, and replaces itself with QuestionsFragment. For a locked level it
 * stores the previous and current level names in fields and opens a dialog that offers an in-app
 * purchase. The dialog's message is built from those two fields, so they must be set before
 * showDialog is called.
 */
package com.calvibex.stupidtestapp;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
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
import com.calvibex.stupidtestapp.adapter.LevelAdapter;
import com.calvibex.stupidtestapp.callbacks.IOnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class StartGameFragment extends BaseContainerFragment implements IOnClick {

    /**
     * Bound by ButterKnife, which also routes clicks on it to scrollView.
     */
    @Bind(R.id.scroll_feature)
    ImageView scrollFeature;
    /**
     * Created in setData; scrollView casts it to LinearLayoutManager.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    Context mContext;
    private LevelAdapter mAdapter;
    ArrayList<LevelRes> levelResArrayList;
    ArrayList<Questions> questionsArrayList;
    HashMap<String, Object> keyData;
    /**
     * Always this, so the adapter gets this fragment as both of its callback arguments.
     */
    private IOnClick clickview;
    /**
     * Set in passModel's locked branch just before showDialog, which puts them into the lock
     * message.
     */
    private String prevLevel;

    private String currentLevel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_start_game, container, false);

        // Must run before mRecyclerView is used below, since binding is what assigns it.
        ButterKnife.bind(this, view);
        ((MainActivity)getActivity()).showAdView(false);
        ((MainActivity)getActivity()).updateLevelStatus("level1");
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);
        mContext = getActivity();
        levelResArrayList = new ArrayList<>();
        questionsArrayList = new ArrayList<>();
        // keyData is the activity's clonedMap, keyed by level key, and each value is a map holding
        // level_name, gamecenter_id, unlock_iap and questions.
        keyData = ((MainActivity) getActivity()).clonedMap;
        clickview = this;
        // Runs after mContext is set, because setData builds the layout manager and adapter from
        // it.
        setData(((MainActivity) getActivity()).levelMainModel);
        return view;
    }

    public void setData(LevelMainModel levels) {
        // The test passes when either value is non-null, so once mRecyclerView is bound, a null
        // levels still reaches the adapter.
        if (levels != null || mRecyclerView != null) {
            mLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mAdapter = new LevelAdapter(mContext, levels, this, clickview);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Popping the back stack returns to whatever fragment was shown before this list.
     */
    @OnClick(R.id.start_home)
    public void onClickLevel(View v) {
        switch (v.getId()) {
            case R.id.start_home:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }

    /**
     * The unlock state is asked of the activity on each call, so it is never cached here.
     */
    @Override
    public boolean onClick(String levelname) {
        return ((MainActivity) getActivity()).isLevelUnlock(levelname);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).showAdView(false);
        // Every time the fragment resumes, all rows are rebound from the adapter's data.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives a tapped level's key and its list position. A null key is ignored, and any
     * exception inside a branch, such as a missing key in keyData, is printed and the tap has no
     * effect.
     */
    @Override
    public void passModel(String level, int position) {
        if (level != null) {
            if (onClick(level)) {
                try {
                    // If keyData has no entry for level, this is null and the next line throws,
                    // which the catch below absorbs.
                    HashMap<Object, Object> rootDictLevel = (HashMap<Object, Object>) keyData.get(level);
                    LevelRes levelRes = new LevelRes();
                    levelRes.setLevelName((String) rootDictLevel.get("level_name"));
                    levelRes.setGamecenter_id((String) rootDictLevel.get("gamecenter_id"));
                    levelRes.setUnlock_iap((String) rootDictLevel.get("unlock_iap"));
                    // levelResArrayList is created in onCreateView, so it keeps entries from
                    // earlier calls on the same view. The questions list is new on each call, so a
                    // second tap cannot add to the list that an earlier tap handed on.
                    levelResArrayList.add(levelRes);
                    questionsArrayList = new ArrayList<>();
                    // Each element is a map with the keys Question, Hint, Answer and Options,
                    // where Options is itself an Object array of strings.
                    Object[] questions = (Object[]) rootDictLevel.get("questions");
                    for (int i = 0; i < questions.length; i++) {
                        Questions questionsModel = new Questions();
                        questionsModel.setQuestion((String) ((HashMap<Object, Object>) questions[i]).get("Question"));
                        questionsModel.setHint((String) ((HashMap<Object, Object>) questions[i]).get("Hint"));
                        questionsModel.setAnswer((String) ((HashMap<Object, Object>) questions[i]).get("Answer"));
                        Object[] options = (Object[]) ((HashMap<Object, Object>) questions[i]).get("Options");
                        OptionsModel optionModel = new OptionsModel();
                        ArrayList<String> stringArrayList = new ArrayList<>();
                        // Options are copied in their stored order; only the question list is
                        // shuffled.
                        for (int op = 0; op < options.length; op++) {
                            stringArrayList.add((String) options[op]);
                        }
                        optionModel.setStringArrayList(stringArrayList);
                        questionsModel.setOptions(optionModel);
                        questionsArrayList.add(questionsModel);
                    }
                    // The order changes on every tap, so replaying a level gives a different
                    // question order.
                    Collections.shuffle(questionsArrayList);
                    Bundle bundle = new Bundle();
                    bundle.putString("level_key", level);
                    bundle.putInt("pos",position);
                    // Example: with 10 levels, positions 0 to 8 get the next level's name and key,
                    // and position 9 gets an empty name and no key.
                    if (position < ((MainActivity) getActivity()).levelMainModel.getLevelsArrayList().size()-1) {
                        bundle.putString("nextlevelname", ((MainActivity) getActivity()).levelMainModel.getLevelsArrayList().get(position+1).getLevelName());
                        bundle.putString("nextlevelkey", ((MainActivity) getActivity()).levelMainModel.getLevelsArrayList().get(position+1).getLevelKey());
                    } else {
                        // The empty name marks the last level, and "nextlevelkey" is absent from
                        // the bundle.
                        bundle.putString("nextlevelname", "");
                    }
                    // ArrayList is Serializable, and its Questions elements must be serializable
                    // too for the bundle to be written out.
                    bundle.putSerializable("ques", questionsArrayList);
                    if(((MainActivity) getActivity()).isLevelUnlock(level)) {
                        Fragment fragment = QuestionsFragment.instantiate(mContext, QuestionsFragment.class.getName());
                        fragment.setArguments(bundle);
                        // The new fragment carries the bundle as its arguments, so it reads the
                        // questions, pos and next-level fields from there.
                        replaceFragment(fragment, StartGameFragment.class.getName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Locked branch: the level's data is only read to fill the lock dialog's message.
                try {
                    HashMap<Object, Object> rootDictLevel = (HashMap<Object, Object>) keyData.get(level);
                    LevelRes levelRes = new LevelRes();
                    levelRes.setLevelName((String) rootDictLevel.get("level_name"));
                    levelRes.setGamecenter_id((String) rootDictLevel.get("gamecenter_id"));
                    levelRes.setUnlock_iap((String) rootDictLevel.get("unlock_iap"));

                    currentLevel = levelRes.getLevelName();
                    // The previous level is taken from position - 1. For example, a locked level
                    // at position 3 gets the name at index 2, while at position 0 get(-1) throws,
                    // the catch absorbs it, and no dialog opens.
                    prevLevel = ((MainActivity) getActivity()).levelMainModel.getLevelsArrayList().get(position - 1).getLevelName();
                    // The level's unlock_iap value becomes the identifier used by the dialog's buy
                    // button.
                    showDialog(levelRes.getUnlock_iap());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Scans for the first entry equal to level and returns the one before it. For example,
     * ["a","b","c"] with "b" gives "a", no match gives null, and a match at index 0 throws
     * IndexOutOfBoundsException.
     */
    public String getPrevLevelName(ArrayList<String> levelList, String level) {

        for (int i = 0; i < levelList.size(); i++) {
            if (level.equals(levelList.get(i))) {
                return levelList.get(i - 1);
            }
        }
        return null;
    }

    /**
     * Returns the entry after the first match. For example, ["a","b","c"] with "b" gives "c", no
     * match gives null, and a match on the last entry throws IndexOutOfBoundsException.
     */
    public String getNextLevelName(ArrayList<String> levelList, String level) {

        for (int i = 0; i < levelList.size(); i++) {
            if (level.equals(levelList.get(i))) {
                return levelList.get(i + 1);
            }
        }
        return null;
    }

    @OnClick(R.id.scroll_feature)
    public void scrollView() {
        // The last visible index is below the item count whenever the list has rows; with no
        // visible row it is -1, which also passes.
        if (((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition() < mAdapter.getItemCount()) {

            ((LinearLayoutManager) mLayoutManager).setSmoothScrollbarEnabled(true);
            // Jumps three rows past the last visible one; for example, if row 4 is last visible,
            // the list scrolls so row 7 is shown.
            mRecyclerView.scrollToPosition(((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition() + 3);
        }
    }

    public void showDialog(final String levelIdentifier) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_lock_levels, null);
        TextView textView = (TextView) v.findViewById(R.id.must_complt_txt);
        // The price always comes from the fixed product id "dumbtestunlocklevel2", whatever level
        // was tapped.
        String price = ((MainActivity)getActivity()).helper.getPriceString("dumbtestunlocklevel2");
        // locked_msg takes the previous level name, the current level name and the price, in that
        // order.
        textView.setText(String.format(getString(R.string.locked_msg),prevLevel,currentLevel,price));
        builder.setView(v);
        final AlertDialog dialog = builder.create();

        dialog.show();
        v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // String.replace removes every occurrence of "App" in the identifier, not only a trailing
        // one, before it is passed to the purchase dialog.
        v.findViewById(R.id.buy_hint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).helper.showUnlockLevelDialogInApp(
                        levelIdentifier.replace("App", ""));
                dialog.dismiss();
            }
        });
    }
}
