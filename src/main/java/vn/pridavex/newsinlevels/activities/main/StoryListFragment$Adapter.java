package vn.pridavex.newsinlevels.activities.main;

import android.support.v7.widget.ci;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.f_2;

import java.util.ArrayList;
import java.util.List;

import vn.pridavex.newsinlevels.R;
import vn.pridavex.newsinlevels.entities.StoryEntity;

/**
 * Feeds loaded stories to the grid; items is filled and cleared directly by the fragment and its
 * callbacks.
 */
public class StoryListFragment$Adapter extends ci<StoryListFragment$Adapter$ViewHolder> {

    final StoryListFragment fragment;

    public StoryListFragment$Adapter(StoryListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    List<StoryEntity> items = new ArrayList<>();

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void a(StoryListFragment$Adapter$ViewHolder holder, int position) {
        // Start fetching the next page shortly before the end is reached
        if (position > a() - 5) {
            fragment.loadMore();
        }
        StoryEntity story = getItem(position);
        f_2.b(fragment.context)
                .a(story.getCoverUrl())
                .a()
                .a(0.1f)
                .a(holder.mCoverView);
        holder.mTitleView.setText(story.getName());
        holder.mLevelView.setText(story.getLevelLabel());
        holder.mAudioView.setVisibility(story.hasAudio() ? View.VISIBLE : View.GONE);
        // Concatenation turns the count into text; passing the int alone would be read as a
        // resource id.
        holder.mWatchCountView.setText("" + story.getWatchCount());
        holder.mLoveCountView.setText("" + story.getLoveCount());
    }

    @Override
    public StoryListFragment$Adapter$ViewHolder a(ViewGroup parent, int position) {
        return createViewHolder(parent, position);
    }

    public StoryListFragment$Adapter$ViewHolder createViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_story_item, parent, false);
        return new StoryListFragment$Adapter$ViewHolder(this, view);
    }

    public StoryEntity getItem(int position) {
        return items.get(position);
    }
}
