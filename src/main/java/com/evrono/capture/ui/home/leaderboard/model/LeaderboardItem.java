/*
 * Presents one athlete's leaderboard entry as a list row. The item keeps the athlete name, a
 * metric and the exercise. When the list binds it to a holder, it writes the name, the metric text
 * and a rank taken from the row's position. The holder finds its three text views when it is
 * built, so bindView can set them directly.
 */
package com.evrono.capture.ui.home.leaderboard.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.domain.model.ExerciseMetric;

import java.util.List;

/**
 * The exercise is only kept and handed out by its getter; binding does not read it.
 */
public class LeaderboardItem extends AbstractItem<LeaderboardItem.VH> {
    private final String athleteName;
    private final ExerciseMetric metric;
    private final ExerciseEntity exerciseEntity;

    public LeaderboardItem(String athleteName, ExerciseMetric metric, ExerciseEntity exerciseEntity) {
        this.athleteName = athleteName;
        this.metric = metric;
        this.exerciseEntity = exerciseEntity;
    }

    @Override
    public void bindView(@NonNull VH holder, @NonNull List<?> payloads) {
        super.bindView(holder, payloads);

        holder.textAthleteName.setText(athleteName);
        // Value and unit are joined with no space, so a value string "120" with unit "kg" shows as
        // "120kg".
        String metricStr = String.format("%s%s", metric.getStringValue(), metric.getUnit());
        holder.textMetric.setText(metricStr);

        // Add 1 to the adapter position to get the correct rank number (1-based)
        holder.textRank.setText(String.valueOf(holder.getAbsoluteAdapterPosition() + 1));
    }

    @Override
    public VH getViewHolder(View v) {
        return new LeaderboardItem.VH(v);
    }

    public ExerciseMetric getMetric() {
        return metric;
    }

    public ExerciseEntity getExerciseEntity() {
        return exerciseEntity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_leaderboard;
    }

    @Override
    public int getType() {
        // This type id keeps these rows apart from other item types in the same adapter, so
        // holders are reused only among leaderboard rows.
        return R.id.ll_leaderboard;
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rank)
        TextView textRank;

        @BindView(R.id.tv_athlete_name)
        TextView textAthleteName;

        @BindView(R.id.tv_metric)
        TextView textMetric;

        VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
