// Stand-in for material-dialogs 0.9: the actions emptyActivity uses.
package com.afollestad.materialdialogs;

public enum DialogAction { POSITIVE, NEGATIVE }
