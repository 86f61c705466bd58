/*
 * RecyclerView adapter that lists the strings of an OptionsModel, one TextView per option. When
 * answer display is on, the option equal to the model's answer is drawn red and bold. All other
 * rows are drawn black and normal. Tapping a row sends its position to IOptionClick.optionClick.
 * setShowAnswer switches highlighting on again before a redraw.
 */
package com.calvibex.stupidtestapp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvibex.stupidtestapp.LevelModelRes.OptionsModel;
import com.calvibex.stupidtestapp.R;
import com.calvibex.stupidtestapp.callbacks.IOptionClick;

public class OptionListAdapter extends RecyclerView.Adapter<OptionListAdapter.ViewHolder> {

    private OptionsModel optionsModel;
    private Context mContext;
    private int lastPosition = -1;
    private boolean isShown = false;
    private IOptionClick iOptionClick;
    private View v;


    public OptionListAdapter(OptionsModel optionsModel, Context mContext, IOptionClick iOptionClick) {
        this.mContext = mContext;
        this.optionsModel = optionsModel;
        this.iOptionClick = iOptionClick;
        // The initial highlight state is copied from the model; afterwards only setShowAnswer
        // changes it.
        this.isShown = optionsModel.isShowAnswer();
    }

    @Override
    public OptionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.options_row, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.optionText.setText(optionsModel.getStringArrayList().get(position));

        // The comparison uses equals on the answer, so a null answer throws when isShown is true.
        // Text must match exactly.
        if (isShown && optionsModel.getAnswer().equals(optionsModel.getStringArrayList().get(position))) {
            holder.optionText.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.optionText.setTypeface(null, Typeface.BOLD);
            // The flag clears after the first match. If the answer row is rebound later, for
            // example after scrolling, it is drawn black unless setShowAnswer(true) is called
            // first.
            isShown = false;
        } else {
            // Resets colour and style, because a recycled holder may still carry the highlight.
            holder.optionText.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.optionText.setTypeface(null, Typeface.NORMAL);
        }

        holder.optionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the adapter position captured at bind time.
                iOptionClick.optionClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count follows the model's string list; a null list would throw here.
        return optionsModel.getStringArrayList().size();
    }

    private void setAnimation(View viewToAnimate, int position) {

        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Takes effect only on the next bind, so the caller must refresh the list, for example with
     * notifyDataSetChanged.
     */
    public void setShowAnswer(boolean isShown) {
        this.isShown = isShown;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.option_text)
        TextView optionText;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
