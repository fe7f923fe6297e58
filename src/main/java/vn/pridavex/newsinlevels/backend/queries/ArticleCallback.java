/*
 * Finishes an ArticleQuery search. On error it passes the exception and page to a_2.a and forwards
 * the Parse code and message to onError; otherwise it parses every record with ArticleParser into
 * a list for onSuccess. Listener and page are read from the owning query at completion, and a null
 * listener means no one is told.
 */
package vn.pridavex.newsinlevels.backend.queries;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

import d.a.a_2;
import vn.pridavex.newsinlevels.backend.parsers.ArticleParser;
import vn.pridavex.newsinlevels.entities.ArticleEntity;

class ArticleCallback implements FindCallback<ParseObject> {
    final ArticleQuery query;

    ArticleCallback(ArticleQuery query) {
        this.query = query;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        if (e != null) {
            a_2.a(e, "page: %d", query.page);
            if (query.listener != null) {
                query.listener.onError(e.getCode(), e.getMessage());
            }
        }
        else {
            // The list keeps the server order, newest posted first, and is empty when the page
            // lies past the last article.
            List<ArticleEntity> articles = new ArrayList<>(objects.size());
            ArticleParser parser = new ArticleParser();
            for (ParseObject po : objects) {
                ArticleEntity article = parser.parseArticle(po);
                articles.add(article);
            }
            a_2.a("articles: %s", articles);

            if (query.listener != null) {
                query.listener.onSuccess(articles);
            }
        }
    }
}
