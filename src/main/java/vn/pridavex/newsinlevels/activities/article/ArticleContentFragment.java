package vn.pridavex.newsinlevels.activities.article;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ObservableScrollView;

import d.a.a_2;
import vn.pridavex.newsinlevels.R;
import vn.pridavex.newsinlevels.entities.ArticleContentEntity;

/**
 * Shows one article's HTML body in a scroll view; the article and the floating button come from
 * newInstance, and a recreated fragment takes the activity's floating button.
 */
public class ArticleContentFragment extends Fragment {

    private Context context;

    @Bind(R.id.scrollView)
    public ObservableScrollView mScrollView;

    @Bind(R.id.txtContent)
    public TextView mContentView;

    private FloatingActionButton fab;
    private ArticleContentEntity article;

    private void loadArticle() {
        // The key "content" must match the one written in newInstance, or the cast gets null and
        // showContent fails.
        article = (ArticleContentEntity) getArguments().getSerializable("content");
        a_2.a("content: %s", article);
    }

    private void showContent() {
        mContentView.setText(Html.fromHtml(article.getContent()));
        // A fragment the system recreates has no fab from newInstance, so it looks up the activity's.
        if (fab == null) {
            fab = c().findViewById(R.id.fab);
        }
        fab.attachToScrollView(mScrollView);
    }

    public static ArticleContentFragment newInstance(ArticleContentEntity article, FloatingActionButton fab) {
        Bundle args = new Bundle(1);
        args.putSerializable("content", article);
        ArticleContentFragment fragment = new ArticleContentFragment();
        // The bundle holds just the article, so capacity 1 is enough.
        fragment.b(args);
        // The button is kept only in a field, not in the arguments, so it does not survive
        // recreation.
        fragment.fab = fab;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_article_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        context = view.getContext();
        // Views must be bound before showContent touches mContentView and mScrollView.
        ButterKnife.bind(this, view);
        loadArticle();
        showContent();
    }
}
