// Stand-in for the support library's RecyclerView: a ScrollView holding a vertical LinearLayout
// of every item's view (rows of spanCount cells for a ba grid). One holder per item, no recycling.
// Notifications only mark the list; holders are created, placed and bound on the next pass,
// posted to the main looper as the real list binds on its next layout.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item decorations only add their offsets to the item margins here and nothing is drawn, unlike
 * the support library, whose decorations can also draw over or under the items.
 */
public class RecyclerView extends ScrollView {

    // The real-named adapter, bridged to the shrunk ci methods.
    public static abstract class Adapter<VH extends ViewHolder> extends ci<VH> {

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        @Override
        public int a() {
            return getItemCount();
        }

        @Override
        public VH a(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        public void a(VH holder, int position) {
            onBindViewHolder(holder, position);
        }
    }

    // The real-named view holder.
    public static abstract class ViewHolder extends dh {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final LinearLayout content;
    private final List<LinearLayout> rows = new ArrayList<>();
    private final List<cq> decorations = new ArrayList<>();
    // Holder per position; null until the next pass creates it.
    private final List<dh> holders = new ArrayList<>();
    private final de state = new de();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pass = this::layoutItems;
    private LinearLayoutManager layoutManager;
    @SuppressWarnings("rawtypes")
    private ci adapter;
    private boolean passPending;
    private boolean inPass;
    private boolean stale;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestPass();
    }

    public void setAdapter(ci<?> newAdapter) {
        if (adapter != null) {
            adapter.recyclerView = null;
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        dataChanged();
    }

    // Adds an item decoration.
    public void a(cq decoration) {
        decorations.add(decoration);
        requestPass();
    }

    void dataChanged() {
        stale = true;
        requestPass();
    }

    void itemsInserted(int start, int count) {
        if (inPass || stale || start < 0 || start > holders.size()) {
            stale = true;
        } else {
            for (int i = 0; i < count; i++) {
                holders.add(start, null);
            }
        }
        requestPass();
    }

    private void requestPass() {
        if (!passPending) {
            passPending = true;
            handler.post(pass);
        }
    }

    @SuppressWarnings("unchecked")
    private void layoutItems() {
        passPending = false;
        int count = adapter == null ? 0 : adapter.a();
        // After a full data change every holder is dropped, so each item gets a new holder from
        // onCreateViewHolder; the support library instead rebinds existing holders where it can.
        if (stale || holders.size() != count) {
            holders.clear();
            for (int i = 0; i < count; i++) {
                holders.add(null);
            }
            stale = false;
        }
        inPass = true;
        for (LinearLayout row : rows) {
            row.removeAllViews();
        }
        rows.clear();
        content.removeAllViews();

        int span = layoutManager == null ? 1 : layoutManager.spanCount();
        List<Integer> fresh = new ArrayList<>();
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            dh holder = holders.get(i);
            if (holder == null) {
                // The view type passed is always 0, as this adapter has no getItemViewType; the
                // support library asks the adapter for each position's type.
                holder = adapter.a(this, 0);
                holder.original = originalParams(holder.itemView);
                holders.set(i, holder);
                fresh.add(i);
            }
            holder.position = i;
            View view = holder.itemView;
            ViewGroup.MarginLayoutParams original = holder.original;
            ct params;
            if (span > 1) {
                params = new bc(0, original.height, 1f, i, i % span);
            } else {
                params = new ct(original.width, original.height, 0f, i);
            }
            view.setLayoutParams(params);
            Rect offsets = offsets(view);
            params.setMargins(original.leftMargin + offsets.left, original.topMargin + offsets.top,
                    original.rightMargin + offsets.right, original.bottomMargin + offsets.bottom);
            if (span > 1) {
                if (i % span == 0) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setWeightSum(span);
                    rows.add(row);
                    content.addView(row, new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                row.addView(view, params);
            } else {
                content.addView(view, params);
            }
        }
        for (int position : fresh) {
            adapter.a(holders.get(position), position);
        }
        inPass = false;
    }

    private static ViewGroup.MarginLayoutParams originalParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) params);
        }
        if (params != null) {
            return new ViewGroup.MarginLayoutParams(params);
        }
        return new ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    // Sum of every decoration's offsets for the view.
    private Rect offsets(View view) {
        Rect total = new Rect();
        Rect one = new Rect();
        for (cq decoration : decorations) {
            one.setEmpty();
            decoration.a(one, view, this, state);
            total.left += one.left;
            total.top += one.top;
            total.right += one.right;
            total.bottom += one.bottom;
        }
        return total;
    }
}
