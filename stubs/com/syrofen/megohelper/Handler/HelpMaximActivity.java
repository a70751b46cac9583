// Stand-in for the helper SDK (outside code): the help page of themes 2 and 4; the app's HelpActivity
// renders those themes.
package com.syrofen.megohelper.Handler;

public class HelpMaximActivity extends HelpActivity {
}
