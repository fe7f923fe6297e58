/*
 * Finishes an ArticleContentQuery search and accepts exactly three records, which it parses with
 * ArticleContentParser in the order returned. Errors, and any other record count, reach the
 * query's listener through onError. With no listener set, only the a_2 calls happen.
 */
package vn.pridavex.newsinlevels.backend.queries;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

import d.a.a_2;
import vn.pridavex.newsinlevels.backend.parsers.ArticleContentParser;
import vn.pridavex.newsinlevels.entities.ArticleContentEntity;

class ArticleContentCallback implements FindCallback<ParseObject> {
    final ArticleContentQuery query;

    ArticleContentCallback(ArticleContentQuery query) {
        this.query = query;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        if (e != null) {
            a_2.a(e, "articleId: %s", query.articleId);
            if (query.listener != null) {
                query.listener.onError(e.getCode(), e.getMessage());
            }
        }
        else if (objects.size() != 3) {
            // Reached for any count other than three, including zero when nothing matches the
            // article id. Routing it to onError means onSuccess here only ever receives three
            // entries.
            a_2.a(e, "articleContentSize: %d", objects.size());
            if (query.listener != null) {
                // e is null here, so report the unexpected size instead
                query.listener.onError(ParseException.OBJECT_NOT_FOUND, "articleContentSize: " + objects.size());
            }
        }
        else {
            // Entries keep the ascending level order set by the query, so index 0 holds the lowest
            // level.
            List<ArticleContentEntity> articleContents = new ArrayList<>(3);
            ArticleContentParser parser = new ArticleContentParser();
            for (ParseObject po : objects) {
                ArticleContentEntity articleContent = parser.parseArticleContent(po);
                articleContents.add(articleContent);
            }
            a_2.a("articleContents: %s", articleContents);

            if (query.listener != null) {
                query.listener.onSuccess(articleContents);
            }
        }
    }
}
