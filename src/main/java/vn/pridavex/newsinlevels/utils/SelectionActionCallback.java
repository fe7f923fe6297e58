/*
 * Replaces a text view's selection menu with share and translate actions. Each action reads the
 * trimmed selection, does nothing when it is empty, and otherwise launches an intent carrying it.
 * Translate sends the text to the dictionary action chosen in settings. When starting that action
 * fails, it shows a dialog whose OpenSettingsListener can open the settings screen.
 */
package vn.pridavex.newsinlevels.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import vn.pridavex.newsinlevels.R;

public class SelectionActionCallback implements ActionMode.Callback {
    /**
     * Package-visible so that OpenSettingsListener can start SettingsActivity from it.
     */
    Context context;
    private TextView textView;

    public SelectionActionCallback(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    private String getSelectedText() {
        String selectedText = "";
        // Without focus the selection is ignored and the empty string is returned, so neither
        // action runs.
        if (textView.isFocused()) {
            int selStart = textView.getSelectionStart();
            int selEnd = textView.getSelectionEnd();
            // Ordering and clamping handle backwards or -1 selections: start 12 and end 5 give
            // subSequence(5, 12), and -1 for both gives an empty string.
            int min = Math.max(0, Math.min(selStart, selEnd));
            int max = Math.max(0, Math.max(selStart, selEnd));
            selectedText = textView.getText().subSequence(min, max).toString().trim();
        }
        return selectedText;
    }

    private void shareSelection() {
        String selectedText = getSelectedText();
        if (!selectedText.isEmpty()) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, selectedText);
            // The chooser lets the user pick any app that accepts plain text, and its title comes
            // from share_via.
            context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.share_via)));
        }
    }

    private void translateSelection() {
        String selectedText = getSelectedText();
        if (!selectedText.isEmpty()) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            // The stored value becomes the intent action itself; colordict.intent.action.SEARCH is
            // used when nothing is stored.
            String dictionary = sharedPref.getString("settingDictionary", "colordict.intent.action.SEARCH");
            Intent sendIntent = new Intent();
            sendIntent.setAction(dictionary);
            sendIntent.putExtra("EXTRA_QUERY", selectedText);
            try {
                context.startActivity(sendIntent);
            } catch (Exception e) {
                new com.afollestad.materialdialogs.k(context)
                        .a(R.string.dictionary_not_found)
                        .c(R.string.settings)
                        .d(R.string.cancel)
                        .a(new OpenSettingsListener(this))
                        .g();
            }
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // The title is emptied, the menu is filled from context_translate, select-all is removed,
        // and returning true keeps the mode started.
        mode.setTitle("");
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.context_translate, menu);
        menu.removeItem(android.R.id.selectAll);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        //Also called whenever action mode invalidated
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {

            case R.id.share:
                shareSelection();
                // The mode is finished after either action so the selection menu closes.
                mode.finish();
                return true;

            case R.id.translate:
                translateSelection();
                mode.finish();
                return true;

            default:
                // false leaves any other item to the default handling.
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
