// Stand-in for the helper SDK (outside code): Helpdeskview only declares a field of this type.
package com.syrofen.megohelper.connectHelpIN;

public class ConnectSdk {
}
