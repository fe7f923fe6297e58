// Stand-in for Material Dialogs' button callback (shrunk name l): b(f) runs on the positive button.
package com.afollestad.materialdialogs;

public abstract class l {
    public void b(f dialog) {
    }
}
