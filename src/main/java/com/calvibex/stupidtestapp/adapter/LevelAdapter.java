/*
 * RecyclerView adapter that shows one row per LevelRes in the model's level list, labelled by
 * position. For each row it asks IOnClick.onClick with the level key whether the level is open. A
 * true result hides the lock icon. A tap reports the level key and position through
 * IOnClick.passModel. One shared listener serves every row and finds its position from the row
 * view's tag.
 */
package com.calvibex.stupidtestapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvibex.stupidtestapp.BaseContainerFragment;
import com.calvibex.stupidtestapp.LevelModelRes.LevelMainModel;
import com.calvibex.stupidtestapp.LevelModelRes.LevelRes;
import com.calvibex.stupidtestapp.R;
import com.calvibex.stupidtestapp.callbacks.IOnClick;

import java.util.ArrayList;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.CustomViewHolder>{
    LevelMainModel levels;

    IOnClick onClickInterface;
    private ArrayList<LevelRes> list;
    private Context mContext;
    private BaseContainerFragment containerFragment;

    public LevelAdapter(Context context, LevelMainModel levels, BaseContainerFragment containerFragment, IOnClick onClickInt) {
        this.levels = levels;
        // The adapter keeps the model's own list object. Later edits to that list show up here,
        // but a list swapped in later with setLevelsArrayList does not. levels must be non-null.
        this.list = levels.getLevelsArrayList();
        mContext=context;
        this.containerFragment = containerFragment;
        this.onClickInterface = onClickInt;
    }

    @Override
    public LevelAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.level_row, parent,false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LevelAdapter.CustomViewHolder customViewHolder, final int i) {
        // Labels come from the position, not from levelName: position 0 shows "Level 1".
        customViewHolder.level_text.setText("Level " + (i+1));


        // Both branches are needed because recycled holders keep the visibility left by their
        // previous row.
        if (onClickInterface.onClick(list.get(i).getLevelKey())) {
            customViewHolder.lock_img.setVisibility(View.GONE);
        } else {
            customViewHolder.lock_img.setVisibility(View.VISIBLE);
        }


            customViewHolder.level_row.setOnClickListener(clickListener);
            // The tag must be set on every bind so the shared listener reads this row's current
            // position, not a recycled one.
            customViewHolder.level_row.setTag(i);


    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is an autoboxed Integer set in onBindViewHolder; unboxing fails if a view
            // without that tag reaches this listener.
            int pos = (int) v.getTag();
           String level = list.get(pos).getLevelKey();

          onClickInterface.passModel(level,pos);

        }
    };

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash.
        return list != null ? list.size() : 0;
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.level2)
        TextView level_text;

        @Bind(R.id.relative_rec)
        RelativeLayout level_row;
        @Bind(R.id.lock_img)
        ImageView lock_img;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
